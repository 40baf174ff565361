/*
 * Side menu entry for account recovery that opens RestoreActivity for a result, tagged with
 * REQUEST_CODE so the calling activity can pick out the reply in onActivityResult.
 */
package jp.elteFen.membership

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.membership.ui.restore.RestoreActivity

/**
 * アカウント復旧 サイドメニュー
 */
object RecoveryModule : EAPAppModule(), NavigationItemListener {

    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_restore_recovery)

    override fun onClickNavigationMovePage(activity: Activity) {
        activity.startActivityForResult(RestoreActivity.createIntentForSideMenu(), REQUEST_CODE)
    }

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_label_restore)

    override fun getNavigationEnabled(): Boolean = true

    /**
     * The activity receiving results must not use this value for any other request.
     */
    const val REQUEST_CODE = 10000
}
