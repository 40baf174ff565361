/*
 * Holds the information entries together with a nullable last_updated_at time, read by a
 * Moshi-generated adapter and parcelable as a whole.
 */
package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class InformationList(
    @Json(name = "last_updated_at")
    val lastUpdatedAt: Date?,
    val information: List<Information>
) : DataModel, Parcelable
