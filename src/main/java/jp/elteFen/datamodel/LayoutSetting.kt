/*
 * Declares how a news tab lays out its list as a type plus an optional thumbnail ratio, read from
 * JSON and passed between Android components as a Parcelable.
 */
package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * How a news tab lays out its list.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class LayoutSetting(
    val type: Type,
    @Json(name = "thumbnail_ratio")
    val thumbnailRatio: ThumbnailRatio?
) : DataModel, Parcelable {
    /**
     * Each constant is matched by its lowercase JSON name, so "two_column" reads as TWO_COLUMN.
     */
    enum class Type {
        @Json(name = "one_column")
        ONE_COLUMN,

        @Json(name = "two_column")
        TWO_COLUMN,

        @Json(name = "grid")
        GRID,

        @Json(name = "picture_card")
        PICTURE_CARD
    }
}
