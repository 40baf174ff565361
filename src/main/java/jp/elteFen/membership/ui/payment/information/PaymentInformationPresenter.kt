/*
 * Runs the payment information screen. When the view is created, it subscribes the view's events
 * and requests payment information with the stored auth token; the request runs on an IO thread
 * and its result is delivered on the main thread. On success it sets the view's base date to the
 * payment expiration, starts the timer, shows the content and starts watching notifications for
 * the returned token. calculateTime and barcodeAvailable turn the time left until that base date
 * into a countdown, and onStop stops the timer and restores screen brightness.
 */
package jp.elteFen.membership.ui.payment.information

import android.view.View
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.Calendar
import jp.elteFen.api.handler.kotlin.ApiResponseSingleContentObserver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.PaymentApi
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.app.MyApplication
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.PaymentInformation

class PaymentInformationPresenter(override val view: PaymentInformationContract.View) :
        PaymentInformationContract.Presenter {

    override var loading: Boolean = false

    /**
     * The view must also implement ApiErrorReceiver, or reading this property throws
     * ClassCastException.
     */
    override val apiErrorReceiver: ApiErrorReceiver
        get() = view as ApiErrorReceiver

    private val service = ApiServiceFactory.createServiceFor(PaymentApi::class.java)

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onViewCreated() {
        view.subscribeEvents()
        loadInformation()
    }

    override fun onStop() {
        view.stopTimer()
        view.resetScreenBrightness()
    }

    override fun onClickUpdateButton(button: View) {
        loadInformation()
    }

    override fun calculateTime(): Calendar {
        val baseCalendar = view.baseDate
        val calendar = Calendar.getInstance()
        // Example: a base date 90000 ms ahead of now gives 90000, while a base date in the past
        // gives a negative value that is clamped to 0.
        var diffTime = baseCalendar.timeInMillis - calendar.timeInMillis
        diffTime = if (diffTime < 0) 0 else diffTime
        val resultCalendar = Calendar.getInstance()
        // The Calendar holds a duration stored as milliseconds since the epoch, so only
        // timeInMillis is plainly meaningful and its date fields depend on the time zone.
        resultCalendar.timeInMillis = diffTime
        return resultCalendar
    }

    /**
     * Checks whether the Calendar from calculateTime holds any remaining milliseconds. A zero
     * remaining time always gives false.
     */
    override fun barcodeAvailable(time: Calendar): Boolean {
        return time.timeInMillis > 0
    }

    /// --- Private Methods

    private fun loadInformation() {
        loading = false

        view.showProgress()
        // A missing token falls back to an empty string rather than skipping the request.
        service.information(SharedPreferencesManager.getInstance().ecAuthToken ?: "")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ApiResponseSingleContentObserver<PaymentInformation, ApiResponse<PaymentInformation>>(this) {
                    override fun onRequestSuccess(content: PaymentInformation) {
                        // The expiration must become the base date before startTimerIfNeeded,
                        // because calculateTime measures from it.
                        view.baseDate = Calendar.getInstance().apply {
                            time = content.payment.expiration
                        }
                        view.startTimerIfNeeded()
                        view.setInformation(content)
                        // watch payment notification
                        MyApplication.getInstance().watchPaymentNotification(content.payment.vdToken)
                    }

                    override fun onRequestComplete() {
                        view.hideProgress()
                    }

                    override fun onRetryAction(): RetryAction {
                        // A retry calls loadInformation again, which shows progress again and
                        // sends the same request.
                        return RetryAction {
                            loadInformation()
                        }
                    }
                })

    }

}
