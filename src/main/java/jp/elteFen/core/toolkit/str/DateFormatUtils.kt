/*
 * Formats millisecond timestamps into text with Android's DateFormat, using fixed date or
 * date-time patterns.
 */
package jp.elteFen.core.toolkit.str

import android.text.format.DateFormat
import java.util.Date

object DateFormatUtils {

    private const val DEFAULT_FORMAT_DATE_TIME = "yyyy/MM/dd HH:mm"
    private const val DEFAULT_FORMAT_DATE = "yyyy/MM/dd"

    fun defaultDateTimeFormat(at: Long): String = format(at, DEFAULT_FORMAT_DATE_TIME)
    fun defaultDateFormat(at: Long): String = format(at, DEFAULT_FORMAT_DATE)

    fun format(at: Long?, format: CharSequence): String {
        // A null timestamp falls back to the current time, so format(null, pattern) renders now.
        return DateFormat.format(format, at ?: Date().time).toString()
    }
}
