/*
 * Runs the news tab end to end. Each test stores a seeded member's login in
 * SharedPreferencesManager, waits until the app configurations are cached, starts MainActivity and
 * reaches a page's list fragment through the news container's view pager. Helper functions collect
 * the texts of visible TextViews in a list or in ContentDetailActivity, so assertions read what
 * the screen shows. The BackendServer is started and stopped around each test, and waitUntil idles
 * the main looper before every check so posted UI work keeps advancing while responses arrive.
 */
package jp.elteFen.contents

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import java.net.URLEncoder
import jp.elteFen.app.R
import jp.elteFen.app.manager.AppConfigurationsManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.app.ui.mediaviewer.MediaViewerActivity
import jp.elteFen.contents.ui.container.ContentListContainerFragment
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailActivity
import jp.elteFen.contents.ui.list.BaseContentListFragment
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.extensions.getAppConfigurations
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * The news tab, its lists and the news detail, from the program's start (MainActivity under the
 * manifest's MyApplication) against the backend stand-in and its seed data.
 */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    private lateinit var backend: BackendServer
    /**
     * The getter fetches the singleton on every access rather than holding one instance.
     */
    private val prefs get() = SharedPreferencesManager.getInstance()

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Logs a seeded member in and caches the app configurations, as the splash screen does. */
    private fun logIn(cardNumber: String) {
        // The token is URL-encoded before it is stored. The card number is stored with an empty
        // pin.
        prefs.putUserInfo(URLEncoder.encode(backend.issueToken(cardNumber), "UTF-8"), cardNumber, "")
        // The configurations arrive asynchronously; the wait ends once they are stored in the
        // preferences.
        AppConfigurationsManager.update()
        waitUntil { prefs.getAppConfigurations() != null }
    }

    /**
     * Idles the main looper before each check, so a condition met by already-posted work passes
     * without sleeping. Otherwise it sleeps 20 ms between tries and fails after 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /**
     * With no uri, setData(null) leaves the launch intent without data. setup drives the activity
     * through create, start and resume.
     */
    private fun startMain(uri: Uri? = null): ActivityController<MainActivity> =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent().setData(uri)).setup()

    /**
     * single() fails unless exactly one news container is attached to the main activity.
     */
    private fun MainActivity.newsContainer(): ContentListContainerFragment =
        supportFragmentManager.fragments.filterIsInstance<ContentListContainerFragment>().single()

    /** The list fragment of the news tab's page [index]. */
    private fun MainActivity.newsList(index: Int): BaseContentListFragment<*> {
        // Selecting the page lets the pager create its fragment, and idling runs the pending
        // fragment transaction.
        val container = newsContainer()
        container.binding.viewPager.currentItem = index
        shadowOf(Looper.getMainLooper()).idle()
        // The fragment is matched by the tab id of the adapter's tab at index, because the child
        // fragment manager can hold the fragments of several pages at once.
        val tabId = container.binding.viewPager.adapter!!.let { (it as jp.elteFen.contents.ui.container.ContentListFragmentPagerAdapter).tabs[index].newsPageSetting.tabId }
        return container.childFragmentManager.fragments.filterIsInstance<BaseContentListFragment<*>>()
            .first { it.newsPageSetting.tabId == tabId }
    }

    private fun BaseContentListFragment<*>.texts(): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // isShown needs the view and every ancestor to be visible. The recursion collects each
            // non-empty, shown TextView under the recycler view.
            if (view is android.widget.TextView && view.isShown && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(binding.recyclerView)
        return texts
    }

    private fun detail(intent: Intent): ContentDetailActivity {
        val activity = Robolectric.buildActivity(ContentDetailActivity::class.java, intent).setup().get()
        return activity
    }

    private fun ContentDetailActivity.texts(): List<String> {
        val texts = mutableListOf<String>()
        fun collect(view: View) {
            // Unlike the list helper, only the view's own visibility is checked here, across the
            // whole window's decor view.
            if (view is android.widget.TextView && view.visibility == View.VISIBLE && view.text.isNotEmpty()) texts += view.text.toString()
            if (view is android.view.ViewGroup) (0 until view.childCount).forEach { collect(view.getChildAt(it)) }
        }
        collect(window.decorView)
        return texts
    }

    @Test
    fun newsTabShowsPageOneOfItsFirstTabAndScrollingLoadsPageTwo() {
        logIn(MEMBER)
        val main = startMain().get()
        val list = main.newsList(0)
        waitUntil { list.presenter.isLoaded }
        // the banner header and the first 20 news of tab 1
        assertEquals(1, list.presenter.paging!!.page)
        // 21 items: the banner header plus 20 news.
        assertEquals(21, list.adapter.itemCount)

        // Scrolling to the last item triggers the load of page two. 1 + 26 is the header plus all
        // 26 news of tab 1.
        list.binding.recyclerView.scrollToPosition(list.adapter.itemCount - 1)
        waitUntil { list.presenter.paging!!.page == 2 }
        assertEquals(1 + 26, list.adapter.itemCount)
    }

    @Test
    fun aSecondTabShowsItsOwnList() {
        logIn(MEMBER)
        val main = startMain().get()
        val list = main.newsList(1)
        waitUntil { list.presenter.isLoaded }
        assertTrue(list.texts().toString(), list.texts().contains("渋谷店のお知らせ"))
        // None of the titles starting with "ニュース ", which the first tab's news carry, appear on
        // this tab.
        assertTrue(list.texts().none { it.startsWith("ニュース ") })
    }

    @Test
    fun anEmptyTabShowsTheEmptyMessage() {
        // For this member the second tab loads no news, so the list shows the none title.
        logIn(MEMBER_WITHOUT_FAVORITES)
        val main = startMain().get()
        val list = main.newsList(1)
        waitUntil { list.presenter.isLoaded }
        assertTrue(list.texts().toString(), list.texts().contains(main.getString(R.string.content_news_list_none_title)))
    }

    @Test
    fun tappingANativeNewsOpensItsDetailWithTitleAndBody() {
        logIn(MEMBER)
        val main = startMain().get()
        val list = main.newsList(0)
        waitUntil { list.presenter.isLoaded }
        // Position 1 is the first news, since position 0 is the banner header.
        list.binding.recyclerView.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        // The click only records the started intent, so the detail activity is built from that
        // intent afterwards.
        val intent = shadowOf(main).nextStartedActivity
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)
        val texts = detail(intent).texts()
        assertTrue(texts.toString(), texts.contains("ニュース 1"))
        assertTrue(texts.toString(), texts.contains("ニュース 1 の本文です。"))
    }

    @Test
    fun theGridAndPictureCardTabsListTheirNews() {
        logIn(MEMBER)
        val main = startMain().get()
        val grid = main.newsList(2)
        waitUntil { grid.presenter.isLoaded }
        // the banner header and this member's one news; grid cells show the picture alone
        assertEquals(2, grid.adapter.itemCount)
        val cards = main.newsList(3)
        waitUntil { cards.presenter.isLoaded }
        assertTrue(cards.texts().toString(), cards.texts().contains("春の特集"))
    }

    @Test
    fun removingAFavouriteStoreReloadsTheFavouriteStoreTab() {
        StoreTestSupport.logIn(backend) // the member's account is connected, so the store screen offers the favourite
        logIn(MEMBER)
        val main = startMain().get()
        val list = main.newsList(1)
        waitUntil { list.presenter.isLoaded }
        assertTrue(list.texts().toString(), list.texts().contains("渋谷店のお知らせ"))

        // the member takes 渋谷店 (store 1) off the favourites on its store screen
        val store = Robolectric.buildActivity(StoreDetailActivity::class.java, StoreDetailActivity.createIntent(1)).setup().get()
        // The wait ends once the store screen shows a button whose text is the
        // store_search_store_fave_on string.
        val on = store.getString(R.string.store_search_store_fave_on)
        val found = ArrayList<View>()
        waitUntil {
            // findViewsWithText matches case-insensitively on contained text, so the exact
            // comparison below picks the intended view.
            store.window.decorView.findViewsWithText(found, on, View.FIND_VIEWS_WITH_TEXT)
            found.any { (it as android.widget.TextView).text == on }
        }
        found.first { (it as android.widget.TextView).text == on }.performClick()
        // The fragment already on screen is expected to reload by itself after the favourite is
        // removed, so the test waits on that same fragment without starting it again.
        waitUntil { list.texts().contains(main.getString(R.string.content_news_list_none_title)) }
    }

    @Test
    fun aDeepLinkWithANewsIdOpensThatNews() {
        logIn(MEMBER)
        // The main activity handles the launch URI by starting the detail. The intent is then
        // taken from the application's record of started activities.
        startMain(Uri.parse("eltefen://news?news_id=28"))
        shadowOf(Looper.getMainLooper()).idle()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ContentDetailActivity::class.java.name, intent.component!!.className)

        // The detail loads news 28 by the id carried in the intent, so the test waits until its
        // title is shown.
        val activity = detail(intent)
        waitUntil { activity.texts().contains("会員様限定のご案内") }
    }

    @Test
    fun aDeepLinkWithATabIdSelectsThatTab() {
        logIn(MEMBER)
        val main = startMain().get()
        // Tab ids here start at 1 and pager indices at 0, so tab_id 3 selects index 2.
        main.callDeepLink(Uri.parse("eltefen://news?tab_id=3"))
        waitUntil { main.newsContainer().binding.viewPager.currentItem == 2 }
    }

    @Test
    fun theDetailPosterOpensTheMediaViewerWhichReturnsTheLastIndex() {
        logIn(MEMBER)
        val activity = detail(ContentDetailActivity.createIntent(28L))
        waitUntil { activity.texts().contains("会員様限定のご案内") }
        // Tapping the poster starts MediaViewerActivity. The viewer is then built from that
        // recorded intent.
        activity.findViewById<View>(R.id.imageView).performClick()
        val viewer = shadowOf(activity).nextStartedActivity
        assertEquals(MediaViewerActivity::class.java.name, viewer.component!!.className)

        val controller = Robolectric.buildActivity(MediaViewerActivity::class.java, viewer).setup()
        // Closing without paging through the images returns index 0 as the last one viewed.
        controller.get().findViewById<View>(R.id.closeBtn).performClick()
        val result = shadowOf(controller.get()).resultIntent
        assertEquals(0, MediaViewerActivity.getLastViewedIndex(result))
    }

    companion object {
        private const val MEMBER = "2900000000018"
        private const val MEMBER_WITHOUT_FAVORITES = "2900000000024"
    }
}
