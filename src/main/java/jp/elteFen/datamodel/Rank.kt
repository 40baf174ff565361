package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * A membership rank. Parcel layout: code text, name, then the background image Uri.
 */
@JsonClass(generateAdapter = true)
data class Rank(
    val code: RankMaster,
    val name: String,
    @Json(name = "background_image")
    val backgroundImage: Uri
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<Rank> {
        override fun createFromParcel(parcel: Parcel): Rank {
            return Rank(
                RankMaster(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readParcelable<Uri>(Rank::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<Rank?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code.code)
        parcel.writeString(name)
        parcel.writeParcelable(backgroundImage, flags)
    }
}

/**
 * The rank's code from the rank master, e.g. "gold". It travels as a plain JSON string; the set of
 * codes is the server's.
 */
data class RankMaster(val code: String)
