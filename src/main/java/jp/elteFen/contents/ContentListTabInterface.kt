/*
 * Models the pages of the news tab as values. Each of the four data classes holds a
 * NewsPageSetting and a deep link, and it creates the list fragment for its layout. Each companion
 * of builds both from one TabSetting: the setting from the tab and its location, and the deep link
 * from the tab id through ContentsListTabExt. Equal settings give equal tabs and equal hash codes,
 * and the pager adapter uses those hash codes as item ids.
 */
package jp.elteFen.contents

import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.contents.ui.list.ContentListFragment
import jp.elteFen.contents.ui.list.ContentListMultiColumnFragment
import jp.elteFen.contents.ui.list.ContentListPictureCardFragment
import jp.elteFen.contents.ui.list.MultiColumnSetting
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.TabSetting

/**
 * One page of the news tab. Implementations are data classes, so tab lists compare by value.
 */
interface ContentListTabInterface {
    /**
     * Everything the list fragment needs, passed on unchanged to its create call.
     */
    val newsPageSetting: NewsPageSetting
    /**
     * The deep link that shows this tab; every of factory fills it from the tab id.
     */
    val deeplinkUrl: String?

    fun createFragment(): Fragment
}

data class OneColumnListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: String?
) : ContentListTabInterface {

    /**
     * A single-column list that gets only the page setting.
     */
    override fun createFragment(): Fragment = ContentListFragment.create(newsPageSetting)

    companion object {
        // The tab location travels inside the NewsPageSetting, so two tabs with the same
        // TabSetting at different positions are different values.
        fun of(tabSetting: TabSetting, location: NewsTabLocation) =
            OneColumnListTab(NewsPageSetting.of(tabSetting, location), ContentsListTabExt.createDeeplinkUrl(tabSetting.id))
    }
}

data class TwoColumnListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: String?
) : ContentListTabInterface {

    /**
     * A two-column list that uses the default margin pixel size and false for the last
     * MultiColumnSetting flag.
     */
    override fun createFragment(): Fragment = ContentListMultiColumnFragment.create(
        newsPageSetting,
        MultiColumnSetting(2, ResourceUtils.getDimensionPixelSize(R.dimen.default_margin), false)
    )

    companion object {
        fun of(tabSetting: TabSetting, location: NewsTabLocation) =
            TwoColumnListTab(NewsPageSetting.of(tabSetting, location), ContentsListTabExt.createDeeplinkUrl(tabSetting.id))
    }
}

data class GridListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: String?
) : ContentListTabInterface {

    /**
     * Also two columns, but with the micro margin and the last flag set to true; this is the only
     * difference from TwoColumnListTab.
     */
    override fun createFragment(): Fragment = ContentListMultiColumnFragment.create(
        newsPageSetting,
        MultiColumnSetting(2, ResourceUtils.getDimensionPixelSize(R.dimen.default_micro_margin), true)
    )

    companion object {
        fun of(tabSetting: TabSetting, location: NewsTabLocation) =
            GridListTab(NewsPageSetting.of(tabSetting, location), ContentsListTabExt.createDeeplinkUrl(tabSetting.id))
    }
}

data class PictureCardListTab(
    override val newsPageSetting: NewsPageSetting,
    override val deeplinkUrl: String?
) : ContentListTabInterface {

    /**
     * A picture-card list, which like the single-column list gets only the page setting.
     */
    override fun createFragment(): Fragment = ContentListPictureCardFragment.create(newsPageSetting)

    companion object {
        fun of(tabSetting: TabSetting, location: NewsTabLocation) =
            PictureCardListTab(NewsPageSetting.of(tabSetting, location), ContentsListTabExt.createDeeplinkUrl(tabSetting.id))
    }
}
