package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * A store found around a place; the distance in metres is known only when the device's location is.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StoreLocationWithOptionalDistance(
    val id: Long,
    @Json(name = "store_code")
    val storeCode: String,
    val name: String,
    val address: String,
    val distance: Int?
) : DataModel, Parcelable
