/*
 * Holds a token, a barcode image, a balance string and an expiration date, read from the JSON keys
 * named by the `Json` annotations. It also lets Android pass the object through a `Parcel`.
 * `writeToParcel` and `createFromParcel` must handle the four fields in the same order and with
 * the same types.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import jp.elteFen.core.data.DataModel
import java.util.Date

data class Payment(
        @Json(name = "vd_token") val vdToken: String,
        @Json(name = "barcode_image") val barcodeImage: String,
        val balance: String,
        @Json(name = "expiration_datetime") val expiration: Date
) : DataModel, Parcelable {


    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(vdToken)
        out.writeString(barcodeImage)
        out.writeString(balance)
        // The `Date` goes in as a `Serializable` and is read back by `readSerializable` with a
        // cast.
        out.writeSerializable(expiration)
    }

    companion object {
        /**
         * `JvmField` exposes `CREATOR` as a static field, where Android's `Parcelable` lookup
         * expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Payment> = Creator()
    }

    class Creator : Parcelable.Creator<Payment> {
        override fun createFromParcel(parcel: Parcel): Payment {
            // Reads in write order; `!!` throws if a string slot holds null, and the cast fails if
            // the last slot is not a `Date`.
            return Payment(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int): Array<Payment?> {
            return arrayOfNulls(size)
        }

    }
}
