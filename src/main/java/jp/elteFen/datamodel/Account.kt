/*
 * Holds a member's account as a Moshi-generated adapter reads it from JSON, with birth_date and
 * prefecture_code renamed. @Parcelize lets it and its nested Address travel in a Parcel.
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
data class Account(
    val gender: Gender,
    @Json(name = "birth_date")
    val birthDate: Date?,
    val nickname: String?,
    val address: Address
) : DataModel, Parcelable {

    @JsonClass(generateAdapter = true)
    @Parcelize
    data class Address(
        @Json(name = "prefecture_code")
        val prefecture: Prefecture?
    ) : DataModel, Parcelable
}
