/*
 * Side menu entry for the member point list that gives a title, an analytics label, and opens
 * PointActivity when tapped; it is always enabled.
 */
package jp.elteFen.membership

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.membership.ui.point.kotlin.PointActivity

/**
 * サイドメニューポイント一覧モジュール
 */
object MembershipPointListSideModule : EAPAppModule() , NavigationItemListener{

    override fun getNavigationTitle(): String {
        // The point name resource fills the placeholder in the title resource, so the menu title
        // follows whatever the point is called.
        return ResourceUtils.getString(R.string.sidemenu_membership_point_list, ResourceUtils.getString(R.string.point_name))
    }

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_label_member_point)

    override fun onClickNavigationMovePage(activity: Activity) {
        activity.startActivity(PointActivity.createIntent())
    }

    override fun getNavigationEnabled(): Boolean = true
}
