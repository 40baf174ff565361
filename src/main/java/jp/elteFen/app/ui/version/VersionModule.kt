/*
 * Provides a side-menu entry that opens the version screen. Its title and analytics label come
 * from string resources, the entry is always enabled, and a click starts VersionActivity from the
 * given activity.
 */
package jp.elteFen.app.ui.version

import android.app.Activity
import android.content.Intent

import jp.elteFen.app.R
import jp.elteFen.app.ui.version.kotlin.VersionActivity
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener

object VersionModule : EAPAppModule(), NavigationItemListener {
    override fun getNavigationTitle(): String? = ResourceUtils.getString(R.string.sidemenu_version)

    override fun getNavigationEnabled(): Boolean = true

    override fun onClickNavigationMovePage(activity: Activity) {
        val intent = Intent(activity, VersionActivity::class.java)
        activity.startActivity(intent)
    }

    override fun getGaLabel(): String? = ResourceUtils.getString(R.string.ga_sidemenu_label_version)
}
