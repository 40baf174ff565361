package jp.elteFen.core

import android.app.Activity
import androidx.fragment.app.FragmentActivity

/**
 * EAPBaseApplication with the app's abstract parts filled for the core tests: the tabs are
 * [tabModules], and it counts the start-up next actions it runs.
 */
class TestApplication : EAPBaseApplication() {
    var tabModules: List<TabModule> = emptyList()
    var startupCount = 0

    override fun onStartup() {
        startupCount++
    }

    override fun initUriPageManager() {}

    override fun watchPaymentNotification(type: String) {}

    override fun forceLogout(message: String?) {}

    override fun checkForceUpdate() {}

    override fun getStartingActivity(): Class<out FragmentActivity> = FragmentActivity::class.java

    override fun moveUriEvent(activity: Activity, host: String, urlPath: String) {}

    override fun getBottomNavigationModules(): List<TabModule> = tabModules
}
