/*
 * Bridges the engagement analytics Logger interface to Crashlytics: plain messages are dropped,
 * and warnings are recorded as non-fatal exceptions, with a text warning wrapped in a
 * RuntimeException.
 */
package jp.elteFen.core.toolkit.log

import com.google.firebase.crashlytics.FirebaseCrashlytics
import jp.co.lanches.engagementanalytics.logger.Logger

class EngagementAnalyticsLogger : Logger {
    override fun log(message: String) {
        // Plain messages are not recorded
    }

    override fun logWarn(message: String) {
        FirebaseCrashlytics.getInstance().recordException(RuntimeException(message))
    }

    override fun logWarn(throwable: Throwable) {
        FirebaseCrashlytics.getInstance().recordException(throwable)
    }

    companion object {
        const val TAG = "EngagementAnalytics"
    }
}
