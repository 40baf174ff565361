/*
 * Implements the application-wide activity callbacks with two fields: the number of started
 * activities and whether the last stopped one was changing configuration. Start and stop events
 * drive the foreground and background calls, resume and pause pass straight through, and the other
 * callbacks do nothing.
 */
package jp.elteFen.core.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle

/**
 * Counts started activities to tell the listener when the app comes to the foreground (0 -> 1,
 * the launch included) and goes to the background (1 -> 0). A configuration change restarts the
 * activity without leaving the foreground.
 */
class ActivityLifecycleHandler(private val listener: OnLifecycleChangedListener) :
    Application.ActivityLifecycleCallbacks {

    interface OnLifecycleChangedListener {
        fun onForeground(activity: Activity)
        fun onReturnToForeground(activity: Activity)
        fun onBackground(activity: Activity)
        fun onActivityResumed(activity: Activity)
        fun onActivityPaused(activity: Activity)
    }

    private var startedCount = 0
    private var changingConfigurations = false

    override fun onActivityStarted(activity: Activity) {
        // On a configuration change the old activity stops first, so the count drops to 0 and
        // rises to 1 again; the flag saved on that stop suppresses both onBackground and
        // onReturnToForeground.
        startedCount++
        if (startedCount == 1 && !changingConfigurations) {
            listener.onReturnToForeground(activity)
        }
        // Cleared on every start, so the flag covers only one stop-then-start pair.
        changingConfigurations = false
        listener.onForeground(activity)
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        changingConfigurations = activity.isChangingConfigurations
        if (startedCount == 0 && !changingConfigurations) {
            listener.onBackground(activity)
        }
    }

    override fun onActivityResumed(activity: Activity) = listener.onActivityResumed(activity)

    override fun onActivityPaused(activity: Activity) = listener.onActivityPaused(activity)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}
}
