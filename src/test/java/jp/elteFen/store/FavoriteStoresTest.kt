/*
 * Exercises favourite stores end to end. Each test logs in the seeded member against a fresh
 * BackendServer, drives the store detail or the favourite list screen, and runs the main looper
 * until the API answers show on screen. It then asks the server for the favourite list through the
 * same API factory the app uses. Views are found by the visible strings the layouts render, not by
 * ids.
 */
package jp.elteFen.store

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.FavoriteStoresApi
import jp.elteFen.api.repository.kotlin.getList
import jp.elteFen.app.R
import jp.elteFen.store.StoreTestSupport.awaitMain
import jp.elteFen.store.StoreTestSupport.texts
import jp.elteFen.store.ui.detail.kotlin.StoreDetailActivity
import jp.elteFen.store.ui.favorite.kotlin.FavoriteStoresActivity
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Favourite stores on the server: toggled from the store detail, removed in the list's edit mode.
 * The seeded member starts with S001 (渋谷店) as a favourite.
 */
@RunWith(RobolectricTestRunner::class)
class FavoriteStoresTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        StoreTestSupport.logIn(backend)
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Reads the favourites straight from the server, so the assertions check what was saved rather
     * than what the screen shows.
     */
    private fun serverFavorites(): List<String> =
        ApiServiceFactory.createServiceFor(FavoriteStoresApi::class.java).getList().blockingGet()

    @Test
    fun togglingTheFavouriteAddsTheStoreAndTogglingAgainRemovesIt() {
        // Store 2 is not yet a favourite, so the detail must first show the off label.
        val activity = Robolectric.buildActivity(StoreDetailActivity::class.java, StoreDetailActivity.createIntent(2)).setup().get()
        val root = activity.findViewById<View>(R.id.store_detail_container)
        val on = activity.getString(R.string.store_search_store_fave_on)
        val off = activity.getString(R.string.store_search_store_fave_off)
        awaitMain { texts(root).contains(off) }

        root.findViewWithText(off).performClick()
        awaitMain { texts(root).contains(on) }
        // The newly added store is listed after the seeded S001.
        assertEquals(listOf("S001", "S002"), serverFavorites())

        root.findViewWithText(on).performClick()
        awaitMain { texts(root).contains(off) }
        assertEquals(listOf("S001"), serverFavorites())
    }

    @Test
    fun removingTheCheckedStoresInEditModeRemovesThemOnTheServer() {
        // Makes store 3 a favourite through the API before the list opens, so the list starts with
        // two stores.
        ApiServiceFactory.createServiceFor(jp.elteFen.api.repository.kotlin.StoreApi::class.java).toggleFavorite(3).blockingGet()
        val activity = Robolectric.buildActivity(FavoriteStoresActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        awaitMain { texts(list).contains("横浜店") }

        // Clicking the Shibuya row in the list must make the remove button visible.
        list.rowWithText("渋谷店").performClick()
        val remove = activity.findViewById<View>(R.id.button)
        assertEquals(View.VISIBLE, remove.visibility)
        remove.performClick()

        awaitMain { !texts(list).contains("渋谷店") }
        // Only the Yokohama row is left, its name followed by its address.
        assertEquals(listOf("横浜店", "神奈川県横浜市西区南幸1-1"), texts(list))
        assertEquals(listOf("S003"), serverFavorites())
        // Once the removal is done, the remove button is hidden again.
        assertEquals(View.GONE, remove.visibility)
    }
}

/**
 * Collects the views under this one whose text matches, using the framework's text search; first()
 * throws if none matches.
 */
private fun View.findViewWithText(text: String): View {
    val found = ArrayList<View>()
    findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
    return found.first()
}

/** The list row that shows the text. */
private fun RecyclerView.rowWithText(text: String): View =
    generateSequence(findViewWithText(text)) { it.parent as? View }.first { it.parent === this }
