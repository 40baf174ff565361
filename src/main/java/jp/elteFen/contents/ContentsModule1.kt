/*
 * Provides the first news bottom tab and handles news deep links, as a lazily created singleton.
 * For a matching host, a news_id hands the id to the listener for the detail screen. Otherwise the
 * news tab is selected, and any tab_id and segment are posted on RxEventBus on the next main-loop
 * turn. getTargetDetailIntent turns a numeric id into a ContentDetailActivity intent.
 */
package jp.elteFen.contents

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.contents.ui.container.ContentListContainerFragment
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.NewsSegment

/**
 * The first news tab (bottom tab index 0) and the news deep links:
 * "<scheme>://news?news_id=N" opens news N, "?tab_id=N" shows that tab, "?segment=all" that segment.
 */
class ContentsModule1 : TabModule, UriModelListener {

    companion object {
        /**
         * The bottom tab index given to the container and carried in tab transition events, so
         * only the container at index 0 acts on them.
         */
        private const val NEWS_BOTTOM_TAB_INDEX = 0
        private const val NEWS_ID_KEY = "news_id"
        private const val SEGMENT_KEY = "segment"

        private var sInstance: ContentsModule1? = null

        /**
         * The check is repeated inside the lock, so a second thread that was waiting there does
         * not build another instance.
         */
        fun get(): ContentsModule1 {
            return sInstance ?: synchronized(this) {
                sInstance ?: ContentsModule1().also { sInstance = it }
            }
        }
    }

    override fun getBottomNavigationMenuId(): Int = R.menu.bottom_menu_news

    override fun getRootFragment(): Fragment =
        ContentListContainerFragment.newInstance(ResourceUtils.getString(R.string.content_title), NEWS_BOTTOM_TAB_INDEX)

    override fun onAdvanceSelectTab() = true

    override fun getTargetUriId(): Int = R.string.app_host_news

    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // Any other host is left to other modules, and returning false tells the caller this
        // module did not take the link.
        if (ResourceUtils.getString(getTargetUriId()) != hostName) return false

        val newsId = uri.getQueryParameter(NEWS_ID_KEY)
        // The detail id takes priority: with news_id=5&tab_id=3, only news 5 is opened, and no tab
        // event is posted.
        if (!newsId.isNullOrEmpty()) {
            EAPLogger.d("### deeplink: news detail: $newsId")
            uriPageMoveListener.moveUriEvent(hostName, newsId, R.id.menu_news, uri)
            return true
        }
        // Selects the news tab without a detail id.
        uriPageMoveListener.moveUriEvent(null, null, R.id.menu_news, uri)

        // Posted after the tab switch has run, so a container created by it receives the event.
        val tabId = ContentsListTabExt.getTabId(uri.toString())
        // The match ignores case, so segment=all and segment=ALL both resolve; an unknown name
        // gives null, and then no segment event is posted.
        val segment = uri.getQueryParameter(SEGMENT_KEY)?.let { name ->
            NewsSegment.values().firstOrNull { it.name.equals(name, ignoreCase = true) }
        }
        Handler(Looper.getMainLooper()).post {
            // With tab_id=3, this posts a tab event for bottom tab 0 and tab id 3; a missing or
            // non-numeric tab_id posts nothing.
            tabId?.let { RxEventBus.post(ContentListDeepLinkTabTransitionEvent(NEWS_BOTTOM_TAB_INDEX, it)) }
            segment?.let { RxEventBus.post(ContentListDeepLinkTransitionEvent(it)) }
        }
        // Returns true once the host matches, even when neither a tab nor a segment was found.
        return true
    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        if (ResourceUtils.getString(getTargetUriId()) != hostName) return null
        // A non-numeric detail id yields null, so no detail screen opens.
        return detailId.toLongOrNull()?.let { ContentDetailActivity.createIntent(it) }
    }
}
