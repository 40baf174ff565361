/*
 * Holds a point count with an optional Expiry and writes both into Android Parcels by hand. Point
 * writes its own fields and hands the Expiry body to Expiry. JSON conversion is requested through
 * @JsonClass and is not done here.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import java.util.Date
import jp.elteFen.core.data.DataModel

/**
 * Parcel layout: points as a long, then a flag, then the Expiry body only when the flag is 1.
 */
@JsonClass(generateAdapter = true)
data class Point(
    val points: Long,
    val expiry: Expiry?
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<Point> {
        override fun createFromParcel(parcel: Parcel): Point {
            // The read order mirrors writeToParcel: the long first, then the flag. A flag of 0
            // means no Expiry follows; any other value reads one.
            return Point(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else Expiry.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Point?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(points)
        if (expiry == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Expiry writes its body with no flag of its own, so the 1 written above is what tells
            // the reader to expect it.
            expiry.writeToParcel(parcel, flags)
        }
    }

    @JsonClass(generateAdapter = true)
    data class Expiry(
        val date: Date,
        val message: String
    ) : DataModel, Parcelable {
        companion object CREATOR : Parcelable.Creator<Expiry> {
            override fun createFromParcel(parcel: Parcel): Expiry {
                // The Date comes back through Java serialization and is cast. message must not be
                // null, or !! throws.
                return Expiry(parcel.readSerializable() as Date, parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<Expiry?> {
                return arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeSerializable(date)
            parcel.writeString(message)
        }
    }
}
