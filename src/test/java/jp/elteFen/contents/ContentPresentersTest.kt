/*
 * Exercises ContentListPresenter and ContentDetailPresenter against a BackendServer started per
 * test, with a member's token and card number stored in SharedPreferencesManager beforehand.
 * Screen holds the call log and the last retry action shared by the two fake views. DetailView and
 * ListView add one entry to the log per screen call and keep what was loaded. The list tests run
 * on the presenter's own schedulers and poll with waitUntil. The detail tests pass trampoline
 * schedulers, so each onStart finishes its load before it returns.
 */
package jp.elteFen.contents

import android.net.Uri
import android.os.Looper
import io.reactivex.schedulers.Schedulers
import java.net.URLEncoder
import jp.elteFen.api.di.kotlin.SchedulerProviderInterface
import jp.elteFen.api.response.kotlin.ApiResponsePaging
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailContract
import jp.elteFen.contents.ui.detail.ui.kotlin.ContentDetailPresenter
import jp.elteFen.contents.ui.list.ContentListContract
import jp.elteFen.contents.ui.list.ContentListPresenter
import jp.elteFen.core.RetryAction
import jp.elteFen.core.TestApplication
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.Banner
import jp.elteFen.datamodel.ExternalContent
import jp.elteFen.datamodel.ItemSummary
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.NewsSegment
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The news list and news detail presenters against the backend stand-in: paging, refresh, the
 * load by id, and where the detail and its link lead.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestApplication::class)
class ContentPresentersTest {
    /**
     * The common view callbacks each log one word. showSnackbar also keeps the retry action, so a
     * test can check that one was offered.
     */
    private abstract class Screen {
        val calls = mutableListOf<String>()
        var retry: RetryAction? = null
        fun showSnackbar(message: String, retry: RetryAction?) {
            calls += "snackbar"
            this.retry = retry
        }
        fun showAlert(message: String) { calls += "alert" }
        fun showMaintenanceAlert(message: String) { calls += "maintenance" }
        fun showRestartApplicationAlert(message: String) { calls += "restart" }
        fun checkForceUpdate() { calls += "force update" }
    }

    /**
     * news is a mutable property the presenter sets after loading. The log shows which display
     * path was chosen: native, web view, media viewer, item, web site or URL scheme.
     */
    private class DetailView : Screen(), ContentDetailContract.View {
        override var news: News? = null
        override fun setupViews() { calls += "native" }
        override fun setupWebView() { calls += "web view" }
        override fun moveToMediaViewer() { calls += "media viewer" }
        override fun moveToItemDetail(item: ItemSummary) { calls += "item ${item.id}" }
        override fun openWebSite(uri: Uri) { calls += "web site $uri" }
        override fun openUrlScheme(url: Uri) { calls += "url scheme $url" }
    }

    /**
     * Adds every loaded page to news, so its size counts all pages since the last reset. reset
     * logs the call and clears the list.
     */
    private class ListView(override val newsPageSetting: NewsPageSetting) : Screen(), ContentListContract.View {
        val news = mutableListOf<News>()
        var banners: List<Banner>? = null
        override fun setupViews() {}
        override fun onDidLoad(newsList: List<News>) { news += newsList }
        /**
         * Only this overload stores banners, so banners stays null for a page that comes without
         * them.
         */
        override fun onDidLoad(newsList: List<News>, banners: List<Banner>) {
            news += newsList
            this.banners = banners
        }
        override fun setRefreshing(refreshing: Boolean) {}
        override fun moveToDetail(news: News) {}
        override fun openBanner(banner: Banner) {}
        override fun reset() {
            calls += "reset"
            news.clear()
        }
    }

    /**
     * Trampoline schedulers run both io and main-thread work on the calling thread, so a request
     * made in onStart completes before onStart returns.
     */
    private val now = object : SchedulerProviderInterface {
        override fun io() = Schedulers.trampoline()
        override fun mainThread() = Schedulers.trampoline()
    }

    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The token issued for MEMBER is URL-encoded before it is stored. MEMBER is stored as the
        // card number and 1234 as the pin.
        SharedPreferencesManager.getInstance()
            .putUserInfo(URLEncoder.encode(backend.issueToken(MEMBER), "UTF-8"), MEMBER, "1234")
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Checks the condition, then sleeps 20 ms and idles the main looper, so results posted from
     * background work get delivered. Fails after 10 seconds.
     */
    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
    }

    /**
     * Only the list path, segment and tab id vary between tabs; the other arguments are fixed.
     */
    private fun tab(tabId: Int, segment: NewsSegment?) = NewsPageSetting("tab", "news/list/$tabId", segment, tabId, null, null)

    @Test
    fun theListLoadsPageOneWithBannersThenPageTwoThenStops() {
        val view = ListView(tab(1, NewsSegment.ALL))
        val presenter = ContentListPresenter(view)
        presenter.onStart()
        waitUntil { presenter.isLoaded && !presenter.loading }
        // Page one brings 20 news and, with them, 2 banners.
        assertEquals(20, view.news.size)
        assertEquals(2, view.banners!!.size)

        // banners is cleared, so the assertion after page two shows whether that page brought
        // banners of its own.
        view.banners = null
        presenter.onLoadMore()
        waitUntil { presenter.paging?.page == 2 && !presenter.loading }
        // tab 1 holds 26 news; the second page comes without banners, and there is no third
        assertEquals(26, view.news.size)
        assertEquals(null, view.banners)
        // With all 26 news loaded, another onLoadMore starts no request. loading stays false and
        // paging remains ApiResponsePaging(2, 20, 26).
        presenter.onLoadMore()
        assertEquals(false, presenter.loading)
        assertEquals(ApiResponsePaging(2, 20, 26), presenter.paging)
    }

    @Test
    fun refreshStartsAgainFromPageOne() {
        val view = ListView(tab(1, NewsSegment.ALL))
        val presenter = ContentListPresenter(view)
        presenter.onStart()
        waitUntil { presenter.isLoaded && !presenter.loading }
        presenter.onLoadMore()
        waitUntil { presenter.paging?.page == 2 && !presenter.loading }

        // onRefresh calls reset on the view and loads page one again, so the list drops from 26
        // news to the first 20.
        presenter.onRefresh()
        waitUntil { presenter.paging?.page == 1 && !presenter.loading }
        assertTrue(view.calls.contains("reset"))
        assertEquals(20, view.news.size)
    }

    @Test
    fun aSegmentTabListsOnlyItsNews() {
        // Tab 2 with the FAVORITE_STORE_ONLY segment returns only one news for this member.
        val view = ListView(tab(2, NewsSegment.FAVORITE_STORE_ONLY))
        val presenter = ContentListPresenter(view)
        presenter.onStart()
        waitUntil { presenter.isLoaded && !presenter.loading }
        assertEquals(listOf("渋谷店のお知らせ"), view.news.map { it.title })
    }

    @Test
    fun aNewsOpenedByIdIsLoadedAndShownNatively() {
        val view = DetailView()
        // Because of the trampoline schedulers, news 28 is already loaded when onStart returns.
        // The presenter shows it through setupViews alone.
        ContentDetailPresenter(view, schedulers = now).onStart(28L)
        assertEquals("会員様限定のご案内", view.news!!.title)
        assertEquals(listOf("native"), view.calls)
    }

    @Test
    fun anUnknownNewsShowsTheErrorWithARetry() {
        val view = DetailView()
        // An id the backend does not know leaves news null and logs only the snackbar, which
        // carries a retry action. No display path is chosen.
        ContentDetailPresenter(view, schedulers = now).onStart(9999L)
        assertEquals(null, view.news)
        assertEquals(listOf("snackbar"), view.calls)
        assertNotNull(view.retry)
    }

    @Test
    fun aBlogPostWithItsOwnPageIsShownAsThatPage() {
        val view = DetailView()
        // The first presenter loads news 1. The copy then gives it a page URL and external
        // content. A second presenter started with a null id works from the news already on the
        // view and chooses the web view.
        ContentDetailPresenter(view, schedulers = now).onStart(1L)
        view.calls.clear()
        view.news = view.news!!.copy(
            url = Uri.parse("https://blog.example.com/1"),
            externalContent = ExternalContent("1", "blog", null, null)
        )
        ContentDetailPresenter(view, schedulers = now).onStart(null)
        assertEquals(listOf("web view"), view.calls)
    }

    @Test
    fun theDetailLinkOpensAWebPageOrAnAppLink() {
        val view = DetailView()
        val presenter = ContentDetailPresenter(view, schedulers = now)
        // An https link goes to openWebSite and an app-scheme link goes to openUrlScheme, logged
        // in the order of the clicks.
        presenter.onClickDetail(Uri.parse("https://www.example.com/a"))
        presenter.onClickDetail(Uri.parse("eltefen://coupon"))
        assertEquals(listOf("web site https://www.example.com/a", "url scheme eltefen://coupon"), view.calls)
    }

    companion object {
        private const val MEMBER = "2900000000018"
    }
}
