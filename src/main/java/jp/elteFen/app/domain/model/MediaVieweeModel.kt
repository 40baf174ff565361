package jp.elteFen.app.domain.model

import android.os.Parcelable
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.datamodel.Media
import jp.elteFen.datamodel.MediaInterface
import jp.elteFen.googlefirebaseanalytics.GAEvent

/**
 * What the media viewer shows: the media of [dataModel], and the analytics names of each one.
 */
abstract class MediaVieweeModel<T : MediaInterface>(open val dataModel: T) : Parcelable {

    val media: List<Media>
        get() = dataModel.media

    abstract fun getScreenName(media: Media, index: Int): String

    abstract fun getScreenView(media: Media, index: Int): ScreenView

    abstract fun getPlayEventName(media: Media, index: Int): GAEvent

    abstract fun getPlayEventNameEa(media: Media, index: Int): Event
}
