package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * A popup to show at start-up: the news or information that [actionType] names.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class Popup(
    @Json(name = "action_type")
    val actionType: ActionType,
    val news: News?,
    val information: Information?
) : DataModel, Parcelable {
    enum class ActionType {
        @Json(name = "news")
        NEWS,

        @Json(name = "information")
        INFORMATION,

        @Json(name = "none")
        NONE
    }
}
