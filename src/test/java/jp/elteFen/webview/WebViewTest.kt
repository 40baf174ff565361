/*
 * Tests the change-up tab of MainActivity and its web deep link against a BackendServer, with the
 * SSO host reached through a local recorder. setUp starts an HttpServer on a free localhost port
 * that records each request's URI, form body and headers, then answers with a 302 to the themes
 * page. A default ProxySelector routes only shop.example.com through the recorder and leaves other
 * hosts to the previous selector, which tearDown restores before stopping both servers. Tests
 * compare what the recorder received and what the web view last loaded with values built from the
 * stored preferences.
 */
package jp.elteFen.webview

import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.sun.net.httpserver.HttpServer
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AppConfigurationsApi
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.extensions.getSsoSetting
import jp.elteFen.datamodel.extensions.putAppConfigurations
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.store.StoreTestSupport.awaitMain
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.util.UrlSchemeUtil
import jp.elteFen.webview.ui.CustomWebView
import jp.elteFen.webview.ui.base.BaseWebViewActivity
import jp.elteFen.webview.ui.base.BaseWebViewFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.SocketAddress
import java.net.URI
import java.net.URLDecoder

/**
 * The change-up tab and the web deep link, from the main screen. The SSO page is an outside page:
 * requests for its host go to a recorder on localhost, which answers with a redirect.
 */
@RunWith(RobolectricTestRunner::class)
class WebViewTest {
    private lateinit var backend: BackendServer
    private lateinit var recorder: HttpServer
    /**
     * Kept so tearDown can restore the selector, which applies to every connection in the process.
     */
    private lateinit var previousProxySelector: ProxySelector
    /**
     * Written on the recorder's handler thread inside synchronized(posts), which also guards
     * postHeaders.
     */
    private val posts = mutableListOf<Pair<String, Map<String, String>>>()
    private val postHeaders = mutableListOf<Map<String, String>>()

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The app's preferences object outlives each test's application: start as a guest.
        SharedPreferencesManager.getInstance().removeUserInfo()
        // Port 0 lets the system choose a free port; recorder.address then hands that port to the
        // proxy.
        recorder = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).apply {
            createContext("/") { exchange ->
                val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
                synchronized(posts) {
                    posts.add(exchange.requestURI.toString() to form(body))
                    // Only the first value of each header is kept.
                    postHeaders.add(exchange.requestHeaders.mapValues { it.value.first() })
                }
                exchange.responseHeaders.add("Location", "$SSO_HOST_URL/themes")
                // A length of -1 sends the redirect with no response body.
                exchange.sendResponseHeaders(302, -1)
                exchange.close()
            }
            start()
        }
        previousProxySelector = ProxySelector.getDefault()
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI): List<Proxy> =
                if (uri.host == "shop.example.com") listOf(Proxy(Proxy.Type.HTTP, recorder.address))
                else previousProxySelector.select(uri)

            override fun connectFailed(uri: URI, sa: SocketAddress, ioe: IOException) {}
        })
    }

    @After
    fun tearDown() {
        ProxySelector.setDefault(previousProxySelector)
        recorder.stop(0)
        backend.stop()
    }

    /**
     * Decodes a form body: empty pairs are skipped, each pair splits at its first '=', and both
     * sides are URL-decoded, so "a=b%3D&c=" gives a to "b=" and c to "".
     */
    private fun form(body: String): Map<String, String> = body.split("&").filter { it.isNotEmpty() }.associate {
        val (key, value) = it.split("=", limit = 2)
        URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
    }

    private fun openChangeUpTab(): CustomWebView {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        activity.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_change_up
        // Idling the main looper lets the tab switch and its fragment finish before the web view
        // is looked up.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        return activity.findViewById(R.id.web_view)
    }

    @Test
    fun connectedMembersTabPostsTheSsoBodyBuiltFromTheStoredEcTokenToTheSsoUrl() {
        StoreTestSupport.logIn(backend)
        SharedPreferencesManager.getInstance().putAppConfigurations(
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java).get().blockingGet().content!!
        )
        // The THEME_LIST setting supplies the domain and path the expected body is built from.
        val sso = SharedPreferencesManager.getInstance().getSsoSetting(SsoKey.THEME_LIST)!!.ssoInformation!!

        val webView = openChangeUpTab()
        // The loaded URL is the redirect target, so once it is set the post has already reached
        // the recorder.
        awaitMain { shadowOf(webView).lastLoadedUrl != null }

        // Exactly one post must have reached the recorder, and it went to the root of the SSO
        // host.
        val (url, body) = synchronized(posts) { posts.single() }
        assertEquals("$SSO_HOST_URL/", url)
        // The EC token was extended first; the body carries the token stored after that.
        val expected = LoginManager.generateSsoBodyParams(sso.domain, sso.path, SsoKey.THEME_LIST)!!
        assertEquals(form(expected), body)
        assertEquals(SharedPreferencesManager.getInstance().ecAuthToken, body["token"])
        // The post must carry the HEADER request header.
        assertNotNull(postHeaders.single()[HEADER])
        // The redirect is then loaded by GET, with the app's header.
        assertEquals("$SSO_HOST_URL/themes", shadowOf(webView).lastLoadedUrl)
        assertNotNull(shadowOf(webView).lastAdditionalHttpHeaders[webView.context.getString(R.string.animate_webview_header)])
    }

    @Test
    fun guestsTabLoadsTheChangeUpPage() {
        // setUp left a guest, so the tab loads the plain change-up URL and the recorder sees no
        // request.
        val webView = openChangeUpTab()

        awaitMain { shadowOf(webView).lastLoadedUrl != null }
        assertEquals(webView.context.getString(R.string.animate_change_up_url), shadowOf(webView).lastLoadedUrl)
        assertEquals(0, posts.size)
    }

    @Test
    fun theWebPagesRestartAlertShowsWithoutAListener() {
        // Finds the fragment that hosts the tab's web view.
        val page = FragmentManager.findFragment<BaseWebViewFragment>(openChangeUpTab())

        // Called with no listener set; the alert must still appear.
        page.showRestartApplicationAlert("再起動してください")
        shadowOf(android.os.Looper.getMainLooper()).idle()
        val alert = page.parentFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()
        assertTrue(alert.dialog!!.isShowing)
    }

    @Test
    fun webDeepLinkOpensAnAllowListedUrlAndRefusesAnotherWithAnAlert() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(activity).clearNextStartedActivities() // the notification permission request
        // Builds a deep link on the app's web-view host with the target URL encoded into its url
        // parameter.
        val link = { target: String ->
            Uri.parse("${UrlSchemeUtil.schemeWithSlashes}${activity.getString(R.string.app_host_web_view)}?url=" + Uri.encode(target))
        }

        // An allowed host opens in the web view activity with the target as its data.
        activity.callDeepLink(link("https://news.example.com/page"))
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BaseWebViewActivity::class.java.name, started.component!!.className)
        assertEquals("https://news.example.com/page", started.dataString)

        // A host that is not allowed starts nothing and shows an alert instead; the looper is
        // idled so the dialog fragment gets added.
        activity.callDeepLink(link("https://example.org/page"))
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(shadowOf(activity).nextStartedActivity)
        assertNotNull(activity.supportFragmentManager.fragments.firstOrNull { it is AlertDialogFragment })
    }

    companion object {
        /**
         * Must match the host the proxy selector sends to the recorder, and it is also the base of
         * the redirect target.
         */
        private const val SSO_HOST_URL = "http://shop.example.com"
        private const val HEADER = "X-lottery-number"
    }
}
