/*
 * Opens notices in Robolectric against a BackendServer started and logged in for each test. It
 * goes from the side menu of MainActivity into the list screen, from a list row into the detail or
 * a web view intent, and from links carrying a notice id straight to the detail. Helpers find the
 * innermost clickable view with a given text, open the drawer without animation, and wait for the
 * list to fill.
 */
package jp.elteFen.information

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.coupon.ScreenTestSupport
import jp.elteFen.coupon.ScreenTestSupport.next
import jp.elteFen.store.StoreTestSupport.texts
import jp.elteFen.coupon.ScreenTestSupport.waitFor
import jp.elteFen.coupon.ScreenTestSupport.waitUntil
import jp.elteFen.information.ui.detail.kotlin.InformationDetailActivity
import jp.elteFen.information.ui.list.kotlin.InformationListActivity
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.webview.ui.base.BaseWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Notices from the side menu and from links, against the backend stand-in's 23 notices
 * ("お知らせ 1" ... , newest first; 3 is a web page).
 */
@RunWith(RobolectricTestRunner::class)
class InformationTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        StoreTestSupport.logIn(backend)
        ScreenTestSupport.forgetSnackbars()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** The innermost clickable view showing [text], if any. */
    private fun clickableOrNull(view: View, text: String): View? {
        // Children are searched first, depth first, so the deepest clickable match wins; a
        // clickable row holding a non-clickable label is returned when nothing inside it is
        // clickable.
        val inner = (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { clickableOrNull(group.getChildAt(it), text) }
        }
        return inner ?: view.takeIf { it.isClickable && text in texts(it) }
    }

    /**
     * error throws IllegalStateException naming the missing text.
     */
    private fun clickable(root: View, text: String) = clickableOrNull(root, text) ?: error("no clickable \"$text\"")

    /** Opens the side menu, as a swipe or the toolbar's button does, and gives its entry [title]. */
    private fun sideMenuEntry(main: MainActivity, title: String): View {
        // Passing false skips the opening animation, so the entries can be found without running
        // its frames.
        main.findViewById<DrawerLayout>(R.id.drawer_layout).openDrawer(GravityCompat.START, false)
        // Entries are polled because the menu may fill after the drawer opens.
        return waitFor("the side menu's $title") { clickableOrNull(main.findViewById(R.id.navigation_list), title) }
    }

    private fun openLink(link: String): InformationDetailActivity {
        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))
        ).setup().get()
        // MainActivity passes the link on by starting the detail, which next builds from that
        // intent.
        return next(main, InformationDetailActivity::class.java)
    }

    private fun list(activity: InformationListActivity) = waitFor("the notices") {
        // Waits for the rows to carry text, since notices load from the server.
        activity.findViewById<RecyclerView>(R.id.list_view)?.takeIf { texts(it).isNotEmpty() }
    }

    @Test
    fun sideMenuEntryOpensTheListOfTheServersNotices() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sideMenuEntry(main, "お知らせ").performClick()

        val shown = texts(list(next(main, InformationListActivity::class.java)))
        // Notices come newest first, so 1 and 2 are among the rows laid out first.
        assertTrue(shown.toString(), "お知らせ 1" in shown && "お知らせ 2" in shown)
    }

    @Test
    fun tappingANativeNoticeShowsItsText() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sideMenuEntry(main, "お知らせ").performClick()
        val listScreen = next(main, InformationListActivity::class.java)
        clickable(list(listScreen), "お知らせ 2").performClick()

        val detail = next(listScreen, InformationDetailActivity::class.java)
        waitUntil("the notice's text") { "お知らせ 2 の本文です。" in texts(detail.window.decorView) }
    }

    @Test
    fun webNoticeOnAListedHostOpensInTheAppsWebView() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        sideMenuEntry(main, "お知らせ").performClick()
        val listScreen = next(main, InformationListActivity::class.java)
        clickable(list(listScreen), "お知らせ 3").performClick()

        // The intent alone: the page is not loaded.
        val web = generateSequence { shadowOf(listScreen).nextStartedActivity }
            .first { it.component?.className == BaseWebViewActivity::class.java.name }
        // Only the intent's data is checked; the web view activity is never built.
        assertEquals(Uri.parse("https://www.example.com/info/3"), web.data)
    }

    @Test
    fun linkWithAnIdOpensThatNotice() {
        val detail = openLink("eltefen://information?information_id=4")
        waitUntil("notice 4") { "お知らせ 4 の本文です。" in texts(detail.window.decorView) }
    }

    @Test
    fun unknownIdShowsTheApisMessage() {
        val detail = openLink("eltefen://information?information_id=999")
        // The id matches no notice, and the detail shows the message text from the API's error
        // answer.
        waitUntil("the API's message") { "information 999 が見つかりません" in texts(detail.window.decorView) }
    }
}
