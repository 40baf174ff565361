/*
 * Declares the view and presenter pair for the walkthrough's startup choice page. The presenter
 * receives page and click events and also takes single API results. The view carries out the
 * navigation that follows, to the restore, login or new-account screens.
 */
package jp.elteFen.walkthrough.kotlin.ui.startupselect

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughPageViewInterface

object StartupSelectContract {
    interface View : WalkThroughPageViewInterface, ApiErrorReceiver, ViewInterface<View, Presenter> {
        fun moveToRestorePage()

        fun moveToLoginPage()

        fun moveToNewAccountConnection()
    }

    interface Presenter : PresenterInterface<View, Presenter>, ApiSingleReceiver {
        fun onPageStart()

        fun onClickNext()

        fun onClickRestorePage()

        fun onClickLoginBtn()

        fun newAccount()

        fun onClickNewAccount()
    }
}
