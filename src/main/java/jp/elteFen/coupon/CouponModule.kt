/*
 * Connects the coupon feature to the app's tab navigation and deep-link routing. The tab framework
 * reads its title, root fragment, bottom menu and host resource from the getters. A navigation tap
 * is turned into a deep link to this module's own host. onTargetUri claims URIs whose host equals
 * the coupon host, posts a coupon list refresh request on the event bus, and asks the listener to
 * open either a coupon detail or the list. getTargetDetailIntent then turns a detail ID into the
 * detail screen intent.
 */
package jp.elteFen.coupon

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.Fragment

import jp.elteFen.app.R
import jp.elteFen.app.event.CouponListRefreshRequestEvent
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.TabModule
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.rx.RxEventBus
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.navigation.NavigationItemListener
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.coupon.kotlin.ui.container.CouponTabContainerFragment
import jp.elteFen.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.elteFen.util.UrlSchemeUtil

/**
 * クーポン画面モジュール
 */
object CouponModule : TabModule, NavigationItemListener, UriModelListener {

    /**
     * Query parameter read from the deep link to pick a single coupon.
     */
    private const val COUPON_ID_KEY = "coupon_id"

    override fun getNavigationTitle(): String =
        ResourceUtils.getString(R.string.coupon_title)

    override fun getRootFragment(): Fragment =
        CouponTabContainerFragment.newInstance()

    override fun getTargetUriId(): Int =
        R.string.app_host_coupon

    override fun getBottomNavigationMenuId(): Int =
        R.menu.bottom_menu_coupon

    /**
     * モジュールが有効か
     */
    override fun getNavigationEnabled(): Boolean =
        true

    /**
     * 現状、値なし
     */
    override fun getGaLabel(): String =
        ""

    override fun onAdvanceSelectTab(): Boolean {
        return true
    }

    /**
     * Only a MainActivity reacts. Other activities ignore the tap.
     */
    override fun onClickNavigationMovePage(activity: Activity) {
        if (activity is MainActivity) {
            activity.callDeepLink(Uri.parse(targetUrlScheme))
        }
    }

    /**
     * このモジュールが処理するディープリンクを取得
     */
    val targetUrlScheme: String
        get() = (UrlSchemeUtil.schemeWithSlashes
                + ResourceUtils.getString(R.string.app_host_coupon))

    override fun onTargetUri(
        uriPageMoveListener: UriPageMoveListener,
        hostName: String,
        uri: Uri
    ): Boolean {
        if (ResourceUtils.getString(R.string.app_host_coupon) == hostName) {
            // 最新化するためにクーポン一覧の更新を要求する
            RxEventBus.post(CouponListRefreshRequestEvent())
            // クーポン詳細の場合
            val detailId = uri.getQueryParameter(COUPON_ID_KEY)
            // A missing or empty coupon_id falls to the list branch. For example, ?coupon_id=42
            // passes "42" as the detail ID with the coupon menu item, while a bare coupon-host URI
            // passes nulls.
            if (!detailId.isNullOrEmpty()) {
                EAPLogger.d("### deeplink: coupon detail: $detailId")
                uriPageMoveListener.moveUriEvent(
                    hostName,
                    detailId,
                    R.id.menu_coupon,
                    uri
                )
                // クーポンリストの場合
            } else {
                EAPLogger.d("### deeplink: coupon list")
                uriPageMoveListener.moveUriEvent(null, null, R.id.menu_coupon, uri)
            }
            return true
        }
        // Any other host returns false, so this module does not claim the URI.
        return false
    }

    /**
     * A detailId of "42" yields the detail intent for coupon 42. "abc" logs a warning and returns
     * null, as does any non-coupon host.
     */
    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        if (ResourceUtils.getString(R.string.app_host_coupon) == hostName) {
            // クーポン詳細を表示する
            detailId.toLongOrNull()?.let { couponId ->
                return CouponDetailActivity.createIntent(couponId)
            } ?: run {
                EAPLogger.w("the given couponId is not in Long format, %s", detailId)
            }
        }
        return null
    }
}
