/*
 * Declares the analytics calls a web page can make: screen names, events with optional label and
 * value, and user properties.
 */
package jp.elteFen.webview.ui.base

interface AnalyticsWebInterface {
    fun sendScreenName(screenName: String)

    fun sendEvent(category: String, action: String, label: String?, value: String?)

    fun setUserProperty(name: String, value: String)

    companion object {
        /**
         * Web Interface Tag
         */
        const val TAG = "AnalyticsWebInterface"
    }
}
