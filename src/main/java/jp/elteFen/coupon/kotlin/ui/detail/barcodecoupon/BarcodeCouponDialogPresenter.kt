/*
 * Turns the dialog's lifecycle and click events into view calls and holds no state of its own
 * beyond the view reference.
 */
package jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon

import jp.elteFen.datamodel.UsageRule

class BarcodeCouponDialogPresenter(override val view: BarcodeCouponDialogContract.View)
    : BarcodeCouponDialogContract.Presenter {

    override fun onStart() {
        view.setupViews()
    }

    override fun onResume() {
        view.makeScreenBrighter()
    }

    override fun onPause() {
        view.unsetScreenBrightness()
    }

    override fun onClickClose() {
        // An UNLIMITED coupon gets its own close warning; every other usage rule gets the default
        // message.
        if (view.coupon.usageRule == UsageRule.UNLIMITED) {
            view.showCloseConfirmationMessageUnlimited()
        } else {
            view.showCloseConfirmationMessage()
        }
    }

    override fun onClickConfirmYes() {
        view.close()
    }
}
