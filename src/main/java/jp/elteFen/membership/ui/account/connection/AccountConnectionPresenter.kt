/*
 * Presenter for an account-connection screen: most actions only forward to navigation methods on
 * the view, while register sends an id and password sign-in request through the SMS login API. The
 * request runs on the IO scheduler, and its result is handled on the Android main thread by an
 * observer built with this presenter. On success, the returned code, token, customer id and app
 * configurations are written to shared preferences before the view opens the SMS web view.
 */
package jp.elteFen.membership.ui.account.connection

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.SMSLoginApi
import jp.elteFen.core.EAPError
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.signInInformation
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.SMSLogin
import jp.elteFen.datamodel.SsoSMSParams
import jp.elteFen.datamodel.extensions.putAppConfigurations
import jp.elteFen.datamodel.extensions.putSsoSMSParams

class AccountConnectionPresenter(
        override val view: AccountConnectionContract.View,
        override var loading: Boolean = false,
        override val apiErrorReceiver: ApiErrorReceiver = view as ApiErrorReceiver,
        private val smsLoginService: SMSLoginApi = ApiServiceFactory.createServiceFor(SMSLoginApi::class.java)
) : AccountConnectionContract.Presenter {

    override fun onViewCreated() {
        view.setupViews()
    }

    override fun newAccount() {
        view.moveToNewAccountConnection()
    }

    override fun register(id: String, password: String, fromWalkThroughPage: Boolean) {
        val information = signInInformation(id, password)

        smsLoginService.login(information)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(object : ApiResponseSingleContentObserver<SMSLogin, ApiResponse<SMSLogin>>(this) {
                    override fun onRequestSuccess(content: SMSLogin) {
                        // Requires the SharedPreferencesManager instance to exist, since !! throws
                        // on null.
                        SharedPreferencesManager.getInstance()!!.run {
                            putSsoSMSParams(SsoSMSParams(content.code, content.ecAuthToken, content.customerId))
                            putAppConfigurations(content.appConfigurations)
                        }
                        // Runs only after both preference writes above, so the stored SSO params
                        // and configurations are already in place when the web view is requested.
                        view.showSMSWebView()
                    }

                    override fun onRequestError(error: EAPError) {
                        // Only invalid-parameter API errors become an alert here, and
                        // error.message must be non-null for them. All other errors go to the
                        // observer's default handling.
                        if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.INVALID_PARAMETERS) {
                            view.showAlert(error.message!!)
                        } else {
                            super.onRequestError(error)
                        }
                    }
                })
    }

    override fun passwordRemainder() {
        view.moveToAccountConnectionPasswordRemainder()
    }

    override fun moveToHelp() {
        view.moveToAccountConnectionHelp()
    }

}
