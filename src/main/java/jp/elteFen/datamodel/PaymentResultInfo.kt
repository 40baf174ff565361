/*
 * Describes a finished payment for display: title, message, amount as text, an optional store name
 * and the deal time. It is parsed by a generated Moshi adapter and parcelled in field order.
 * PaymentNotification uses its Creator to read these details when they are nested in its own
 * parcel.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class PaymentResultInfo(
    @Json(name = "result_title")
    val title: String,
    @Json(name = "result_message")
    val message: String,
    val amount: String,
    @Json(name = "store_nm")
    val storeName: String?,
    @Json(name = "deal_date_time")
    val dealDateTime: Date
) : DataModel, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(message)
        out.writeString(amount)
        // storeName may be null. The Creator reads it back without the !! used on the other three
        // strings, so a null survives the round trip.
        out.writeString(storeName)
        // The Date is written as a Java serialized object and cast back to Date on read.
        out.writeSerializable(dealDateTime)
    }

    class Creator : Parcelable.Creator<PaymentResultInfo> {
        /**
         * Reads must follow the write order exactly. A null read for title, message or amount
         * throws at the !!.
         */
        override fun createFromParcel(parcel: Parcel) = PaymentResultInfo(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readString(),
            parcel.readSerializable() as Date
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentResultInfo>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentResultInfo> = Creator()
    }
}
