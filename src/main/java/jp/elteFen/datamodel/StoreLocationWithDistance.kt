package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * A store near the device, with its distance in metres.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StoreLocationWithDistance(
    val id: Long,
    @Json(name = "store_code")
    val storeCode: String,
    val name: String,
    val address: String,
    val distance: Int
) : DataModel, Parcelable
