/*
 * Wraps a News item so a media viewer can build its analytics screen names, screen views and
 * video-play events from the item's id and title. Every screen and label value numbers media from
 * 1, passing index + 1, so index 0 is reported as 1. Parcelling writes and reads only the wrapped
 * News, so writeToParcel and Creator must stay symmetric.
 */
package jp.elteFen.contents.domain.model

import android.os.Parcel
import android.os.Parcelable

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.app.R
import jp.elteFen.app.domain.model.MediaVieweeModel
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.Media
import jp.elteFen.datamodel.News
import jp.elteFen.googlefirebaseanalytics.GAEvent

data class NewsMediaVieweeModel(override val dataModel: News) : MediaVieweeModel<News>(dataModel) {

    override fun getScreenName(media: Media, index: Int): String {
        // The media argument is not read; the name depends only on the news id and the 1-based
        // index, e.g. index 2 gives position 3.
        return ResourceUtils.getString(R.string.ga_content_news_image_viewer, dataModel.id, index + 1)
    }

    override fun getScreenView(media: Media, index: Int): ScreenView {
        return ScreenView(ResourceUtils.getString(R.string.ga_content_news_image_viewer_ea),
                dataModel.id.toString(), (index + 1).toString())
    }

    override fun getPlayEventName(media: Media, index: Int): GAEvent {
        return GAEvent(
                ResourceUtils.getString(R.string.ga_content_news_video_category),
                ResourceUtils.getString(R.string.ga_content_news_video_action),
                ResourceUtils.getString(R.string.ga_content_news_video_label, dataModel.id, index + 1),
                null
        )
    }

    /**
     * Unlike getPlayEventName, this event uses the news title and id rather than the media
     * position, so every video in one item reports the same values.
     */
    override fun getPlayEventNameEa(media: Media, index: Int): Event {
        return Event(
                ResourceUtils.getString(R.string.ga_content_news_video_category_ea),
                ResourceUtils.getString(R.string.ga_content_news_video_action),
                dataModel.title,
                dataModel.id.toString()
        )
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Only the News is written; createFromParcel rebuilds the wrapper from exactly these bytes
        // through News.CREATOR, so adding a field here requires reading it there in the same
        // order.
        dataModel.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR : Parcelable.Creator<NewsMediaVieweeModel> = Creator()
    }

    class Creator : Parcelable.Creator<NewsMediaVieweeModel> {
        override fun createFromParcel(parcel: Parcel): NewsMediaVieweeModel {
            return NewsMediaVieweeModel(News.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<NewsMediaVieweeModel?> {
            // Returns a sized array of nulls for the framework to fill.
            return Array<NewsMediaVieweeModel?>(size) { null }
        }

    }
}
