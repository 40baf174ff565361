/*
 * Drives the main screen's drawer and the side menu's item listeners under Robolectric, against a
 * BackendServer started for each test, then inspects the intents the activity records. Each test
 * sets the login state in the shared SharedPreferencesManager before building MainActivity,
 * because the drawer list and the item actions read it when they run. Tests that open SSO items
 * also fetch the app configurations from the backend and store them first. Rows are read by
 * creating and binding view holders straight from the adapter, so every row is seen whether or not
 * the RecyclerView has laid it out.
 */
package jp.elteFen.navigation

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.AppConfigurationsApi
import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.extensions.getSsoParam
import jp.elteFen.datamodel.extensions.getSsoSetting
import jp.elteFen.datamodel.extensions.putAppConfigurations
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.membership.ui.theme.ThemeListActivity
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.store.ui.map.kotlin.StoreMapActivity
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.util.UrlSchemeUtil
import jp.elteFen.webview.ui.base.BaseWebViewActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * The side menu in the main screen's drawer, and what its items open.
 */
@RunWith(RobolectricTestRunner::class)
class SideMenuTest {
    /**
     * Started in each setUp and stopped in tearDown, so no test sees another test's server state.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // The app's preferences object outlives each test's application: start as a guest.
        SharedPreferencesManager.getInstance().removeUserInfo()
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /** Every drawer row, as the adapter draws it. */
    private fun drawerRows(list: RecyclerView): List<View> {
        // Binds every position into a new holder instead of reading the RecyclerView's children,
        // which would cover only attached rows. The result keeps adapter order, so it can be
        // compared directly with the SideMenu item lists.
        val adapter = list.adapter!!
        return (0 until adapter.itemCount).map { position ->
            val holder = adapter.createViewHolder(list, adapter.getItemViewType(position))
            adapter.bindViewHolder(holder, position)
            holder.itemView
        }
    }

    /** The title of every drawer row. */
    private fun drawerTitles(list: RecyclerView): List<String> =
        drawerRows(list).map { it.findViewById<TextView>(R.id.label).text.toString() }

    @Test
    fun drawerShowsTheGuestListForAGuestAndTheLoggedInListAfterLogin() {
        // setup() runs the activity through to resumed, so the drawer is already filled for the
        // guest state that setUp left.
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.navigation_list)
        val favoriteStores = controller.get().getString(R.string.sidemenu_shop_change)
        val guest = drawerTitles(list)
        // The guest rows must equal the default items in order, and the favourite-stores entry
        // must be absent from them.
        assertEquals(SideMenu.getNavigationDrawerDefaultItems().map { it.navigationTitle }, guest)
        assertFalse(guest.contains(favoriteStores))

        StoreTestSupport.logIn(backend)
        // After the login is stored, pausing and resuming the same activity must redraw the same
        // list object with the logged-in items.
        controller.pause().resume()

        val member = drawerTitles(list)
        assertEquals(SideMenu.getNavigationDrawerLoginUserItems().map { it.navigationTitle }, member)
        assertTrue(member.contains(favoriteStores))
    }

    @Test
    fun anItemOfEachTransitionTypeStartsTheRightIntent() {
        StoreTestSupport.logIn(backend)
        // The SSO items look up their settings in the stored app configurations, so these are
        // fetched from the backend and saved before the activity starts.
        SharedPreferencesManager.getInstance().putAppConfigurations(
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java).get().blockingGet().content!!
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Calls a listener directly against the activity and returns the next intent the shadow
        // recorded. That is null if nothing was started, and the assertions that follow would then
        // throw.
        val open = { item: jp.elteFen.core.ui.navigation.NavigationItemListener ->
            item.onClickNavigationMovePage(activity)
            shadowOf(activity).nextStartedActivity
        }
        // Builds a drawer item for any URL and transition type, so each TransitionType branch is
        // exercised without depending on the configured menu.
        val urlItem = { url: String, type: NavigationDrawerItem.TransitionType ->
            NavigationDrawerItem.init("item", url, R.string.ga_sidemenu_label_help).apply { setMoveType(type) }
        }

        val browser = open(urlItem("https://www.example.com/a", NavigationDrawerItem.TransitionType.EXTERNAL_BROWSER))
        assertEquals(Intent.ACTION_VIEW, browser.action)
        assertEquals("https://www.example.com/a", browser.dataString)
        // An external-browser item starts a plain VIEW intent. It lacks the Custom Tabs session
        // extra that marks the official-site item below as a custom tab.
        assertFalse(browser.hasExtra(CUSTOM_TABS_SESSION))

        val customTab = open(SideMenu.SideMenuList.OfficialSiteMenu.listener)
        assertEquals(activity.getString(R.string.official_site_url), customTab.dataString)
        assertTrue(customTab.hasExtra(CUSTOM_TABS_SESSION))

        // The payment-history item opens the web view activity, not a browser, and names its SSO
        // key in the extras.
        val sso = open(SideMenu.SideMenuList.ItemPaymentHistory.listener)
        assertEquals(BaseWebViewActivity::class.java.name, sso.component!!.className)
        assertEquals(SsoKey.PAYMENT_HISTORY.keyName, sso.getStringExtra("BUNDLE_KEY_SSO_KEY_NAME"))

        // A web-view item with a plain URL opens it without SSO.
        val page = open(urlItem("https://www.example.com/b", NavigationDrawerItem.TransitionType.WEB_VIEW))
        assertEquals(BaseWebViewActivity::class.java.name, page.component!!.className)
        assertEquals("https://www.example.com/b", page.dataString)
        assertNull(page.getStringExtra("BUNDLE_KEY_SSO_PARAMS"))

        val scheme = open(urlItem("otherapp://open", NavigationDrawerItem.TransitionType.URL_SCHEME))
        // A URL-scheme item sets only the data and no action, so the intent is resolved by its
        // scheme alone.
        assertNull(scheme.action)
        assertEquals("otherapp://open", scheme.dataString)

        // A deep link on the app's own scheme and store host is routed inside the app to the store
        // map.
        val deepLink = open(urlItem(UrlSchemeUtil.schemeWithSlashes + activity.getString(R.string.app_host_store), NavigationDrawerItem.TransitionType.DEEP_LINK))
        assertEquals(StoreMapActivity::class.java.name, deepLink.component!!.className)

        val themes = open(SideMenu.SideMenuList.ThemeMedia.listener)
        assertEquals(ThemeListActivity::class.java.name, themes.component!!.className)
    }

    @Test
    fun myMenuSsoItemsOpenTheirOwnPageOnTheSsoHost() {
        StoreTestSupport.logIn(backend)
        SharedPreferencesManager.getInstance().putAppConfigurations(
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java).get().blockingGet().content!!
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.navigation_list)
        // Drops whatever the start of MainActivity launched, so the first recorded intent belongs
        // to the first click.
        shadowOf(activity).clearNextStartedActivities()
        // Binds the rows again, picks the one row whose label equals the title's string and clicks
        // it; single() fails if the title is missing or appears twice.
        val open = { title: Int ->
            drawerRows(list).single { it.findViewById<TextView>(R.id.label).text.toString() == activity.getString(title) }.performClick()
            shadowOf(activity).nextStartedActivity
        }
        // Each drawer title mapped to the SSO key its page must be opened with.
        val items = mapOf(
            R.string.sidemenu_favorite_product_add to SsoKey.ANIMATE_TITLE,
            R.string.sidemenu_favorite_product_list to SsoKey.FAVORITE,
            R.string.sidemenu_pushinfo_new to SsoKey.PUSHINFO_NEW,
            R.string.sidemenu_store_reservation to SsoKey.STORE_RECIEVE_LIST,
            R.string.sidemenu_on_line_reservation to SsoKey.ORDER_HISTORY,
            R.string.sidemenu_event_answer_qa to SsoKey.ENTRY_LIST,
            R.string.sidemenu_event_qa_history to SsoKey.ENTRY_HISTORY
        )

        // Every item must open the same SSO URL and differ only by its key name and by the path
        // parameter inside its SSO params. The params are read as an encoded query to get that
        // path.
        val paths = items.map { (title, key) ->
            val page = open(title)
            assertEquals(key.keyName, page.getStringExtra("BUNDLE_KEY_SSO_KEY_NAME"))
            assertEquals(activity.getString(R.string.animate_sso_url), page.dataString)
            Uri.Builder().encodedQuery(page.getStringExtra("BUNDLE_KEY_SSO_PARAMS")).build().getQueryParameter("path")
        }
        // No two items may share a path: seven entries need seven distinct paths.
        assertEquals(items.size, paths.toSet().size)

        // The charge page is posted the app id of its setting.
        val charge = open(R.string.sidemenu_payment_deposit)
        // The charge setting must name an app, which is then expected among the posted parameters.
        val app = SharedPreferencesManager.getInstance().getSsoSetting(SsoKey.PAYMENT_CHARGE)!!.ssoInformation.app
        assertNotNull(app)
        // Unlike the path items above, the charge params are parsed as a URI, and their app and q
        // parameters are compared with the stored setting and parameter string.
        val chargeParams = Uri.parse(charge.getStringExtra("BUNDLE_KEY_SSO_PARAMS"))
        assertEquals(app, chargeParams.getQueryParameter("app"))
        // Its parameter string arrives as stored, encoded once.
        assertEquals(SharedPreferencesManager.getInstance().getSsoParam(SsoKey.PAYMENT_CHARGE), chargeParams.getQueryParameter("q"))
    }

    /**
     * A guest with a stored card but no logged-in flag is sent to the account connection screen
     * instead of the SSO page.
     */
    @Test
    fun aGuestsWebViewItemOpensTheAccountConnection() {
        // A guest holds a card, not a connected account, and has the app configurations (the start fetches them).
        SharedPreferencesManager.getInstance().putUserInfo(URLEncoder.encode(backend.issueToken("2900000000024"), "UTF-8"), "2900000000024", "5678")
        SharedPreferencesManager.getInstance().putAppConfigurations(
            ApiServiceFactory.createServiceFor(AppConfigurationsApi::class.java).get().blockingGet().content!!
        )
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        // The listener is called directly, so no drawer row or click handling takes part.
        SideMenu.SideMenuList.ItemPaymentHistory.listener.onClickNavigationMovePage(activity)

        assertEquals(AccountConnectionActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    companion object {
        /**
         * The extra key a Custom Tabs intent carries; its presence tells a custom tab apart from a
         * plain browser intent.
         */
        private const val CUSTOM_TABS_SESSION = "android.support.customtabs.extra.SESSION"
    }
}
