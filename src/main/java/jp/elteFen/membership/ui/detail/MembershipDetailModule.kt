/*
 * Adds a side-menu entry whose title and getGaLabel value come from string resources and which is
 * always enabled; clicking it starts the account screen through AccountActivity.createIntent with
 * false.
 */
package jp.elteFen.membership.ui.detail

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.membership.ui.account.AccountActivity

object MembershipDetailModule : EAPAppModule(), NavigationItemListener {

    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_membership_detail)

    override fun onClickNavigationMovePage(activity: Activity) {
        activity.startActivity(AccountActivity.createIntent(false))
    }

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_label_account_info)

    override fun getNavigationEnabled(): Boolean = true
}
