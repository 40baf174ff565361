/*
 * Carries an auth token and a payment, parsed from JSON by a generated Moshi adapter and passed
 * between Android components as a Parcelable. The parcel holds the token first, then the payment's
 * own fields, and the Creator reads them back in that order.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class PaymentInformation(
    @Json(name = "ec_auth_token")
    val ecAuthToken: String,
    val payment: Payment
) : DataModel, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(ecAuthToken)
        // The payment writes into this same parcel with no length or null marker, so its Creator
        // must read exactly what it wrote.
        payment.writeToParcel(out, flags)
    }

    class Creator : Parcelable.Creator<PaymentInformation> {
        override fun createFromParcel(parcel: Parcel) = PaymentInformation(
            parcel.readString()!!,
            Payment.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentInformation>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentInformation> = Creator()
    }
}
