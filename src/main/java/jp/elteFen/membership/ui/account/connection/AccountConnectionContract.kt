/*
 * Defines the contract for the account connection screen. The fragment implements View and creates
 * AccountConnectionPresenter as its Presenter. View lists what the screen can be told to show or
 * open, and Presenter lists the user actions the screen forwards.
 */
package jp.elteFen.membership.ui.account.connection

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver

object AccountConnectionContract {
    interface View : ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun setupViews()
        fun showSMSWebView()
        fun moveToAccountConnectionPasswordRemainder()
        fun moveToAccountConnectionHelp()
        fun moveToNewAccountConnection()
        fun accountConnectionSuccess()
        override fun showAlert(message: String)
    }

    interface Presenter : ApiSingleReceiver, PresenterInterface<View, Presenter> {
        fun onViewCreated()
        /**
         * id and password arrive exactly as typed, with no trimming.
         */
        fun register(id: String, password: String, fromWalkThroughPage: Boolean)
        fun passwordRemainder()
        fun moveToHelp()
        fun newAccount()
    }
}
