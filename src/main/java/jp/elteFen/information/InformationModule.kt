/*
 * Plugs the information feature into the side menu and deep-link routing. A menu click opens the
 * information list. A URI whose host equals the information host string opens the list when it has
 * no detail id, or passes the id on to `moveUriEvent`. `getTargetDetailIntent` builds the matching
 * intent for a host and optional id.
 */
package jp.elteFen.information

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.information.ui.detail.kotlin.InformationDetailActivity
import jp.elteFen.information.ui.list.kotlin.InformationListActivity

object InformationModule: EAPAppModule(), NavigationItemListener, UriModelListener {
    override fun getTargetUriId(): Int =
        R.string.app_host_information
    override fun getNavigationEnabled(): Boolean =
        true


    // ナビゲーション
    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_information)
    override fun onClickNavigationMovePage(activity: Activity) = activity.startActivity(InformationListActivity.createIntent())

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_label_information_index)

    // ディープリンクを処理する
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
        // Hosts are compared against the resolved string resource; any other host returns false,
        // meaning the URI was not handled here.
        if (ResourceUtils.getString(targetUriId) == hostName) {
            val detailId = uri.getQueryParameter(ResourceUtils.getString(R.string.information_detail_param))

            // `isEmpty` treats a missing parameter and an empty one alike, so both open the list.
            if (TextUtils.isEmpty(detailId)) {
                uriPageMoveListener.activity.startActivity(InformationListActivity.createIntent())
            } else {
                uriPageMoveListener.moveUriEvent(uri.host, detailId, null, uri)
            }
            return true
        }
        return false
    }

    /**
     * A null id gives the list intent. "42" gives a detail intent for 42. A non-numeric id such as
     * "abc" yields null through `toLongOrNull`, as does a different host.
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String?): Intent? {
        return if (ResourceUtils.getString(targetUriId) == hostName) {
            if (detailId == null) {
                return InformationListActivity.createIntent()
            }
            detailId.toLongOrNull()?.let { InformationDetailActivity.createIntent(it) }
        } else {
            null
        }
    }
}
