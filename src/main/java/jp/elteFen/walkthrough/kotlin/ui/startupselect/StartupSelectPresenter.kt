/*
 * Turns the startup page's clicks into view navigation. For account registration it runs
 * LoginManager authorization with a receiver that reports back to the view. Progress that the
 * fragment shows is turned off on success, on an alert, and in handleError before the inherited
 * handling runs.
 */
package jp.elteFen.walkthrough.kotlin.ui.startupselect

import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.manager.LoginManagerApiReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.ui.ApiErrorReceiver

class StartupSelectPresenter(
    override val view: StartupSelectContract.View,
    override var loading: Boolean = false,
    override val apiErrorReceiver: ApiErrorReceiver = view,
) : StartupSelectContract.Presenter {
    override fun onPageStart() {
        // nop
    }

    /**
     * A failed request takes the progress down before the error is shown.
     */
    override fun handleError(error: EAPError, retry: RetryAction?) {
        view.showProgress(false)
        super.handleError(error, retry)
    }

    override fun onClickNext() {
        // Does nothing if the view has no coordinator.
        view.coordinator?.onPageFinished()
    }

    override fun onClickRestorePage() {
        view.moveToRestorePage()
    }

    override fun onClickLoginBtn() {
        view.moveToLoginPage()
    }

    override fun newAccount() {
        view.moveToNewAccountConnection()
    }

    override fun onClickNewAccount() {
        LoginManager.authorize(this, object : LoginManagerApiReceiver {
            override fun registerDeviceTokenFinished() {
                view.showProgress(false)
                // Once the device token is registered, the page advances the same way the next
                // button does.
                onClickNext()
            }

            override fun showAlert(message: String) {
                view.showProgress(false)
                view.showAlert(message)
            }

            override fun errorLoginAlert(error: EAPError) {
            }

            override fun showProgress(viewType: Boolean) {
            }

        })
    }
}
