/*
 * Handles deep-link URIs for the theme list or theme media host by opening the theme list, or the
 * account connection screen first when the user is not logged in.
 */
package jp.elteFen.membership.ui.theme

import android.app.Activity
import android.net.Uri
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.extensions.isLoggedIn
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity

object ThemeListModule : UriModelListener {

    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // Any host other than the two accepted ones returns false.
        if (!(ResourceUtils.getString(targetUriId) == hostName || ResourceUtils.getString(R.string.app_host_theme_media) == hostName)) return false

        val activity: Activity? = uriPageMoveListener.getActivity()
        // With no activity nothing can be started, so the URI is reported as unhandled.
        activity ?: return false

        if (!SharedPreferencesManager.getInstance().isLoggedIn()) {
            activity.startActivity(AccountConnectionActivity.createIntent(false, false))
        } else {
            activity.startActivity(ThemeListActivity.createIntent())
        }
        // Reports true even when the user was sent to the login screen instead.
        return true
    }

    /**
     * This target has no detail screen, so the result is always null.
     */
    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Nothing? = null

    override fun getTargetUriId(): Int = R.string.app_host_theme_list
}
