/*
 * Holds one themed content item decoded from JSON and passes it between Android components as a
 * Parcel. The Moshi annotations map each property to its snake_case JSON key. writeToParcel and
 * CREATOR.createFromParcel write and read the same fields by hand in a fixed order: four strings,
 * a 0/1 flag, a media count, then each media entry inline. The two methods must stay in step,
 * because adding, removing or reordering a field in one but not the other shifts every later read.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThemeContent(
    @Json(name = "content_id")
    val contentId: String,
    @Json(name = "content_title")
    val contentTitle: String,
    @Json(name = "content_thumbnail_url")
    val contentThumbnailUrl: String?,
    @Json(name = "available_date")
    val availableDate: String,
    @Json(name = "expires_soon_flg")
    val expiresSoonFlg: Boolean,
    @Json(name = "media_list")
    val mediaList: List<ThemeMedia>
) : DataModel, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(contentId)
        parcel.writeString(contentTitle)
        parcel.writeString(contentThumbnailUrl)
        parcel.writeString(availableDate)
        // The flag is stored as an int, true as 1 and false as 0, and the reader treats any
        // nonzero value as true.
        parcel.writeInt(if (expiresSoonFlg) 1 else 0)
        // The count goes first so the reader knows how many media records follow; an empty list
        // writes 0 and no entries.
        parcel.writeInt(mediaList.size)
        for (media in mediaList) {
            // Each media item writes itself straight into the same parcel with no marker around
            // it, so ThemeMedia's reader must consume exactly what its writer produced.
            media.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThemeContent> {
        override fun createFromParcel(parcel: Parcel): ThemeContent {
            // The required strings use !!, so a parcel that holds null here, or one whose reads
            // have drifted out of step, fails with a NullPointerException; only the thumbnail URL
            // may come back null.
            val contentId = parcel.readString()!!
            val contentTitle = parcel.readString()!!
            val contentThumbnailUrl = parcel.readString()
            val availableDate = parcel.readString()!!
            val expiresSoonFlg = parcel.readInt() != 0
            val size = parcel.readInt()
            val mediaList = ArrayList<ThemeMedia>(size)
            for (i in 0 until size) {
                // Entries are read back in the order they were written, each read advancing the
                // parcel position for the next.
                val media = ThemeMedia.CREATOR.createFromParcel(parcel)
                mediaList.add(media)
            }
            return ThemeContent(
                contentId,
                contentTitle,
                contentThumbnailUrl,
                availableDate,
                expiresSoonFlg,
                mediaList
            )
        }

        override fun newArray(size: Int): Array<ThemeContent?> {
            return arrayOfNulls(size)
        }
    }
    }
