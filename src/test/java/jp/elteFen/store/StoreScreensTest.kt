/*
 * Opens the store map, search and detail screens under Robolectric for a logged-in member against
 * a BackendServer, and runs the main looper until the expected texts appear. The location comes
 * from DeviceLocation's shared field, which tearDown resets so a location set by one test cannot
 * reach the next. Assertions read the shown TextViews in layout order, so header rows such as city
 * names are part of the compared lists.
 */
package jp.elteFen.store

import android.Manifest
import android.app.Application
import android.location.Location
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.RuntimeEnvironment
import jp.elteFen.app.R
import jp.elteFen.coupon.ScreenTestSupport
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.store.StoreTestSupport.awaitMain
import jp.elteFen.store.StoreTestSupport.texts
import jp.elteFen.store.location.DeviceLocation
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity
import jp.elteFen.store.ui.map.kotlin.StoreMapActivity
import jp.elteFen.store.ui.search.kotlin.StoreSearchActivity
import jp.elteFen.stub.backend.BackendServer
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
 * The store screens against the backend stand-in: nearby stores, search, detail.
 */
@RunWith(RobolectricTestRunner::class)
class StoreScreensTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        StoreTestSupport.logIn(backend)
    }

    @After
    fun tearDown() {
        // DeviceLocation.location is global; clearing it keeps later tests on the no-location
        // path.
        DeviceLocation.location = null
        backend.stop()
    }

    /**
     * All three list screens use the same recyclerView id.
     */
    private fun list(activity: android.app.Activity): RecyclerView = activity.findViewById(R.id.recyclerView)

    @Test
    fun locationListsTheNearestStoresFirst() {
        // The permission is granted and the location set before the map activity is built, so both
        // are in place when it starts.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Yokohama station: Yokohama, then Shibuya, then Shinjuku.
        DeviceLocation.location = Location("test").apply { latitude = 35.4658; longitude = 139.6223 }
        val activity = Robolectric.buildActivity(StoreMapActivity::class.java).setup().get()

        awaitMain { texts(list(activity)).contains("横浜店") }
        // Only texts ending in 店 are store names; addresses and other rows are dropped before the
        // order is checked.
        val stores = texts(list(activity)).filter { it.endsWith("店") }
        assertEquals(listOf("横浜店", "渋谷店", "新宿店"), stores.take(3))
    }

    @Test
    fun withoutALocationTheAreasAreListed() {
        // With no permission granted and no location set, the screen lists areas instead of
        // stores.
        val activity = Robolectric.buildActivity(StoreMapActivity::class.java).setup().get()

        awaitMain { texts(list(activity)).contains("東京都") }
        assertTrue(texts(list(activity)).containsAll(listOf("北海道", "東京都", "神奈川県", "大阪府")))
    }

    @Test
    fun prefectureSearchListsItsStoresByCity() {
        val activity = Robolectric.buildActivity(StoreSearchActivity::class.java, StoreSearchActivity.createIntent(Prefecture.OSAKA)).setup().get()

        awaitMain { texts(list(activity)).contains("梅田店") }
        // A city header row comes before its stores, and each store row is followed by its
        // address.
        assertEquals(listOf("大阪市", "梅田店", "大阪府大阪市北区梅田1-1", "難波店", "大阪府大阪市中央区難波5-1"), texts(list(activity)))
    }

    @Test
    fun wordSearchListsMatchesAndAWordWithoutOneShowsTheEmptyCell() {
        val found = Robolectric.buildActivity(StoreSearchActivity::class.java, StoreSearchActivity.createIntent("新宿")).setup().get()
        awaitMain { texts(list(found)).contains("新宿店") }
        assertEquals(listOf("新宿区", "新宿店", "東京都新宿区新宿3-1"), texts(list(found)))

        // A word with no match shows only the empty-message row.
        val none = Robolectric.buildActivity(StoreSearchActivity::class.java, StoreSearchActivity.createIntent("存在しない")).setup().get()
        val empty = found.getString(R.string.store_search_empty_message)
        awaitMain { texts(list(none)).contains(empty) }
        assertEquals(listOf(empty), texts(list(none)))
    }

    @Test
    fun detailShowsTheStoresNameAndAddress() {
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, StoreDetailActivity.createIntent(3)).setup().get()
        val root = activity.findViewById<View>(R.id.store_detail_container)

        awaitMain { texts(root).contains("横浜店") }
        assertTrue(texts(root).any { it.contains("神奈川県横浜市西区南幸1-1") })
    }

    @Test
    fun unknownStoreShowsTheApisMessage() {
        ScreenTestSupport.forgetSnackbars()
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, StoreDetailActivity.createIntent(9999)).setup().get()

        // Store 9999 is unknown to the server, so the screen shows the API's not-found text. The
        // text is searched from the window's decor view, so it is found wherever on screen it
        // appears.
        awaitMain { texts(activity.window.decorView).contains("store 9999 が見つかりません") }
    }
}
