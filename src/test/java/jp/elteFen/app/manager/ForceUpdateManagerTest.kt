package jp.elteFen.app.manager

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import java.time.Duration
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.TabModule
import jp.elteFen.datamodel.ForceUpdate
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * ForceUpdateManager against the stand-in's version rule: the installed version (7.13.1 in the
 * manifest) below the minimum must update, below the latest may, otherwise nothing is shown.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = ForceUpdateManagerTest.TestApplication::class)
class ForceUpdateManagerTest {
    /** The base application alone; this test is the force-update receiver. */
    class TestApplication : EAPBaseApplication() {
        override fun initUriPageManager() {}
        override fun watchPaymentNotification(type: String) {}
        override fun forceLogout(message: String) {}
        override fun checkForceUpdate() {}
        override fun getStartingActivity(): Class<out FragmentActivity> = FragmentActivity::class.java
        override fun moveUriEvent(activity: Activity, host: String, urlPath: String) {}
        override fun getBottomNavigationModules(): List<TabModule> = emptyList()
    }

    private class Receiver : ForceUpdateReceiver {
        val answers = mutableListOf<String>()
        override fun onForceUpdate(forceUpdate: ForceUpdate) {
            answers += forceUpdate.actionType.name
        }
        override fun onNoForceUpdate() {
            answers += "none"
        }
    }

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    @Test
    fun versionRuleDecidesTheAnswer() {
        assertEquals("FORCE", check { backend.setAppVersions("8.0.0", "8.0.0") })
        assertEquals("OPTIONAL", check { backend.setAppVersions("7.0.0", "8.0.0") })
        assertEquals("none", check { backend.setAppVersions("7.0.0", "7.13.1") })
    }

    private fun check(rule: () -> Unit): String {
        rule()
        val receiver = Receiver()
        ForceUpdateManager.check(receiver)
        val end = System.currentTimeMillis() + 10_000
        while (receiver.answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        return receiver.answers.single()
    }
}
