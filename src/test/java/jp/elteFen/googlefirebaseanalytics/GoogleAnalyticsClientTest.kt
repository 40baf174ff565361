/*
 * Initializes GoogleAnalyticsClient from the ga_fa_setting XML in debug mode and checks the flags
 * read from it. It then sends a screen and an event, and checks that a custom dimension set before
 * startNewSession(true) is gone afterwards.
 */
package jp.elteFen.googlefirebaseanalytics

import jp.elteFen.core.TestApplication
import org.junit.Assert.assertTrue
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class GoogleAnalyticsClientTest {
    @Test
    fun readsSettingAndSends() {
        val app = RuntimeEnvironment.getApplication()
        val client = GoogleAnalyticsClient.initialize(app, jp.elteFen.app.R.xml.ga_fa_setting).setDebug(app, true)
        assertTrue(client.config.faEnable)
        assertFalse(client.config.gaEnable)
        client.sendScreenName(null, "top")
        client.sendEvent("cat", "act", "lab", 1L)
        client.setCustomDimension(3, "x")
        assertTrue(client.hasCustomDimension(3))
        client.startNewSession(true)
        // startNewSession(true) clears dimensions set earlier, so index 3 no longer counts.
        assertFalse(client.hasCustomDimension(3))
    }
}
