/*
 * Wraps the store list under the JSON key stores, read by Moshi and passable through Parcels.
 */
package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class SearchStoreList(
    val stores: List<StoreLocationWithoutDistance>
) : DataModel, Parcelable
