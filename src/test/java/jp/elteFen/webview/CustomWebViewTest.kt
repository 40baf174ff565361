/*
 * Checks the web view classes directly, outside any screen. CustomWebView has JavaScript on, and
 * CustomWebViewClient sends a link with a scheme to an outside VIEW intent while a relative link
 * loads in place.
 */
package jp.elteFen.webview

import android.app.Activity
import android.content.Intent
import org.robolectric.RuntimeEnvironment
import jp.elteFen.webview.ui.CustomWebView
import jp.elteFen.webview.ui.CustomWebViewClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The web view of the web screens and the client of the inline pages.
 */
@RunWith(RobolectricTestRunner::class)
class CustomWebViewTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun javaScriptIsOnForTheAnalyticsBridge() {
        assertTrue(CustomWebView(app).settings.javaScriptEnabled)
    }

    /**
     * Uses the deprecated String overload of shouldOverrideUrlLoading, hence the suppression.
     */
    @Test
    @Suppress("DEPRECATION")
    fun anInlinePagesLinkWithASchemeOpensOutsideAndOneWithoutStays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val client = CustomWebViewClient(activity)
        val webView = CustomWebView(activity)

        // True means the client handled the URL itself; the intent it started carries the URL
        // unchanged.
        assertTrue(client.shouldOverrideUrlLoading(webView, "https://www.example.com/news/1"))
        val opened = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, opened.action)
        assertEquals("https://www.example.com/news/1", opened.dataString)

        // A relative path returns false so the web view loads it, and nothing is started.
        assertFalse(client.shouldOverrideUrlLoading(webView, "news/2"))
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
