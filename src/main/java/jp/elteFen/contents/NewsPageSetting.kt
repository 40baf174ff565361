package jp.elteFen.contents

import android.os.Parcelable
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.NewsSegment
import jp.elteFen.datamodel.TabSetting
import jp.elteFen.datamodel.ThumbnailRatio
import kotlinx.parcelize.Parcelize

/**
 * Where a news tab sits: the index of its bottom tab (null when unknown) and its page index.
 */
@Parcelize
data class NewsTabLocation(
    val newsBottomTabIndex: Int?,
    val tabIndex: Int
) : Parcelable

/**
 * What one news list page shows; passed to the list fragments in their arguments.
 */
@Parcelize
data class NewsPageSetting(
    val title: String,
    val screenName: String,
    val segment: NewsSegment?,
    val tabId: Int,
    val thumbnailRatio: ThumbnailRatio?,
    val newsTabPosition: NewsTabLocation?
) : Parcelable {

    companion object {
        fun of(tabSetting: TabSetting, location: NewsTabLocation) = NewsPageSetting(
            tabSetting.title,
            ResourceUtils.getString(R.string.ga_content_news_list, tabSetting.id),
            tabSetting.segment,
            tabSetting.id,
            tabSetting.layout.thumbnailRatio,
            location
        )
    }
}
