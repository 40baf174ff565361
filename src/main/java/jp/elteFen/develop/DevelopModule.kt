/*
 * Registers the developer menu as a navigation entry. It supplies a localized title, is always
 * enabled, opens DevelopActivity when clicked and returns no GA label.
 */
package jp.elteFen.develop

import android.app.Activity
import jp.elteFen.app.R
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.develop.ui.DevelopActivity

/**
 * デベロップモジュール
 */
object DevelopModule : NavigationItemListener {
    /**
     * ナビゲーションタイトル
     */
    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_develop)

    /**
     * ナビゲーションが有効かどうか
     */
    override fun getNavigationEnabled(): Boolean = true

    /**
     * ナビゲーションクリック処理
     */
    override fun onClickNavigationMovePage(activity: Activity) {
        // The intent is built from the application instance, so the caller's activity only has to
        // start it.
        activity.startActivity(DevelopActivity.createIntent())
    }

    /**
     * GAラベル
     */
    override fun getGaLabel(): String? = null
}
