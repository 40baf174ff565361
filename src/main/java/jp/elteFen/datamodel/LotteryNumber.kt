/*
 * Holds one string read from the JSON key "lottery_number", kept as a String, and parcelable.
 */
package jp.elteFen.datamodel

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class LotteryNumber(
    @Json(name = "lottery_number")
    val lotteryNumber: String
) : DataModel, Parcelable
