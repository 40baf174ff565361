package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * A store found by name or area.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StoreLocationWithoutDistance(
    val id: Long,
    @Json(name = "store_code")
    val storeCode: String,
    val name: String,
    val address: String
) : DataModel, Parcelable
