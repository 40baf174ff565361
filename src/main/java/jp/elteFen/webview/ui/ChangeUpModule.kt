/*
 * Provides the change-up tab and its deep-link host. The tab's root page is a web view fragment
 * whose source depends on whether an account is connected, and a matching deep link switches to
 * that tab, passing along the link's URI.
 */
package jp.elteFen.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.webview.ui.base.BaseWebViewFragment

object ChangeUpModule : TabModule,UriModelListener {

    override fun getBottomNavigationMenuId(): Int = R.menu.bottom_menu_change

    /**
     * A connected account loads the THEME_LIST page through an SSO key; otherwise a fixed URL from
     * resources is loaded without one. Both cases use the same two analytics strings.
     */
    override fun getRootFragment(): Fragment =
        when (LoginManager.isAccountConnected) {
            true -> BaseWebViewFragment.newInstance(SsoKey.THEME_LIST, ResourceUtils.getString(R.string.ga_change_up_index), ResourceUtils.getString(R.string.ga_change_up_index_ea))
            false -> BaseWebViewFragment.newInstance(ResourceUtils.getString(R.string.animate_change_up_url), null, ResourceUtils.getString(R.string.ga_change_up_index), ResourceUtils.getString(R.string.ga_change_up_index_ea))
        }

    override fun onAdvanceSelectTab() = true

    override fun getTargetUriId(): Int = R.string.app_host_change_up


    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // targetUriId is the Kotlin property form of getTargetUriId, so any other host is reported
        // as not handled.
        if (ResourceUtils.getString(targetUriId) != hostName) return false
        uriPageMoveListener.moveUriEvent(null, null, R.id.menu_change_up, uri)
        return true
    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        return null
    }
}
