/*
 * Checks how UriPageMoveManager.openUri offers a URI to the registered UriModelListener modules in
 * order, and how it fills the stored user code into the URI. Before each test the singleton's
 * target listeners are replaced with three recording modules: one that declines and two that
 * accept. The tear-down clears the private singleton field by reflection, so the next init builds
 * a fresh manager.
 */
package jp.elteFen.app.ui.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import jp.elteFen.core.TestApplication
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class UriPageMoveManagerTest {
    /**
     * Records every host name and URI it is offered and answers with its fixed takes flag. It
     * never builds a detail intent.
     */
    private class Module(private val takes: Boolean) : UriModelListener {
        val received = mutableListOf<Pair<String, Uri>>()
        override fun getTargetUriId(): Int = 0
        override fun onTargetUri(uriPageMoveListener: UriPageMoveListener, hostName: String, uri: Uri): Boolean {
            received.add(hostName to uri)
            return takes
        }

        override fun getTargetDetailIntent(activity: Activity, hostName: String, detailId: String): Intent? = null
    }

    /**
     * Returns no activity and ignores move events, so only the modules' records show what openUri
     * did.
     */
    private val listener = object : UriPageMoveListener {
        override fun getActivity(): Activity? = null
        override fun moveUriEvent(name: String?, id: String?, selectTabId: Int?, uri: Uri?) {}
    }
    private val declines = Module(takes = false)
    private val takes = Module(takes = true)
    private val later = Module(takes = true)

    @Before
    fun setUp() {
        // init makes sure the singleton exists. Its listener list is then rewritten directly so
        // the order declines, takes, later is known.
        UriPageMoveManager.init(emptyList())
        UriPageMoveManager.getUriPageMoveManager().targetListener.apply {
            clear()
            addAll(listOf(declines, takes, later))
        }
    }

    @After
    fun tearDown() {
        // init keeps its first list for the whole run: forget these modules so the next app's init takes effect
        UriPageMoveManager::class.java.getDeclaredField("sUriPageMoveManager").apply { isAccessible = true }.set(null, null)
    }

    @Test
    fun firstModuleThatTakesTheUriGetsIt() {
        // openUri returns true once a module accepts. declines is offered the URI first, takes
        // accepts it, and later is never asked.
        assertTrue(UriPageMoveManager.openUri("eltefen://coupon/detail?coupon_id=3", listener))

        // The host name a module receives is the part after the scheme, without the query:
        // coupon/detail here.
        assertEquals(listOf("coupon/detail"), declines.received.map { it.first })
        assertEquals(listOf("coupon/detail"), takes.received.map { it.first })
        assertTrue(later.received.isEmpty())
    }

    @Test
    fun storedUserCodeReplacesThePlaceholder() {
        // The second argument is the stored user code; C-123 is the value openUri puts in place of
        // the placeholder.
        SharedPreferencesManager.getInstance().putUserInfo("token", "C-123", "0000")

        // __CODE__ is replaced in both the path and the query value, giving the path /C-123 and
        // code=C-123.
        UriPageMoveManager.openUri("eltefen://webview/__CODE__?code=__CODE__", listener)

        val uri = takes.received.single().second
        assertEquals("/C-123", uri.path)
        assertEquals("C-123", uri.getQueryParameter("code"))
    }
}
