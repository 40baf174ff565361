/*
 * Drives ForceUpdateManager.check against a BackendServer that is started and stopped around each
 * test. Before each check the test sets the app versions on the server, then reads back which
 * callback the receiver got. Receiver turns each callback into a string. The check helper pumps
 * the main looper until an answer arrives or ten seconds pass, then requires exactly one answer.
 */
package jp.elteFen.app.manager

import android.os.Looper
import java.time.Duration
import jp.elteFen.core.TestApplication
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
@Config(application = TestApplication::class)
class ForceUpdateManagerTest {
    /**
     * Records the action type's name for an update and "none" otherwise, so both callback kinds
     * fit in one list of strings.
     */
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
        // The installed version is 7.13.1. With 8.0.0/8.0.0 it is below the minimum, with
        // 7.0.0/8.0.0 it is only below the latest, and with 7.0.0/7.13.1 it is below neither.
        assertEquals("FORCE", check { backend.setAppVersions("8.0.0", "8.0.0") })
        assertEquals("OPTIONAL", check { backend.setAppVersions("7.0.0", "8.0.0") })
        assertEquals("none", check { backend.setAppVersions("7.0.0", "7.13.1") })
    }

    private fun check(rule: () -> Unit): String {
        rule()
        val receiver = Receiver()
        ForceUpdateManager.check(receiver)
        val end = System.currentTimeMillis() + 10_000
        // Each pass idles the main looper for 50 ms of looper time and sleeps 50 ms of wall time,
        // so posted main-thread work and work still running elsewhere both advance. The loop gives
        // up after 10 seconds of wall time.
        while (receiver.answers.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(50)
        }
        // single() fails if no answer came in time or if more than one callback fired.
        return receiver.answers.single()
    }
}
