/*
 * Registers the membership tab: supplies its root fragment and bottom menu, and handles deep links
 * whose host equals the membership host string by moving to the members card menu.
 * getTargetSchemeUri builds a scheme URI from the same host resource, so incoming and outgoing
 * links use one host value.
 */
package jp.elteFen.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.Fragment
import jp.elteFen.app.R
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.membership.ui.MembershipFragment
import jp.elteFen.util.UrlSchemeUtil

/**
 * 会員機能モジュール
 */
object MembershipModule : TabModule, UriModelListener {


    /**
     * The module is an object, so this flag keeps its value for the whole process and is shared by
     * every caller.
     */
    var toggleScreenBrightness = false

    override fun getRootFragment(): Fragment {
        return MembershipFragment()
    }

    override fun getTargetUriId(): Int = R.string.app_host_membership

    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener?, hostName: String?, uri: Uri?): Boolean {
        // If the listener or its activity is null the right side is null, so the match succeeds
        // only when hostName is also null, and then the move call is skipped but true is still
        // returned.
        if (hostName == uriPageMoveListener?.activity?.getString(targetUriId)) {
            uriPageMoveListener?.moveUriEvent(null, null, R.id.menu_memberscard, uri)
            EAPLogger.d("onTargetUri: " + this::class.java.name)
            return true
        }
        return false
    }

    /**
     * スキームURIを取得
     */
    fun getTargetSchemeUri() = Uri.parse(UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(targetUriId))

    override fun getBottomNavigationMenuId(): Int = R.menu.bottom_menu_membership

    /**
     * No detail screen exists for this host, so callers always get null.
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? = null

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }
}
