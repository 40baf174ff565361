/*
 * Pairs a key with a nested SsoInformation, which is mapped from the JSON field "setting". It is
 * made Parcelable by writing the key and then letting SsoInformation write itself into the same
 * parcel.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class SsoSetting(
    val key: String,
    @Json(name = "setting") val ssoInformation: SsoInformation,
) : DataModel, Parcelable {
    /**
     * The nested object is read inline, with no null marker, directly after the key; this mirrors
     * writeToParcel, which also writes it unflagged.
     */
    constructor(parcel: Parcel) : this(
        key = parcel.readString()!!,
        ssoInformation = SsoInformation.CREATOR.createFromParcel(parcel),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(key)
            ssoInformation.writeToParcel(this, flags)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SsoSetting> {
        override fun createFromParcel(parcel: Parcel): SsoSetting {
            return SsoSetting(parcel)
        }

        override fun newArray(size: Int): Array<SsoSetting?> {
            return arrayOfNulls(size)
        }
    }
}
