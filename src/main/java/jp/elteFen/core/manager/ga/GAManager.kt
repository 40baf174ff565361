/*
 * Fans tracking calls out to two clients installed by the chained setters. String page names and
 * category/action events go to the Google Analytics client, while screen views and Event objects
 * go to EngagementAnalytics. A GAEvent is unpacked into the four-argument event. App events such
 * as install, login, logout, new user and in store go to both under category "app", and user ids,
 * dimensions and properties are forwarded the same way.
 */
package jp.elteFen.core.manager.ga

import jp.co.lanches.engagementanalytics.EngagementAnalytics
import jp.co.lanches.engagementanalytics.Event
import jp.co.lanches.engagementanalytics.Ext
import jp.co.lanches.engagementanalytics.ScreenView
import jp.co.lanches.engagementanalytics.UserInfo
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.googlefirebaseanalytics.GAEvent
import jp.elteFen.googlefirebaseanalytics.GoogleAnalyticsClient

/**
 * Sends page names and GA events to Google Analytics (Firebase) and screen views and events to
 * EngagementAnalytics. Either client may be missing; its part is then skipped.
 */
open class GAManager : GAManagerInterface {
    private var googleAnalyticsClient: GoogleAnalyticsClient? = null
    private var engagementAnalytics: EngagementAnalytics? = null

    /**
     * Returns this so both clients can be set in one chain; calling it again replaces the client.
     */
    fun setGoogleAnalyticsClient(client: GoogleAnalyticsClient): GAManager {
        googleAnalyticsClient = client
        return this
    }

    fun setEngagementAnalytics(analytics: EngagementAnalytics): GAManager {
        engagementAnalytics = analytics
        return this
    }

    override fun trackingPage(screenName: String) {
        // The current activity is read at send time, and the ?. passes null as the activity when
        // the application instance is null.
        googleAnalyticsClient?.sendScreenName(EAPBaseApplication.getInstance()?.currentActivity, screenName)
    }

    override fun trackingPage(screenView: ScreenView) {
        engagementAnalytics?.sendScreenView(screenView)
    }

    override fun trackingEvent(event: GAEvent) {
        trackingEvent(event.category, event.action, event.label, event.value)
    }

    override fun trackingEvent(event: Event) {
        engagementAnalytics?.sendEvent(event)
    }

    override fun trackingEvent(category: String, action: String, label: String?, value: Long?) {
        googleAnalyticsClient?.sendEvent(category, action, label, value)
    }

    override fun flush() {
        engagementAnalytics?.flush()
    }

    /**
     * The card id identifies the user to GA, the token to EngagementAnalytics.
     */
    fun setUserCode(cardId: String, token: String) {
        googleAnalyticsClient?.setUserId(cardId)
        engagementAnalytics?.userInfo = EngagementAnalytics.tokenToEngagementAnalyticsUser(token)
    }

    fun clearUserCode() {
        googleAnalyticsClient?.setUserId(null)
        // Clearing gives EngagementAnalytics an empty UserInfo rather than null, while GA gets a
        // null user id.
        engagementAnalytics?.userInfo = UserInfo()
    }

    /**
     * Gives false when there is no GA client.
     */
    fun hasCustomDimension(index: Int): Boolean = googleAnalyticsClient?.hasCustomDimension(index) ?: false

    fun startNewSession(clearCustomDimensions: Boolean) {
        googleAnalyticsClient?.startNewSession(clearCustomDimensions)
    }

    fun setCustomDimension(index: Int, value: String) {
        googleAnalyticsClient?.setCustomDimension(index, value)
    }

    fun setOneTimeCustomDimension(index: Int, value: String) {
        googleAnalyticsClient?.setOneTimeCustomDimension(index, value)
    }

    fun setFavoriteStoresProperty(favoriteStoreCodes: List<String>) {
        // Codes are sorted before joining, so ["b", "a"] and ["a", "b"] both send "a,b", and the
        // same stores in any order give the same value.
        googleAnalyticsClient?.setProperty(PROPERTY_FAVORITE_STORES, favoriteStoreCodes.sorted().joinToString(","))
    }

    /**
     * The vos parameter of an opened URI: which campaign brought the user in.
     */
    fun setCustomDimensionVos(vos: String) {
        googleAnalyticsClient?.setProperty(PROPERTY_VOS, vos)
    }

    fun setExtraValue(type: Ext.Type, value: String?) {
        engagementAnalytics?.setExtraValue(type, value)
    }

    fun sendInStoreEvent(storeCode: String) = sendAppEvent(ACTION_IN_STORE, storeCode)

    fun sendInstallEvent() = sendAppEvent(ACTION_INSTALL)

    fun sendLoginEvent() = sendAppEvent(ACTION_LOGIN)

    fun sendLogoutEvent() = sendAppEvent(ACTION_LOGOUT)

    fun sendNewUserEvent() = sendAppEvent(ACTION_NEW_USER)

    private fun sendAppEvent(action: String, label: String? = null) {
        // Each app event goes to GA with no value and to EngagementAnalytics as an Event with the
        // same category, action and label; for example, sendInStoreEvent("S1") sends
        // app/in_store/S1 to both.
        trackingEvent(CATEGORY_APP, action, label, null)
        trackingEvent(Event(CATEGORY_APP, action, label))
    }

    companion object {
        private const val CATEGORY_APP = "app"
        private const val ACTION_INSTALL = "install"
        private const val ACTION_LOGIN = "login"
        private const val ACTION_LOGOUT = "logout"
        private const val ACTION_NEW_USER = "new_user"
        private const val ACTION_IN_STORE = "in_store"
        private const val PROPERTY_FAVORITE_STORES = "favorite_stores"
        private const val PROPERTY_VOS = "vos"
    }
}
