/*
 * Lists the availability states of a coupon, each read by Moshi from the lowercase JSON string in
 * its @Json name.
 */
package jp.elteFen.datamodel

import com.squareup.moshi.Json

enum class UsableStatus {
  @Json(name = "active")
  ACTIVE, // アクティブ;利用可能状態

  @Json(name = "inactive")
  INACTIVE, // 利用済または期限切れ

  @Json(name = "coming_soon")
  COMING_SOON, // 有効期間開始前

  @Json(name = "end_soon")
  END_SOON, // 利用直近終了

  @Json(name = "used_in_today")
  USED_IN_TODAY; // 本日利用済み
}
