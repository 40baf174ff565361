/*
 * Holds a title and a first message, plus an optional second message.
 */
package jp.elteFen.datamodel

data class NewsEmptyListMessage(
    val title: String,
    val message1: String,
    val message2: String?
)
