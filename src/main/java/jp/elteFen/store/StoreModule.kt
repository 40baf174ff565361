/*
 * Registers the store tab by supplying its root map fragment, bottom menu and side-navigation
 * entry, and handles deep links whose host matches the string resource from getTargetUriId.
 * Side-navigation clicks build a scheme-plus-host URI with getTargetUrlScheme and hand it to
 * MainActivity.callDeepLink.
 */
package jp.elteFen.store

import android.app.Activity
import android.app.TaskStackBuilder
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity
import jp.elteFen.store.ui.map.kotlin.StoreMapActivity
import jp.elteFen.store.ui.map.kotlin.StoreMapFragment
import jp.elteFen.util.UrlSchemeUtil

object StoreModule : TabModule, NavigationItemListener, UriModelListener {
    private const val STORE_ID_KEY = "store_id"

    override fun getTargetUriId(): Int {
        return R.string.app_host_store
    }

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    override fun getRootFragment(): Fragment {
        return StoreMapFragment()
    }

    override fun getBottomNavigationMenuId(): Int {
        return R.menu.bottom_menu_store
    }

    override fun getNavigationTitle(): String? {
        return ResourceUtils.getString(R.string.sidemenu_shop_change)
    }

    override fun getNavigationEnabled(): Boolean {
        return true
    }

    /**
     * Any other activity type is ignored, so the click does nothing outside MainActivity.
     */
    override fun onClickNavigationMovePage(activity: Activity) {
        if (activity is MainActivity) {
            activity.callDeepLink(Uri.parse(getTargetUrlScheme()))
        }
    }

    override fun getGaLabel(): String? {
        return ""
    }

    /**
     * Returns false when the host is not the store host; on a match it always posts
     * StoreMapDeepLinkTransitionEvent and returns true.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        if (ResourceUtils.getString(targetUriId) == hostName) {
            val originalId = uri.getQueryParameter(STORE_ID_KEY)
            EAPLogger.d("### eventDetail id=$originalId")
            // With no store_id, only the map opens on top of the current task. With one, a fresh
            // back stack of main screen, map and, if the id parses as a Long, detail is started.
            // For example, store_id=42 yields main, map, detail(42), while store_id=abc stops at
            // the map.
            if (originalId == null || originalId.isEmpty()) {
                uriPageMoveListener.activity.startActivity(StoreMapActivity.createIntent())
            } else {
                val builder = TaskStackBuilder.create(uriPageMoveListener.activity)
                builder.addNextIntent(MainActivity.createIntent())
                builder.addNextIntent(StoreMapActivity.createIntent())
                originalId.toLongOrNull()?.let {
                    builder.addNextIntent(StoreDetailActivity.createIntent(it))
                }
                builder.startActivities()
            }
            RxEventBus.post(StoreMapDeepLinkTransitionEvent())
            return true
        }
        return false
    }

    /**
     * Returns null, so this module supplies no detail intent for any host or id.
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): android.content.Intent? {
        return null
    }

    private fun getTargetUrlScheme(): String {
        return UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(targetUriId)
    }
}
