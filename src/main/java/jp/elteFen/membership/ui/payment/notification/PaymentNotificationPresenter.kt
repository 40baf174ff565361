/*
 * A minimal presenter: it reports API errors to the view itself and forwards onViewCreated to
 * setupViews.
 */
package jp.elteFen.membership.ui.payment.notification

import jp.elteFen.core.ui.ApiErrorReceiver

class PaymentNotificationPresenter(override val view: PaymentNotificationContract.View) : PaymentNotificationContract.Presenter {

    override var loading = false

    override val apiErrorReceiver: ApiErrorReceiver = view

    override fun onViewCreated() {
        view.setupViews()
    }

}
