/*
 * Extension functions that turn a member's name and code number into display strings, returning an
 * empty string when the receiver or its value is null. Both number formatters split the digits
 * into groups of four from the left and differ only in spacing.
 */
package jp.elteFen.membership.ui.extensions

import jp.elteFen.datamodel.Membership

/**
 * Separates every character with one space, so "ABC" becomes "A B C".
 */
fun Membership.Member?.getFormattedName(): String = this?.name?.toCharArray()?.joinToString(" ") ?: ""

/**
 * Characters inside a group get one space and groups get two, so "123456" gives "1 2 3 4  5 6".
 */
fun Membership.Member.Code?.getFormattedNumber(): String {
    if (this == null) return ""
    val buffer = StringBuffer()
    var index = 0
    while (index < number.length) {
        val nextIndex = index + 4
        val lastIndex =
            if (nextIndex < number.length) nextIndex else number.length
        buffer.append(number.subSequence(index, lastIndex).toList().joinToString(" "))
        if (lastIndex < number.length) {
            buffer.append("  ")
        }
        index = nextIndex
    }
    return buffer.toString()
}

/**
 * Groups stay unspaced and are joined by one space, so "123456789" gives "1234 5678 9".
 */
fun Membership.Member.Code?.getFormattedNumberPayView(): String {
    var value = ""
    if (this != null) {
        val buffer = StringBuffer()
        var index = 0
        while (index < number.length) {
            val nextIndex = index + 4
            val lastIndex =
                if (nextIndex < number.length) nextIndex else number.length
            buffer.append(number.subSequence(index, lastIndex).toList().joinToString(""))
            if (lastIndex < number.length) {
                buffer.append(" ")
            }
            index = nextIndex
        }
        value = buffer.toString()
    }
    return value
}
