/*
 * Polls the payment notification API with a stored token while PaymentInformationActivity is in
 * front and reports the outcome to a PaymentReceiver. watchNotification checks its guards and
 * sends one request. A false result schedules the next call through postDelayedWatchNotification
 * on the main looper, while a true result or an error ends the loop. vdToken is shared between the
 * two methods, so setVdToken changes the token used by the next scheduled poll.
 */
package jp.elteFen.app.manager

import android.os.Handler
import android.os.Looper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentSimpleObserver
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.PaymentApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.datamodel.PaymentNotification
import jp.elteFen.membership.ui.payment.information.PaymentInformationActivity

object PaymentManager : ApiReceiver {

  override var loading: Boolean = false

  /**
   * Delay in milliseconds before the next poll. With 3000, requests come about every three seconds
   * plus the time each request takes.
   */
  private const val POLING_INTERVAL = 3000L

  private var vdToken: String? = null

  internal var service: PaymentApi? = null

  fun setVdToken(token: String) {
    vdToken = token
  }

  fun watchNotification(vdToken: String, receiver: PaymentReceiver) {
    if (loading) return
    if (vdToken.isEmpty()) return
    this.vdToken = vdToken
    // With no activity in front, the poll is retried after the interval rather than stopped.
    MyApplication.getInstance().currentActivity ?: run {
      EAPLogger.d("restart")
      postDelayedWatchNotification(receiver)
      return
    }
    // Leaving the payment screen ends polling and clears the application's watch flag, and no
    // request is sent.
    if (MyApplication.getInstance().currentActivity !is PaymentInformationActivity) {
      EAPLogger.d("stop")
      MyApplication.getInstance().isOnWatchPayment = false
      return
    }
    service = ApiServiceFactory.createServiceFor(PaymentApi::class.java)
    loading = false
    service!!.notification(this.vdToken ?: "")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : ApiResponseSingleContentSimpleObserver<PaymentNotification, ApiResponse<PaymentNotification>>(this) {

          override fun onRequestSuccess(content: PaymentNotification) {
            EAPLogger.d("onRequestSuccess : $content")
            // A false result schedules another poll; a true one reports success and schedules
            // nothing more.
            if (!content.result) {
              postDelayedWatchNotification(receiver)
            } else {
              receiver.onPaymentSuccess(content)
            }
          }

          override fun onRequestError(error: EAPError) {
            EAPLogger.d("onRequestError : ${error.message}")
            (error as? EAPError.ApiError)?.let {
              when (it.id) {
                // Account-state errors force a logout instead of reaching the receiver. No error
                // path reschedules a poll, so the watch ends here.
                EAPError.ApiErrorId.ACCOUNT_STATE -> {
                  MyApplication.getInstance().isOnWatchPayment = false
                  MyApplication.getInstance().forceLogout(it.message)
                }
                else -> receiver.onPaymentError(error)
              }
            } ?: run {
              // Errors that are not API errors go straight to the receiver.
              receiver.onPaymentError(error)
            }
          }

          override fun onRequestComplete() {
            EAPLogger.d("onRequestComplete")
            // Clearing loading here lets the next scheduled watchNotification pass its first
            // guard.
            service = null
            loading = false
          }

        })
  }

  internal fun postDelayedWatchNotification(receiver: PaymentReceiver) {
    // The delayed call runs on the main thread and reads vdToken when it fires; if vdToken is
    // null, the empty string is stopped by the isEmpty guard.
    Handler(Looper.getMainLooper()).postDelayed({
      watchNotification(vdToken ?: "", receiver)
    }, POLING_INTERVAL)
  }

}
