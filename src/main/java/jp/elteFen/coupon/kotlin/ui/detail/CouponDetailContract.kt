/*
 * Declares both sides of the coupon detail view–presenter pair. The view shows confirmation and
 * result dialogs, the barcode and the use-button state, and it reports usage analytics. The
 * presenter receives the view-created and click events and also acts as an API result receiver.
 * CouponDetailFragment implements View and creates CouponDetailPresenter as its presenter.
 */
package jp.elteFen.coupon.kotlin.ui.detail

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.datamodel.Coupon

object CouponDetailContract {

    interface View : ViewInterface<View, Presenter>, ApiErrorReceiver {
        var coupon: Coupon?

        fun setupViews()

        fun showUseUnlimitedConfirmationDialog()

        fun showUseConfirmationDialog()

        fun showUsedMessageDialogAndFinish(message: String)

        fun showUnavailableBarcodeErrorMessage()

        fun showBarcodeCoupon()

        fun setButtonEnable(enable: kotlin.Boolean)

        fun sendUseCouponEvent(coupon: Coupon)
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onViewCreated(couponId: Long?)

        fun onClickCoupon()

        fun onClickAccept()
    }
}
