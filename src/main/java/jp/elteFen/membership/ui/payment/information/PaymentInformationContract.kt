/*
 * Declares the presenter and view interfaces for the payment barcode screen. The presenter also
 * receives single API results and the view receives API errors. The fragment implements View,
 * calls the presenter from its lifecycle callbacks, and the presenter drives the timer, progress
 * and brightness through the view methods.
 */
package jp.elteFen.membership.ui.payment.information

import java.util.Calendar
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.PaymentInformation

object PaymentInformationContract {
    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onCreate()
        fun onViewCreated()
        fun onClickUpdateButton(view: android.view.View)
        /**
         * The returned Calendar is both shown as mm:ss and passed to barcodeAvailable, so one
         * value decides the display and the availability.
         */
        fun calculateTime(): Calendar
        fun onStart()
        fun onStop()
        fun barcodeAvailable(time: Calendar): Boolean
    }

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        fun subscribeEvents()
        fun setInformation(information: PaymentInformation)
        fun startTimerIfNeeded()
        fun stopTimer()
        fun refreshInformation(time: Calendar)
        fun showProgress()
        fun hideProgress()
        fun toggleScreenBrightness()
        fun resetScreenBrightness()

        /**
         * The fragment declares this lateinit, so it must be assigned before anything reads it.
         */
        var baseDate: Calendar
    }
}
