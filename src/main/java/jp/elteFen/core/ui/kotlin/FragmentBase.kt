/*
 * Base fragment for the presenter pattern: it creates its presenter in onCreate, reports the
 * screen set through setScreen to the application's tracking manager on resume and on name changes
 * while resumed, and implements ApiErrorReceiver with snackbars and dialogs. Each dialog method
 * first checks that the fragment is added and that the fragment manager it uses has not saved its
 * state; otherwise it shows nothing. URLs pass through replaceWithUserCode before being opened in
 * another app or a custom tab.
 */
package jp.elteFen.core.ui.kotlin

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.R
import jp.elteFen.core.RetryAction
import jp.elteFen.core.presentation.kotlin.PresenterInterface
import jp.elteFen.core.presentation.kotlin.ViewInterface
import jp.elteFen.core.toolkit.customtabsclient.ChromeCustomTabsHelper
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.net.replaceWithUserCode
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.snackbar.SnackbarManager
import jp.elteFen.googlefirebaseanalytics.GAEvent

abstract class FragmentBase<V : ViewInterface<V, P>, P : PresenterInterface<V, P>, B : ViewDataBinding> :
    ViewDataBindingFragment<B>(), ApiErrorReceiver {
    private var screenName: String? = null
    private var screenView: ScreenView? = null
    private var started: Boolean = false

    /**
     * Assigned in onCreate, so reading it earlier throws because it is lateinit; only this class
     * can replace it.
     */
    lateinit var presenter: P
        private set

    protected abstract fun createPresenter(): P

    /**
     * Swaps in a fresh presenter from createPresenter; the old instance is no longer referenced
     * here, so any state it held is not carried over.
     */
    protected fun refreshPresenter() {
        presenter = createPresenter()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter = createPresenter()
    }

    override fun onResume() {
        super.onResume()
        started = true
        sendScreenNameIfAvailable()
    }

    override fun onPause() {
        started = false
        super.onPause()
    }

    /**
     * Starts an ACTION_VIEW intent for the rewritten URI; startActivity throws if no activity can
     * handle it.
     */
    fun openUrlScheme(url: Uri) {
        startActivity(
            Intent(
                Intent.ACTION_VIEW,
                url.replaceWithUserCode()
            )
        )
    }

    open fun openWebSite(uri: Uri) {
        ChromeCustomTabsHelper
            .createCustomTabsIntent(requireContext())
            .launchUrl(requireContext(), uri.replaceWithUserCode())
    }

    /**
     * Open, so a subclass can change what is sent on resume and from setScreen.
     */
    protected open fun sendScreenNameIfAvailable() {
        screenName?.let {
            sendScreenName(it)
        }
        screenView?.let {
            sendScreenView(it)
        }
    }

    private fun sendScreenName(screenName: String) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingPage(screenName)
    }

    private fun sendScreenView(screenView: ScreenView) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingPage(screenView)
    }

    @Suppress("unused")
    protected fun sendScreen(screenName: String, screenView: ScreenView) {
        sendScreenName(screenName)
        sendScreenView(screenView)
    }

    /**
     * The stored values are always replaced, but a send happens only while resumed and only when
     * the name changed or forceSet is true; otherwise the next onResume sends them.
     */
    protected fun setScreen(screenName: String, screenView: ScreenView, forceSet: Boolean = false) {
        val needUpdate = this.screenName != screenName || forceSet
        this.screenName = screenName
        this.screenView = screenView
        if (needUpdate && started) {
            sendScreenNameIfAvailable()
        }
    }

    /**
     * Public, unlike in BasicFragment, so other classes can report a GAEvent and an Event in one
     * call.
     */
    fun sendEvent(ga: GAEvent, ea: Event) {
        sendEvent(ga)
        sendEvent(ea)
    }

    private fun sendEvent(event: GAEvent) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingEvent(event)
    }

    protected fun sendEvent(event: Event) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingEvent(event)
    }

    /**
     * Looks up coordinator_layout in the host activity on each call; when
     * SnackbarManager.getInstance returns null, nothing is shown. With a retry action, the
     * snackbar gets a button labelled with the retry string that calls retry().
     */
    override fun showSnackbar(message: String, retry: RetryAction?) {
        val activity = activity
        if (isAdded && activity != null) {
            if (retry == null) {
                SnackbarManager.getInstance()?.show(
                    activity.findViewById(R.id.coordinator_layout),
                    message
                )
            } else {
                SnackbarManager.getInstance()
                    ?.show(
                        activity.findViewById(R.id.coordinator_layout),
                        message,
                        SnackbarManager.Action(ResourceUtils.getString(R.string.retry)) { retry.retry() }
                    )
            }
        }
    }

    override fun showAlert(message: String) {
        if (!isAdded || childFragmentManager.isStateSaved) {
            // addFragmentされていないとDialogの表示に失敗するので、何もしません。
            EAPLogger.w("[showAlert] fragment is not attached: $message")
            return
        }
        // The dialog is hosted by childFragmentManager, so it belongs to this fragment rather than
        // to its parent.
        val fragment = AlertDialogFragment.newInstance(message)
        fragment.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                fragment.dismiss()
            }

            override fun onNegativeButtonClick() {}
        })
        // Not cancelable, so the way out is the positive button, whose listener dismisses the
        // dialog.
        fragment.isCancelable = false
        fragment.show(childFragmentManager, fragment.tag)
    }

    override fun showMaintenanceAlert(message: String) {
        // Unlike showAlert, this shows the dialog through the manager that holds this fragment,
        // which is null when the fragment is not associated with one.
        val fragmentManager = fragmentManager
        if (isAdded && fragmentManager != null && !fragmentManager.isStateSaved) {
            // Non-cancelable, and neither listener dismisses it.
            AlertDialogFragment.newInstance(
                null, message, null, null,
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {}
                    override fun onNegativeButtonClick() {}
                }
            ).apply {
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
    }

    override fun showRestartApplicationAlert(message: String) {
        val activity = activity
        val fragmentManager = fragmentManager
        // The application-wide isAccountStateDialog flag stops a second restart alert from any
        // fragment; it is set before showing and cleared when the alert's button logs out. A stopped
        // manager (a tab left behind) can show no dialog: it leaves the alert to the shown screen.
        if (isAdded && activity != null && fragmentManager != null && !fragmentManager.isStateSaved && !EAPBaseApplication.getInstance().isAccountStateDialog) {
            EAPBaseApplication.getInstance().isAccountStateDialog = true
            AlertDialogFragment.newInstance(
                null, message, null, null,
                object : AlertDialogFragment.DialogListener {
                    override fun onPositiveButtonClick() {
                        EAPBaseApplication.getInstance().isAccountStateDialog = false
                        EAPBaseApplication.getInstance().forceLogout(null)
                    }

                    override fun onNegativeButtonClick() {}
                }
            ).apply {
                isCancelable = false
                show(fragmentManager, tag)
            }
        }
    }

    override fun checkForceUpdate() {
        EAPBaseApplication.getInstance().checkForceUpdate()
    }
}
