package jp.elteFen.app.manager

import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.datamodel.BottomItemSetting
import jp.elteFen.datamodel.LayoutSetting
import jp.elteFen.datamodel.NewsSegment
import jp.elteFen.datamodel.NewsSetting
import jp.elteFen.datamodel.TabSetting

/**
 * The news tabs used until the API's app configurations have been fetched once: one news bottom
 * item with a single tab listing all news in one column.
 */
internal object DefaultNewsSettingFactory {
    private const val DEFAULT_BOTTOM_ITEM_CODE = "news"
    private const val DEFAULT_TAB_ID = 1

    fun create(): NewsSetting = NewsSetting(
        listOf(
            BottomItemSetting(
                DEFAULT_BOTTOM_ITEM_CODE,
                listOf(
                    TabSetting(
                        DEFAULT_TAB_ID,
                        ResourceUtils.getString(R.string.news_default_tab_title),
                        NewsSegment.ALL,
                        LayoutSetting(LayoutSetting.Type.ONE_COLUMN, null)
                    )
                )
            )
        )
    )
}
