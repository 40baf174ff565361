/*
 * Registers the favorite-store list as a side-menu navigation entry: it takes the menu title and
 * analytics label from string resources, always reports itself enabled, and on tap opens
 * FavoriteStoresActivity, but only when the calling activity is a MainActivity.
 */
package jp.elteFen.store.ui.favorite

import android.app.Activity
import android.content.Intent

import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.store.ui.favorite.kotlin.FavoriteStoresActivity

object FavoriteStoresModule : EAPAppModule(), NavigationItemListener {
    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_shop_change)

    override fun onClickNavigationMovePage(activity: Activity) {
        val mainActivity = activity as? MainActivity ?: return
        mainActivity.startActivity(Intent(FavoriteStoresActivity.createIntent()))
    }

    override fun getGaLabel(): String? = ResourceUtils.getString(R.string.ga_sidemenu_label_favorite_store_list)
    override fun getNavigationEnabled(): Boolean = true
}
