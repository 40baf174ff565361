/*
 * Defines the presenter and view interfaces for the barcode coupon dialog: the presenter receives
 * lifecycle and click events, and the view exposes the coupon plus the UI actions the presenter
 * drives.
 */
package jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon

import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.datamodel.Coupon

object BarcodeCouponDialogContract {
    interface Presenter : PresenterInterface<View, Presenter> {
        fun onStart()

        fun onClickClose()

        fun onClickConfirmYes()

        fun onResume()

        fun onPause()
    }

    interface View : ViewInterface<View, Presenter> {
        val coupon: Coupon

        fun setupViews()

        fun makeScreenBrighter()

        fun unsetScreenBrightness()

        /**
         * The presenter picks this or the unlimited variant from the coupon's usage rule.
         */
        fun showCloseConfirmationMessage()

        fun showCloseConfirmationMessageUnlimited()

        fun close()
    }
}
