/*
 * Sends the SMS completion parameters to the server through a Retrofit service and reports the
 * outcome to the caller's Callback. The request is subscribed on the io scheduler, and its result
 * is observed on the Android main thread. On success, the returned Authorize is stored as the
 * logged-in account before the callback is told. On error, an account-state error forces a logout,
 * an invalid-parameters error goes to the callback, and any other error is handled by the base
 * observer.
 */
package jp.elteFen.api.manager

import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.SMSCompleteApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.EAPError
import jp.elteFen.datamodel.Authorize
import jp.elteFen.datamodel.SsoSMSParams

object SMSCompleteManager : ApiReceiver {
    /**
     * Required by ApiReceiver; this object is passed to the observer as its receiver.
     */
    override var loading: Boolean = false

    interface Callback {
        fun onSuccess()
        fun onFailed(error: EAPError)
    }

    fun smsComplete(smsCompleteInformation: SsoSMSParams, listener: Callback) {
        ApiServiceFactory.createServiceFor(SMSCompleteApi::class.java)
            .loginComplete(smsCompleteInformation)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeOn(Schedulers.io())
            .subscribe(object :
                ApiResponseSingleContentSimpleObserver<Authorize, ApiResponse<Authorize>>(this) {
                override fun onRequestSuccess(content: Authorize) {
                    // The account is saved before onSuccess so the callback runs with the new
                    // account already stored.
                    LoginManager.saveAccount(content, true)
                    listener.onSuccess()
                }

                override fun onRequestError(error: EAPError) {
                    if (error is EAPError.ApiError && error.id == EAPError.ApiErrorId.ACCOUNT_STATE) {
                        MyApplication.getInstance()
                            .forceLogout(error.message)
                    } else if (error is EAPError.ApiError &&  error.id == EAPError.ApiErrorId.INVALID_PARAMETERS) {
                        listener.onFailed(error)
                    } else {
                        // Errors that reach this branch never call listener.onFailed, so the
                        // caller gets no failure callback for them.
                        super.onRequestError(error)
                    }
                }
            })
    }

}
