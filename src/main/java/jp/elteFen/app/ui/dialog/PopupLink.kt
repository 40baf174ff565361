package jp.elteFen.app.ui.dialog

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import jp.elteFen.app.R
import jp.elteFen.app.ui.util.UriPageMoveManager
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.ViewType
import jp.elteFen.webview.ui.base.BaseWebViewActivity

/**
 * Opens the link of a popup the way the lists open the same item: web pages of the listed hosts in
 * the app's web view, other web pages in a Custom Tab, app links through UriPageMoveManager.
 */
internal object PopupLink {

    fun open(activity: Activity, viewType: ViewType, url: Uri?) {
        url ?: return
        when (viewType) {
            ViewType.WEBVIEW -> openWebSite(activity, url)
            ViewType.URL_SCHEME -> openUrlScheme(activity, url)
            else -> return
        }
    }

    private fun openWebSite(activity: Activity, uri: Uri) {
        val replacedUri = uri.replaceWithUserCode()
        if (ResourceUtils.getStringArray(R.array.webview_display_hosts).any { it == uri.host }) {
            activity.startActivity(BaseWebViewActivity.createIntent(replacedUri.toString()))
        } else {
            ChromeCustomTabsHelper.createCustomTabsIntent(activity).launchUrl(activity, replacedUri)
        }
    }

    private fun openUrlScheme(activity: Activity, uri: Uri) {
        if (activity is UriPageMoveListener) {
            UriPageMoveManager.openUri(uri, activity)
            return
        }
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, uri.replaceWithUserCode()))
        } catch (e: ActivityNotFoundException) {
            EAPLogger.w(e)
        }
    }
}
