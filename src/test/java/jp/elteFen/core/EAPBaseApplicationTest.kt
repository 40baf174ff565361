/*
 * Checks when TestApplication runs its start-up action as activities move between the foreground
 * and the background. A start-up runs once when the app comes to the foreground and not again for
 * another screen opened in the same period. An activity implementing StartupDelaySetting postpones
 * the start-up to the next plain activity, one implementing StartupCancelSetting drops it, and
 * cancelNextStartup drops it for the next return only.
 */
package jp.elteFen.core

import android.app.Activity
import org.robolectric.RuntimeEnvironment
import jp.elteFen.core.ui.kotlin.StartupCancelSetting
import jp.elteFen.core.ui.kotlin.StartupDelaySetting
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The three activities have no code of their own and differ only in which marker interface they
 * implement.
 */
class PlainActivity : Activity()
class DelayActivity : Activity(), StartupDelaySetting
class CancelActivity : Activity(), StartupCancelSetting

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class EAPBaseApplicationTest {
    private val app = RuntimeEnvironment.getApplication() as TestApplication

    @Test
    fun startupRunsOncePerForegroundPeriod() {
        val first = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertEquals(1, app.startupCount)

        // another screen in the same foreground period
        first.pause()
        val second = Robolectric.buildActivity(PlainActivity::class.java).setup()
        first.stop()
        assertEquals(1, app.startupCount)

        // background, then back to the foreground
        second.pause().stop()
        // Coming back after every activity stopped begins a new foreground period, which runs the
        // start-up again.
        second.restart().resume()
        assertEquals(2, app.startupCount)
    }

    @Test
    fun delaySettingPostponesAndCancelSettingDrops() {
        // With DelayActivity alone nothing runs. The plain activity opened next, in the same
        // period, runs the postponed start-up.
        val delay = Robolectric.buildActivity(DelayActivity::class.java).setup()
        assertEquals(0, app.startupCount)
        delay.pause()
        val plain = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertEquals(1, app.startupCount)

        // All activities stop, so the next setup begins a new period. CancelActivity drops that
        // period's start-up, and the plain activity opened after it does not bring it back.
        plain.pause().stop()
        delay.stop()
        val cancel = Robolectric.buildActivity(CancelActivity::class.java).setup()
        cancel.pause()
        Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertEquals(1, app.startupCount)
    }

    @Test
    fun cancelNextStartupDropsTheActionOfTheNextReturnOnly() {
        val activity = Robolectric.buildActivity(PlainActivity::class.java).setup()
        assertEquals(1, app.startupCount)

        // e.g. a URI handed to another app: coming back from it runs no start-up action
        app.cancelNextStartup()
        // This return runs nothing because of the cancel. The one after it counts again, bringing
        // the count to 2.
        activity.pause().stop()
        activity.restart().resume()
        assertEquals(1, app.startupCount)

        activity.pause().stop()
        activity.restart().resume()
        assertEquals(2, app.startupCount)
    }
}
