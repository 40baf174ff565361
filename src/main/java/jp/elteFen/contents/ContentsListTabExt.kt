package jp.elteFen.contents

import android.net.Uri
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.util.UrlSchemeUtil

object ContentsListTabExt {
    const val TAB_ID_KEY = "tab_id"

    /**
     * The deep link that shows the news tab of [tabId].
     */
    fun createDeeplinkUrl(tabId: Int): String =
        UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(R.string.app_host_news) + "?" + TAB_ID_KEY + "=" + tabId

    /**
     * The tab id in a news tab deep link, e.g. 3 for "<scheme>://news?tab_id=3"; null when absent.
     */
    fun getTabId(deeplinkUrl: String?): Int? {
        if (deeplinkUrl.isNullOrEmpty()) return null
        return Uri.parse(deeplinkUrl).getQueryParameter(TAB_ID_KEY)?.toIntOrNull()
    }
}
