/*
 * Adds analytics screen and event reporting to a data-binding fragment: the screen set through
 * setScreen is sent to the application's tracking manager each time the fragment resumes, and
 * again when setScreen changes the name while resumed. The started flag, true only between
 * onResume and onPause, gates the sends from setScreen.
 */
package jp.elteFen.core.ui.kotlin

import androidx.databinding.ViewDataBinding
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.googlefirebaseanalytics.GAEvent

abstract class BasicFragment<B : ViewDataBinding> : ViewDataBindingFragment<B>() {
    private var screenName: String? = null
    private var screenView: ScreenView? = null
    private var started: Boolean = false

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
     * Gates on isVisible rather than started, so it can send while the fragment is shown but
     * paused, or skip while it is resumed but hidden.
     */
    protected fun sendScreenNameIfVisible() {
        if (isVisible) {
            sendScreenNameIfAvailable()
        }
    }

    private fun sendScreenNameIfAvailable() {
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

    private fun sendScreenName(screenView: ScreenView) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingPage(screenView)
    }

    protected fun setScreen(screenName: String, screenView: ScreenView, forceSet: Boolean = false) {
        val needUpdate = this.screenName != screenName || forceSet
        this.screenName = screenName
        this.screenView = screenView
        // Example: setScreen("A", v) before onResume only stores the values, and the next onResume
        // sends them; calling setScreen("A", v2) while resumed sends nothing unless forceSet is
        // true.
        if (needUpdate && started) {
            sendScreenNameIfAvailable()
        }
    }

    @Suppress("unused")
    protected fun sendEvent(ga: GAEvent, ea: Event) {
        sendEvent(ga)
        sendEvent(ea)
    }

    private fun sendEvent(event: GAEvent) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingEvent(event)
    }

    private fun sendEvent(event: Event) {
        EAPBaseApplication.getGAManagerInterface()
            .trackingEvent(event)
    }
}
