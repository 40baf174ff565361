/*
 * Declares three fixed segment constants with no behaviour attached.
 */
package jp.elteFen.datamodel

enum class NewsSegment {
    ALL,
    FAVORITE_STORE_ONLY,
    USER_ONLY
}
