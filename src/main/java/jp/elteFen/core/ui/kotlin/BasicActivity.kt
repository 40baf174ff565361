/*
 * Adds analytics reporting to ActivityBase: a subclass records a screen name and ScreenView
 * through setScreen, and both are sent to the application's tracking manager on every onStart and
 * whenever setScreen changes the name. Events are forwarded the same way, with one GAEvent and one
 * Event per call.
 */
package jp.elteFen.core.ui.kotlin

import androidx.databinding.ViewDataBinding
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.googlefirebaseanalytics.GAEvent

abstract class BasicActivity<B : ViewDataBinding> : ActivityBase<B>() {
    private var screenName: String? = null
    private var screenView: ScreenView? = null

    override fun onStart() {
        super.onStart()
        sendScreenNameIfAvailable()
    }

    /**
     * Re-sends the stored screen only while the activity is between onStart and onStop.
     */
    protected fun sendScreenNameIfRunning() {
        if (isRunning) {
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

    protected fun setScreen(screenName: String, screenView: ScreenView, forceSet: Boolean = false) {
        // Sends only when the name differs from the stored one or forceSet is true; a new
        // ScreenView with the same name is stored but not sent until the next onStart. Unlike the
        // fragments, this sends even while the activity is stopped.
        val needUpdate = this.screenName != screenName || forceSet
        this.screenName = screenName
        this.screenView = screenView
        if (needUpdate) {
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
