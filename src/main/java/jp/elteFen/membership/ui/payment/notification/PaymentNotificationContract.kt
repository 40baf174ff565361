/*
 * Pairs the payment notification view and presenter; the view receives API errors and exposes
 * setupViews for the presenter's onViewCreated hook.
 */
package jp.elteFen.membership.ui.payment.notification

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver

object PaymentNotificationContract {

    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {

        fun setupViews()

    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {

        fun onViewCreated()

    }

}
