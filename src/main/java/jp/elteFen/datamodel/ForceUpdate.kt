package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * Answer of the update check: whether to update and where the store pages are.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class ForceUpdate(
    @Json(name = "action_type")
    val actionType: ActionType,
    @Json(name = "update_message")
    val updateMessage: String?,
    @Json(name = "storeurl_ios")
    val iOSStoreUrl: Uri?,
    @Json(name = "storeurl_android")
    val androidStoreUrl: Uri?
) : DataModel, Parcelable {
    enum class ActionType {
        /** No update needed. */
        @Json(name = "none")
        NONE,

        /** An update is offered and may be skipped. */
        @Json(name = "optional")
        OPTIONAL,

        /** The app may only be used after the update. */
        @Json(name = "force")
        FORCE
    }
}
