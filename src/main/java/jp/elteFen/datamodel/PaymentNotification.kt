/*
 * Holds a payment result flag and optional details, read from JSON by a generated Moshi adapter
 * and passed between components as a Parcelable. The parcel holds the flag as an int, then an int
 * that says whether details follow, then the details if present. The Creator reads them in that
 * same order.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class PaymentNotification(
    val result: Boolean,
    @Json(name = "result_info")
    val resultInfo: PaymentResultInfo?
) : DataModel, Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag is written as 1 or 0. Reading treats any nonzero int as true.
        out.writeInt(if (result) 1 else 0)
        // A null resultInfo has no fields to write, so a 0 marker stands in for it. The Creator
        // reads a 0 marker as null and does not call PaymentResultInfo's Creator.
        if (resultInfo == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            resultInfo.writeToParcel(out, flags)
        }
    }

    class Creator : Parcelable.Creator<PaymentNotification> {
        override fun createFromParcel(parcel: Parcel) = PaymentNotification(
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else PaymentResultInfo.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int) = arrayOfNulls<PaymentNotification>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentNotification> = Creator()
    }
}
