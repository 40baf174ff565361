/*
 * Routes deep-link hosts to app screens: onTargetUri compares the incoming host name against host
 * strings from resources. Depending on the host, it opens a side-menu destination, checks the
 * account and pay authority before a payment screen, or opens an allowlisted URL in the in-app web
 * view. viewPayPage is the shared check for the two payment hosts; it fetches the membership card
 * asynchronously and only then runs the supplied navigation. The object is also the ApiReceiver
 * passed to that request's observer. getTargetDetailIntent always returns null.
 */
package jp.elteFen.webview.ui

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AppCompatActivity
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.MembershipCard
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.membership.ui.payment.information.PaymentInformationActivity
import jp.elteFen.navigation.SideMenu
import jp.elteFen.webview.ui.base.BaseWebViewActivity

object AnimateWebViewModule : UriModelListener, ApiReceiver {

    override fun getTargetUriId(): Int = R.string.app_host_change_up

    override var loading: Boolean = false

    /**
     * Returns true when the host was handled, even when handling ends in a warning or a refused
     * URL. It returns false only for hosts that match none of the branches, which are checked top
     * to bottom.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri) =
        when {
            hostName == ResourceUtils.getString(R.string.app_host_enquete) -> {
                SideMenu.SideMenuList.ItemEventAnswerQa.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_favorite_work_add) -> {
                SideMenu.SideMenuList.ItemFavoriteProductAdd.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_payment_histories) -> {
                SideMenu.SideMenuList.ItemPaymentHistory.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_reserve_at_store) -> {
                SideMenu.SideMenuList.ItemStoreReservation.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_reserve_at_ec) -> {
                SideMenu.SideMenuList.ItemOnLineReservation.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_enquete_histories) -> {
                SideMenu.SideMenuList.ItemEventQaHistory.listener.onClickNavigationMovePage(
                    uriPageMoveListener.activity
                )
                true
            }
            // The payment and charge hosts do not navigate directly: viewPayPage decides whether
            // the lambda runs, so the screen opens later, after the membership card request
            // returns.
            hostName == ResourceUtils.getString(R.string.app_host_payment) -> {
                viewPayPage(uriPageMoveListener) {
                    uriPageMoveListener.activity.startActivity(
                        Intent(
                            uriPageMoveListener.activity,
                            PaymentInformationActivity::class.java
                        )
                    )
                }
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_pay_charge) -> {
                viewPayPage(uriPageMoveListener) {
                    SideMenu.SideMenuList.ItemPaymentDeposit.listener.onClickNavigationMovePage(
                        uriPageMoveListener.activity
                    )
                }
                true
            }
            hostName == ResourceUtils.getString(R.string.app_host_web_view) -> {
                // runCatching turns both a missing parameter and a thrown exception into null;
                // getQueryParameter throws for opaque URIs such as mailto:x.
                val url = kotlin.runCatching {
                    uri.getQueryParameter(ResourceUtils.getString(R.string.webview_deeplink_url_parameter_key))
                }.getOrNull()

                if (url == null) {
                    EAPLogger.w("invalid deeplink url parameter format")
                    // A missing URL still counts as handled, so true is returned without opening
                    // anything.
                    true
                } else {
                    // host is null when the parameter is not an absolute URL, for example a bare
                    // path, and a null host matches no allowlist entry below.
                    val host = Uri.parse(url).host
                    EAPLogger.d("app_host_web_view host:" + host)

                    var isAllowUrl = false
                    ResourceUtils.getStringArray(R.array.web_view_link_hosts).forEach {
                        // A host is allowed when it equals an entry or is a subdomain of it. For
                        // the entry example.com, shop.example.com passes the dot-prefixed suffix
                        // check while badexample.com fails. The isAllowUrl guard lets only the
                        // first matching entry start an activity.
                        if (!isAllowUrl && (host == it || (host ?: "").endsWith(".$it"))) {
                            isAllowUrl = true
                            // Reading activity is wrapped so that a throwing getter only logs a
                            // warning.
                            val activity = kotlin.runCatching { uriPageMoveListener.activity }.getOrNull()
                            if (activity == null) {
                                EAPLogger.w("cannnot get uriPageMoveListener's activity")
                            } else {
                                activity.startActivity(BaseWebViewActivity.createIntent(url))
                            }
                        }
                    }

                    if (isAllowUrl.not()) {
                        // A refused URL gets a non-cancelable alert whose positive button
                        // dismisses it; the negative button does nothing.
                        val fragment = AlertDialogFragment.newInstance("表示できませんでした。").apply {
                            setDialogListener(object : AlertDialogFragment.DialogListener {
                                override fun onPositiveButtonClick() {
                                    this@apply.dismiss()
                                }

                                override fun onNegativeButtonClick() {
                                }
                            })

                            isCancelable = false
                        }
                        // The dialog needs a support fragment manager, so for any other Activity
                        // type the refusal shows nothing.
                        if (uriPageMoveListener.activity is AppCompatActivity) {
                            fragment.show(
                                (uriPageMoveListener.activity as AppCompatActivity).supportFragmentManager,
                                fragment.tag
                            )
                        }
                    }

                    true
                }
            }
            else -> {
                false
            }
        }

    override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? {
        return null
    }

    private fun viewPayPage(uriPageMoveListener: UriPageMoveListener, function: () -> Unit) {
        // Without a connected account the user goes to the account connection screen, and this
        // method does not open the requested payment screen afterwards.
        if (LoginManager.isAccountConnected) {
            // The request runs on the io scheduler and delivers on the main thread, so
            // startActivity in the callbacks runs on the UI thread.
            ApiServiceFactory.createServiceFor(MembershipApi::class.java)
                .getMembershipCard()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentSimpleObserver<MembershipCard, ApiResponse<MembershipCard>>(this) {
                    override fun onRequestSuccess(content: MembershipCard) {
                        // Users lacking pay authority are sent to the SSO payment procedure web
                        // page instead of the requested screen.
                        if (content.payAuthority) {
                            function.invoke()
                        } else {
                            uriPageMoveListener.activity.startActivity(
                                BaseWebViewActivity.createSsoIntent(
                                    SsoKey.PAYMENT_PROCEDURE
                                )
                            )
                        }
                    }

                    override fun onRequestError(error: EAPError) {
                    }
                })
        } else {
            uriPageMoveListener.activity.startActivity(
                AccountConnectionActivity.createIntent(
                    isCalledFromWalkThrough = false,
                    isCalledFromDeepLink = false
                )
            )
        }
    }
}
