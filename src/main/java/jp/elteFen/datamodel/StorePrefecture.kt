package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

/**
 * A prefecture that has stores, as the store area list shows it.
 */
@JsonClass(generateAdapter = true)
@Parcelize
data class StorePrefecture(
    val name: String
) : DataModel, Parcelable
