/*
 * Forwards analytics calls made from page JavaScript to an engagement analytics instance and a
 * Google analytics client. Every override carries @JavascriptInterface, so a WebView that
 * registers this object can call it from script. Screen names and events go to both clients, while
 * user properties go only to the Google client.
 */
package jp.elteFen.webview.ui.base

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface
import jp.co.lanches.engagementanalytics.EngagementAnalytics
import jp.elteFen.app.MyApplication
import jp.elteFen.googlefirebaseanalytics.GoogleAnalyticsClient

class AnalyticsWebInterfaceImpl(context: Context) : AnalyticsWebInterface {
    private val engagementAnalytics = EngagementAnalytics.getInstance()
    private val googleAnalyticsClient = GoogleAnalyticsClient.getInstance()

    @JavascriptInterface
    override fun sendScreenName(screenName: String) {
        engagementAnalytics.sendScreenName(screenName, EA_SCREEN_LABEL)

        // JavaScript bridge calls arrive off the main thread, so the Google call is posted to the
        // main looper. When there is no current activity, only the Google screen view is dropped.
        Handler(Looper.getMainLooper())
            .post(Runnable {
                val activity = MyApplication.getInstance().currentActivity

                if (activity == null) {
                    return@Runnable
                }

                googleAnalyticsClient
                    .sendScreenName(activity, screenName)
            })
    }

    @JavascriptInterface
    override fun sendEvent(category: String, action: String, label: String?, value: String?) {
        engagementAnalytics.sendEvent(category, action, label, value)
        // A null or non-numeric value becomes null for the Google client, e.g. "12" gives 12 and
        // "abc" gives null.
        googleAnalyticsClient.sendEvent(category, action, label, value?.toLongOrNull())
    }

    @JavascriptInterface
    override fun setUserProperty(name: String, value: String) {
        googleAnalyticsClient
            .setProperty(name, value)
    }

    companion object {
        private const val EA_SCREEN_LABEL = "webview"
    }
}
