/*
 * Wraps a ThemeMediaUrlWrapper under the JSON key theme_media and parcels it by delegation.
 * writeToParcel hands the parcel to the inner object, and Creator rebuilds it with the inner
 * CREATOR, so both layers share one flat layout with no extra header.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThemeMediaUrl(
    @Json(name = "theme_media") val themeMedia: ThemeMediaUrlWrapper
): DataModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeMediaUrl> = Creator()
    }

    class Creator : Parcelable.Creator<ThemeMediaUrl> {
        override fun createFromParcel(parcel: Parcel): ThemeMediaUrl {
            return ThemeMediaUrl(ThemeMediaUrlWrapper.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<ThemeMediaUrl?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        themeMedia.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }
}
