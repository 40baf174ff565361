/*
 * Adds the code and PIN display as a side-menu navigation entry. It supplies its title and label
 * from string resources, is always enabled, and starts CodePinActivity when tapped.
 */
package jp.elteFen.membership.ui

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.membership.ui.codepin.CodePinActivity

object DisplayModule : EAPAppModule(), NavigationItemListener {

    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.restore_display_bar_title)

    override fun onClickNavigationMovePage(activity: Activity) {
        activity.startActivity(CodePinActivity.createIntent())
    }

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_label_code_pin)

    override fun getNavigationEnabled(): Boolean = true
}
