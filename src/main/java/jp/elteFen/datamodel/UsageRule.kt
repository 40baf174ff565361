/*
 * Usage limits read from JSON; UNKNOWN has no @Json name, so Moshi matches it by its constant
 * name.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.Json

enum class UsageRule {
  @Json(name = "once_only") ONCE_ONLY, // 1回限り
  @Json(name = "unlimited") UNLIMITED, // 何度でも可
  @Json(name = "once_a_day") ONCE_A_DAY, // 1日1回

  UNKNOWN,
}
