/*
 * Holds one theme media entry decoded from JSON under snake_case keys and lets it move between
 * Android components as a Parcel. JSON is handled by a Moshi adapter, while writeToParcel and
 * Creator must list the seven fields in the same order and with the same types.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThemeMedia(
    @Json(name = "media_id") val mediaId: Int,
    @Json(name = "file_name") val fileName: String,
    @Json(name = "file_size") val fileSize: Int,
    @Json(name = "media_thumbnail_url") val mediaThumbnailUrl: String,
    @Json(name = "media_type") val mediaType: Int,
    @Json(name = "expiration_datetime") val expirationDateTime: Long,
    @Json(name = "new_flg") val newFlg: Boolean
): DataModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeMedia> = Creator()
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them; a null string read back
     * fails with a NullPointerException through the non-null assertion.
     */
    class Creator : Parcelable.Creator<ThemeMedia> {
        override fun createFromParcel(parcel: Parcel): ThemeMedia {
            return ThemeMedia(
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readLong(),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ThemeMedia?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(mediaId)
        parcel.writeString(fileName)
        parcel.writeInt(fileSize)
        parcel.writeString(mediaThumbnailUrl)
        parcel.writeInt(mediaType)
        parcel.writeLong(expirationDateTime)
        // The Boolean is stored as an int: true becomes 1 and false becomes 0, and any non-zero
        // int reads back as true.
        parcel.writeInt(if (newFlg) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
