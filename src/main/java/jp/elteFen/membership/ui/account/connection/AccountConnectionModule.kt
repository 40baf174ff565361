/*
 * Adds an enabled navigation entry for account connection that has a resource title and no
 * analytics label. Tapping the entry starts AccountConnectionActivity with both launch flags
 * false.
 */
package jp.elteFen.membership.ui.account.connection

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener

object AccountConnectionModule : EAPAppModule(), NavigationItemListener {
    override fun getNavigationEnabled(): Boolean = true
    override fun getNavigationTitle(): String =
        ResourceUtils.getString(R.string.account_connection_title)

    override fun getGaLabel(): String? = null
    override fun onClickNavigationMovePage(activity: Activity) {
        activity.startActivity(AccountConnectionActivity.createIntent(false))
    }
}
