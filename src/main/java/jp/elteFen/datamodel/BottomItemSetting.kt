/*
 * Holds a bottom item's code and its tab settings, turns those settings into tab objects chosen by
 * layout, and writes and reads itself through a Parcel. writeToParcel and Creator.createFromParcel
 * must keep the same order: code, tab count, then each tab.
 */
package jp.elteFen.datamodel

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import jp.elteFen.contents.ContentListTabInterface
import jp.elteFen.contents.GridListTab
import jp.elteFen.contents.NewsTabLocation
import jp.elteFen.contents.OneColumnListTab
import jp.elteFen.contents.PictureCardListTab
import jp.elteFen.contents.TwoColumnListTab
import jp.elteFen.core.data.DataModel

@JsonClass(generateAdapter = true)
data class BottomItemSetting(
        val code: String,
        val tabs: List<TabSetting>
) : DataModel, Parcelable {

    /**
     * Each tab becomes the list tab type picked by its layout type, tagged with a location that
     * pairs newsBottomTabIndex (null when omitted) with the tab's position; an empty tabs list
     * gives an empty result.
     */
    fun toList(newsBottomTabIndex: Int? = null): List<ContentListTabInterface> =
            tabs.mapIndexed { index, tabSetting ->
                val location = NewsTabLocation(newsBottomTabIndex, index)

                when (tabSetting.layout.type) {
                    LayoutSetting.Type.ONE_COLUMN -> OneColumnListTab.of(tabSetting, location)
                    LayoutSetting.Type.TWO_COLUMN -> TwoColumnListTab.of(tabSetting, location)
                    LayoutSetting.Type.GRID -> GridListTab.of(tabSetting, location)
                    LayoutSetting.Type.PICTURE_CARD -> PictureCardListTab.of(tabSetting, location)
                }
            }.toList()

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(code)
        // The count goes first so createFromParcel knows how many TabSetting entries follow.
        out.writeInt(tabs.size)
        tabs.forEach {
            it.writeToParcel(out, flags)
        }
    }

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<BottomItemSetting> = Creator()
    }

    class Creator : Parcelable.Creator<BottomItemSetting> {
        override fun createFromParcel(parcel: Parcel): BottomItemSetting {
            // Fails with a NullPointerException if the parcel held a null string, since code is
            // non-null.
            val code = parcel.readString()!!
            val length = parcel.readInt()
            // Reads exactly the written count of tabs through TabSetting.CREATOR; a count of zero
            // yields an empty list.
            val tabs = ArrayList<TabSetting>(length)
            (0 until length).forEach { _ ->
                tabs.add(TabSetting.CREATOR.createFromParcel(parcel))
            }
            return BottomItemSetting(code, tabs)
        }

        override fun newArray(size: Int): Array<BottomItemSetting?> {
            return arrayOfNulls(size)
        }

    }
}
