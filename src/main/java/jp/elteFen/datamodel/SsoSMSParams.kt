/*
 * Holds three string values decoded from JSON by a Moshi-generated adapter, and makes them
 * Parcelable for passing between Android components. The parcel constructor reads the values in
 * the same order writeToParcel writes them, and CREATOR rebuilds instances through that
 * constructor.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class SsoSMSParams(
    val code: String,
    val ec_auth_token: String,
    val customer_id: String,
) : DataModel, Parcelable {
    /**
     * Each read uses !!, so a parcel that holds a null string at any of these positions throws
     * NullPointerException.
     */
    constructor(parcel: Parcel) : this(
        code = parcel.readString()!!,
        ec_auth_token = parcel.readString()!!,
        customer_id = parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(ec_auth_token)
            writeString(customer_id)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<SsoSMSParams> {
        override fun createFromParcel(parcel: Parcel): SsoSMSParams {
            return SsoSMSParams(parcel)
        }

        override fun newArray(size: Int): Array<SsoSMSParams?> {
            return arrayOfNulls(size)
        }
    }
}
