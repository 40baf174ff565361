/*
 * Carries a single url string, which is read from JSON under the key url because no Json
 * annotation renames it, and is parceled as one string.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class ThemeMediaUrlWrapper(
    val url: String,
): DataModel, Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThemeMediaUrlWrapper> = Creator()
    }

    class Creator : Parcelable.Creator<ThemeMediaUrlWrapper> {
        /**
         * A null string in the parcel fails the non-null assertion; this read must stay aligned
         * with the single writeString in writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): ThemeMediaUrlWrapper {
            return ThemeMediaUrlWrapper(
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ThemeMediaUrlWrapper?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }
}
