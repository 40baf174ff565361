/*
 * Wraps a point balance with the list of its changes, read from JSON by Moshi and passable through
 * Android Parcels.
 */
package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * The history list comes from the "point_histories" key. The balance comes from the key named like
 * its property.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PointHistoryList(
    val point: Point,
    @Json(name = "point_histories")
    val pointHistoryList: List<PointHistory>
) : DataModel, Parcelable

/**
 * One change of the point balance.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class PointHistory(
    val point: Long,
    @Json(name = "changed_at")
    val changedAt: Date?,
    val description: String?
) : DataModel, Parcelable
