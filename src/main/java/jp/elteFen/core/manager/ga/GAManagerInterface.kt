/*
 * Overloads are chosen by argument type: String names and GAEvent or category/action events on one
 * side, ScreenView and Event objects on the other, which GAManager routes to different clients.
 */
package jp.elteFen.core.manager.ga

import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.ScreenView
import jp.elteFen.googlefirebaseanalytics.GAEvent

/**
 * Sends screens and events to the analytics services.
 */
interface GAManagerInterface {
    fun trackingPage(screenName: String)
    fun trackingPage(screenView: ScreenView)
    fun trackingEvent(event: GAEvent)
    fun trackingEvent(event: Event)
    fun trackingEvent(category: String, action: String, label: String?, value: Long?)
    fun flush()
}
