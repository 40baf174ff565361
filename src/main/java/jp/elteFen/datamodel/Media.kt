/*
 * Carries one media entry between JSON and Android Parcels. The JSON side is handled by a separate
 * adapter, while the Parcel side is written out by hand below.
 */
package jp.elteFen.datamodel

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * One image or video. Parcel layout: media type name, thumbnail, file, width, height.
 */
@JsonClass(generateAdapter = true)
data class Media(
    @Json(name = "media_type")
    val mediaType: MediaType,
    val thumbnail: Uri,
    val file: Uri,
    val width: Int,
    val height: Int
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<Media> {
        override fun createFromParcel(parcel: Parcel): Media {
            // Reads must follow the order of writeToParcel exactly. A missing string or Uri fails
            // fast on !!, and a name not in MediaType makes valueOf throw.
            return Media(
                MediaType.valueOf(parcel.readString()!!),
                parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                parcel.readParcelable<Uri>(Media::class.java.classLoader)!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<Media?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The constant name is written, not the JSON name, so VIDEO goes in as "VIDEO" and valueOf
        // maps it back.
        parcel.writeString(mediaType.name)
        parcel.writeParcelable(thumbnail, flags)
        parcel.writeParcelable(file, flags)
        parcel.writeInt(width)
        parcel.writeInt(height)
    }
}
