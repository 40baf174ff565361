/*
 * Supplies the analytics names for an item's media viewer: a screen name and screen view per
 * image, and play events for video, all built from string resources with the item id and a
 * one-based index. It is Parcelable by writing only the wrapped ItemDetail, so it can travel in an
 * Intent or Bundle and be rebuilt through Creator.
 */
package jp.elteFen.item.ui.itemdetail

import android.os.Parcel
import android.os.Parcelable

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.domain.model.MediaVieweeModel
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.ItemDetail
import jp.elteFen.datamodel.Media
import jp.elteFen.googlefirebaseanalytics.GAEvent

/**
 * 商品画像をメディアビューアで表示するときの計測名
 */
data class ItemDetailMediaVieweeModel(override val dataModel: ItemDetail) : MediaVieweeModel<ItemDetail>(dataModel) {

    override fun getScreenName(media: Media, index: Int): String {
        // index is zero-based and the name uses index + 1, so the first image is reported as 1.
        return ResourceUtils.getString(R.string.ga_item_image_viewer, dataModel.id, index + 1)
    }

    override fun getScreenView(media: Media, index: Int): ScreenView {
        return ScreenView(ResourceUtils.getString(R.string.ga_item_image_viewer_ea),
                dataModel.id.toString(), (index + 1).toString())
    }

    override fun getPlayEventName(media: Media, index: Int): GAEvent {
        return GAEvent(
                ResourceUtils.getString(R.string.ga_item_video_category),
                ResourceUtils.getString(R.string.ga_content_news_video_action),
                ResourceUtils.getString(R.string.ga_item_video_label, dataModel.id, index + 1)
        )
    }

    /**
     * Unlike getPlayEventName, the label here is the item name with the id as a separate value,
     * and the index is not used at all.
     */
    override fun getPlayEventNameEa(media: Media, index: Int): Event {
        return Event(
                ResourceUtils.getString(R.string.ga_item_video_category_ea),
                ResourceUtils.getString(R.string.ga_content_news_video_action),
                dataModel.name,
                dataModel.id.toString()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(dataModel, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetailMediaVieweeModel> = Creator()
    }

    class Creator : Parcelable.Creator<ItemDetailMediaVieweeModel> {
        override fun createFromParcel(parcel: Parcel): ItemDetailMediaVieweeModel {
            // Reads back the one value that writeToParcel wrote; the !! throws if the parcel holds
            // null there.
            return ItemDetailMediaVieweeModel(parcel.readParcelable(ItemDetail::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<ItemDetailMediaVieweeModel?> {
            return arrayOfNulls(size)
        }
    }
}
