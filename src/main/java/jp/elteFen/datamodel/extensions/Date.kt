/*
 * Formats a nullable Date as year/month/day text, giving an empty string for null.
 */
package jp.elteFen.datamodel.extensions

import android.text.format.DateFormat
import java.util.Date

/**
 * 年/月/日の日付表記
 */
val Date?.date: CharSequence
  get() {
    return if (this != null) DateFormat.format("yyyy/MM/dd", this) else ""
  }
