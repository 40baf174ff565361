package jp.elteFen.googlefirebaseanalytics

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.annotation.XmlRes
import com.google.firebase.analytics.FirebaseAnalytics
import jp.elteFen.googlefirebaseanalytics.configparser.ConfigParser

/**
 * Sends screens, events, the user id and custom dimensions to Firebase Analytics, when the
 * setting xml enables it (fa_enable). Custom dimension N becomes the user property "dimensionN";
 * a one-time dimension is sent with the next screen or event only.
 */
class GoogleAnalyticsClient private constructor(
    context: Context,
    val config: ConfigParser.Result
) {
    private val firebaseAnalytics: FirebaseAnalytics? =
        if (config.faEnable) FirebaseAnalytics.getInstance(context) else null
    private val customDimensions = mutableMapOf<Int, String>()
    private val oneTimeDimensions = mutableMapOf<Int, String>()

    var isDebug: Boolean = false
        private set

    fun setDebug(context: Context, debug: Boolean): GoogleAnalyticsClient {
        isDebug = debug
        return this
    }

    /**
     * The screen's class is the activity's, when there is one.
     */
    fun sendScreenName(activity: Activity?, screenName: String) {
        log(FirebaseAnalytics.Event.SCREEN_VIEW, Bundle().apply {
            putString(FirebaseAnalytics.Param.SCREEN_NAME, screenName)
            activity?.let { putString(FirebaseAnalytics.Param.SCREEN_CLASS, it.javaClass.simpleName) }
        })
    }

    fun sendEvent(category: String, action: String, label: String?, value: Long?) {
        log(EVENT_NAME, Bundle().apply {
            putString(PARAM_CATEGORY, category)
            putString(PARAM_ACTION, action)
            label?.let { putString(PARAM_LABEL, it) }
            value?.let { putLong(FirebaseAnalytics.Param.VALUE, it) }
        })
    }

    fun setUserId(userId: String?) {
        firebaseAnalytics?.setUserId(userId)
    }

    fun hasCustomDimension(index: Int): Boolean = customDimensions.containsKey(index)

    fun setCustomDimension(index: Int, value: String) {
        customDimensions[index] = value
        setProperty(DIMENSION_PREFIX + index, value)
    }

    fun setOneTimeCustomDimension(index: Int, value: String) {
        oneTimeDimensions[index] = value
    }

    fun setProperty(name: String, value: String?) {
        firebaseAnalytics?.setUserProperty(name, value)
    }

    /**
     * With clearCustomDimensions the custom dimensions set so far are dropped, so they do not
     * carry over into the new session.
     */
    fun startNewSession(clearCustomDimensions: Boolean) {
        if (clearCustomDimensions) {
            customDimensions.keys.forEach { setProperty(DIMENSION_PREFIX + it, null) }
            customDimensions.clear()
        }
        oneTimeDimensions.clear()
    }

    private fun log(name: String, params: Bundle) {
        oneTimeDimensions.forEach { (index, value) -> params.putString(DIMENSION_PREFIX + index, value) }
        oneTimeDimensions.clear()
        firebaseAnalytics?.logEvent(name, params)
    }

    companion object {
        private const val EVENT_NAME = "ga_event"
        private const val PARAM_CATEGORY = "category"
        private const val PARAM_ACTION = "action"
        private const val PARAM_LABEL = "label"
        private const val DIMENSION_PREFIX = "dimension"

        private var instance: GoogleAnalyticsClient? = null

        @JvmStatic
        fun initialize(context: Context, @XmlRes settingXml: Int): GoogleAnalyticsClient =
            GoogleAnalyticsClient(context, ConfigParser.toConfig(context, settingXml)).also { instance = it }

        /** The client that initialize made last. */
        @JvmStatic
        fun getInstance(): GoogleAnalyticsClient =
            instance ?: throw IllegalStateException("GoogleAnalyticsClient is not initialized")
    }
}
