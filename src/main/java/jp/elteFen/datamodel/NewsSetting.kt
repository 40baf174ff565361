package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import jp.elteFen.contents.ContentListTabInterface
import jp.elteFen.core.data.DataModel

/**
 * The news bottom items and their tabs. Parcel layout: the item count, then each item.
 */
@JsonClass(generateAdapter = true)
data class NewsSetting(
    @Json(name = "bottom_items")
    val bottomItems: List<BottomItemSetting>
) : DataModel, Parcelable {
    /**
     * The tabs of each bottom item, in the order of [bottomItems].
     */
    val contentSettings: List<List<ContentListTabInterface>>
        get() = bottomItems.mapIndexed { index, bottomItem -> bottomItem.toList(index) }

    fun isModified(other: NewsSetting): Boolean = this != other

    companion object CREATOR : Parcelable.Creator<NewsSetting> {
        override fun createFromParcel(parcel: Parcel): NewsSetting {
            return NewsSetting(List(parcel.readInt()) { BottomItemSetting.CREATOR.createFromParcel(parcel) })
        }

        override fun newArray(size: Int): Array<NewsSetting?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(bottomItems.size)
        bottomItems.forEach { it.writeToParcel(parcel, flags) }
    }
}
