/*
 * Provides the item tab: its root page, its bottom menu, the host string it answers to, and how
 * URIs on that host are routed. onTargetUri and getTargetDetailIntent both first compare the given
 * host with the string behind targetUriId. Both then check the category id parameter before the
 * item id parameter, so a URI carrying both is treated as a category. onTargetUri hands the URI to
 * a UriPageMoveListener, while getTargetDetailIntent builds the Intent for the search results or
 * detail screen itself.
 */
package jp.elteFen.item

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.str.ResourceUtils.getString
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.item.ui.itemdetail.ItemDetailActivity
import jp.elteFen.item.ui.searchresults.ItemSearchResultsActivity
import jp.elteFen.webview.ui.base.BaseWebViewFragment

/**
 * アイテムページのモジュール
 *
 */
object ItemModule : TabModule, UriModelListener {
    override fun getRootFragment(): Fragment {
        // The root page is chosen each time this is called, from the connection state at that
        // moment: an SsoKey-based page when connected, otherwise the animate_top_path string with
        // a null second argument.
        if (LoginManager.isAccountConnected) {
            return BaseWebViewFragment.newInstance(
                SsoKey.TOP,
                getString(R.string.ga_item_index),
                getString(R.string.ga_item_index_ea)
            )
        } else {
            return BaseWebViewFragment.newInstance(
                getString(R.string.animate_top_path),
                null,
                getString(R.string.ga_item_index),
                getString(R.string.ga_item_index_ea)
            )
        }
    }

    override fun getBottomNavigationMenuId(): Int =
        R.menu.bottom_menu_item

    override fun getTargetUriId(): Int =
        R.string.app_host_item

    /**
     * Returns true unconditionally.
     */
    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        // targetUriId is the property form of getTargetUriId, so the host is compared with the
        // resolved app_host_item string. Any other host returns false, meaning this module does
        // not handle it.
        if (hostName != getString(targetUriId)) {
            return false
        }
        // カテゴリの下層表示
        if (uri.queryParameterNames.contains(getString(R.string.item_category_id_param))) {
            // Passes the URI's own host and full string with no menu id, unlike the fallback
            // below.
            uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), null, uri)
            return true
        }
        // アイテムの詳細表示
        if (uri.queryParameterNames.contains(getString(R.string.item_item_id_param))) {
            uriPageMoveListener.moveUriEvent(uri.host, uri.toString(), null, uri)
            return true
        }
        // すべて
        uriPageMoveListener.moveUriEvent(null,null, R.id.menu_item, uri)
        return true

    }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        if (hostName != getString(targetUriId)) {
            return null
        }
        val uri = Uri.parse(detailId)
        // カテゴリの下層表示
        uri.getQueryParameter(getString(R.string.item_category_id_param))?.toLongOrNull()?.let {
            return ItemSearchResultsActivity.createIntent(it)
        }
        // アイテムの詳細表示
        uri.getQueryParameter(getString(R.string.item_item_id_param))?.toLongOrNull()?.let {
            return ItemDetailActivity.createIntent(it)
        }

        // Reached when neither parameter is present or parses as a Long.
        return null
    }
}
