package jp.elteFen.datamodel.extensions

import jp.elteFen.datamodel.StoreLocationWithDistance

/**
 * 距離の表示.
 *
 * 1000未満の場合はm、以上の場合はkmで表示する
 */
val StoreLocationWithDistance.formattedDistance: CharSequence
  get() = if (distance >= 1000) String.format("%.1f", distance / 1000.0) else
    String.format("%d", distance)
/**
 * 距離の単位を表示する
 */
val StoreLocationWithDistance.formattedDistanceUnit: CharSequence
  get() = if (distance >= 1000) {
    "km"
  } else {
    "m"
  }
