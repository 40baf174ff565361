/*
 * Wraps an optional list of ThemeContent for JSON decoding and Parcel transport. Because the list
 * itself may be null, its parcel form starts with a presence int, followed by the count and the
 * inline entries. createFromParcel reads this same layout back and must stay in step with
 * writeToParcel.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThemeContentList(
    @Json(name = "content_list")
    val contentList: List<ThemeContent>?
) : DataModel, Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null list, 1 a present one
        if (contentList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // An empty list writes 1 then 0 and nothing more, which keeps it distinct from a null
            // list.
            parcel.writeInt(contentList.size)
            for (content in contentList) {
                // Each entry is written by ThemeContent's own writeToParcel, directly after the
                // previous one.
                content.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ThemeContentList> {
        override fun createFromParcel(parcel: Parcel): ThemeContentList {
            // Any nonzero marker means a count and entries follow; a 0 skips the count entirely
            // and yields null.
            val contentList = if (parcel.readInt() != 0) {
                val contentSize = parcel.readInt()
                val contents = ArrayList<ThemeContent>(contentSize)
                for (i in 0 until contentSize) {
                    // Entries are read back in the order they were written, each read advancing
                    // the parcel for the next.
                    val themeContent = ThemeContent.CREATOR.createFromParcel(parcel)
                    contents.add(themeContent)
                }
                contents
            } else {
                null
            }
            return ThemeContentList(contentList)
        }

        override fun newArray(size: Int): Array<ThemeContentList?> {
            return arrayOfNulls(size)
        }
    }

    }
