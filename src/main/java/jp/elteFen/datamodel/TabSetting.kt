package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.core.data.DataModel

/**
 * One tab of a news bottom item: which news it lists ([id] is the API's tab_id, [segment] the
 * audience) and how. Parcel layout: id, title, segment name, then the layout.
 */
@JsonClass(generateAdapter = true)
data class TabSetting(
    val id: Int,
    val title: String,
    val segment: NewsSegment,
    val layout: LayoutSetting
) : DataModel, Parcelable {
    companion object CREATOR : Parcelable.Creator<TabSetting> {
        override fun createFromParcel(parcel: Parcel): TabSetting {
            return TabSetting(
                parcel.readInt(),
                parcel.readString()!!,
                NewsSegment.valueOf(parcel.readString()!!),
                parcel.readParcelable(LayoutSetting::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<TabSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        parcel.writeString(title)
        parcel.writeString(segment.name)
        parcel.writeParcelable(layout, flags)
    }
}
