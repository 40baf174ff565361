/*
 * Prepares SSO page loads for the view given to setView, which must be called before ssoLoadUrl.
 * Without a stored EC auth token the page is posted at once. Otherwise the token is first extended
 * through the membership API and saved, and the SSO body is rebuilt before posting. Errors from
 * the extension either force a logout or show the token error dialog, and URL override decisions
 * go to WebViewUriActionUseCase.
 */
package jp.elteFen.webview.ui.base

import android.net.Uri
import androidx.annotation.VisibleForTesting
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.extensions.getSsoSetting
import jp.elteFen.webview.domain.usecase.WebViewUriActionUseCase

/**
 * Contract -> View -> Presenter -> Model の流れなので Presenter 経由で Model の API を呼べる.
 */
class BaseWebViewPresenter(
    @VisibleForTesting
    val apiErrorReceiver: ApiErrorReceiver,
    @VisibleForTesting
    private val service: MembershipApi = ApiServiceFactory.createServiceFor(
        MembershipApi::class.java
    ),
    override var loading: Boolean = false
) : BaseWebViewContract.Presenter {
    /**
     * {@link BaseWebViewContract.View}
     */
    lateinit var baseWebView: BaseWebViewContract.View

    /**
     * Contract.View のセット
     */
    override fun setView(contractView: BaseWebViewContract.View) {
        baseWebView = contractView
    }

    /**
     * shouldOverrideUrlLoadingAction()の判定
     */
    override fun shouldOverrideUrlLoadingAction(listener: UriPageMoveListener, uri: Uri): Boolean {
        return WebViewUriActionUseCase
            .uriPageMoveManagerAction(listener, uri)
    }

    /**
     * ECAuthToken があれば延長してから、なければそのまま webview に POST で Load
     */
    override fun ssoLoadUrl(ssoUrl: String, ssoBodyParam: String?, ssoKeyName: String?) {
        val token = SharedPreferencesManager.getInstance().ecAuthToken

        // A null, empty or whitespace-only token skips the extension and posts the body the caller
        // passed.
        if (token == null || token.isBlank()) {
            baseWebView.loadPostUrl(ssoUrl, ssoBodyParam)
            return
        }

        // The request runs on the io scheduler and its callbacks on the main thread, where the
        // view can be updated. The observer reports to this presenter as its ApiReceiver.
        service.getEcTokensExtend()
            .observeOn(
                AndroidSchedulers.mainThread()
            )
            .subscribeOn(
                Schedulers.io()
            )
            .subscribe(object : ApiResponseSingleContentSimpleObserver<Membership.EcAuthToken, ApiResponse<Membership.EcAuthToken>>(this) {
                // Starts as the caller's body, so a null key name, or one matching no SsoKey,
                // posts that body unchanged.
                var workBodyParam: String? = ssoBodyParam
                override fun onRequestSuccess(content: Membership.EcAuthToken) {
                    EAPLogger.d("ecAuthToken extended")
                    // Only the new token is saved; the other four fields are passed as null.
                    SharedPreferencesManager.getInstance().putECAuthData(
                        content.ecAuthToken,
                        null,
                        null,
                        null,
                        null
                    )

                    // The payment key name takes the payment body, and any other name is checked
                    // against every SsoKey value. A matching key whose setting or SSO information
                    // is missing throws IllegalArgumentException inside this callback.
                    if (SsoKey.PAYMENT_CHARGE.keyName == ssoKeyName) {
                        workBodyParam = LoginManager.generatePaySsoBodyParams()
                    } else {
                        SsoKey.values().forEach {
                            if (it.keyName == ssoKeyName) {
                                val ssoSetting = SharedPreferencesManager.getInstance().getSsoSetting(it)
                                    ?: throw IllegalArgumentException()
                                val ssoInformation = ssoSetting.ssoInformation
                                    ?: throw IllegalArgumentException()

                                workBodyParam = LoginManager.generateSsoBodyParams(
                                    ssoInformation.domain,
                                    ssoInformation.path,
                                    it
                                )
                            }
                        }
                    }

                    baseWebView.loadPostUrl(ssoUrl, workBodyParam)
                }

                override fun onRequestError(error: EAPError) {
                    // An account-state error logs the user out with the error message and stops
                    // here. An invalid token parameter error opens the dialog, and other errors
                    // get no action in this method.
                    if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                        MyApplication.getInstance().forceLogout(error.message)
                        return
                    }

                    // invalid_wptk_parameter
                    if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.INVALID_PTK) {
                        baseWebView.showWPtkErrorDialog(error)
                    }
                }
            })
    }
}
