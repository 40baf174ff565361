/*
 * Walks the item catalogue in Robolectric against a BackendServer started and logged in for each
 * test. It goes from categories to child categories to a paged item grid, opens an item's detail
 * from its id or a link, and checks one edge case of the detail's description. Helpers wait until
 * a recycler shows text, tap the attached cell holding a text, and build the category or detail
 * activity from its createIntent.
 */
package jp.elteFen.item

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.coupon.ScreenTestSupport.fragment
import jp.elteFen.coupon.ScreenTestSupport.next
import jp.elteFen.store.StoreTestSupport.texts
import jp.elteFen.coupon.ScreenTestSupport.waitFor
import jp.elteFen.coupon.ScreenTestSupport.waitUntil
import jp.elteFen.item.ui.category.ItemCategoryListActivity
import jp.elteFen.item.ui.childcategory.ItemChildCategoryListActivity
import jp.elteFen.item.ui.itemdetail.ItemDetailActivity
import jp.elteFen.item.ui.itemdetail.ItemDetailFragment
import jp.elteFen.item.ui.searchresults.ItemSearchResultsActivity
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * Item categories, their items and an item's detail, against the backend stand-in's catalogue:
 * 食品 (children お菓子, 飲み物) and 雑貨; 商品 1 costs 100円 and has the spec 内容量 50g.
 */
@RunWith(RobolectricTestRunner::class)
class ItemTest {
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
     * An absent recycler counts as showing nothing, so callers can poll with it.
     */
    private fun shown(recycler: RecyclerView?) = recycler?.let { texts(it) }.orEmpty()

    private fun recycler(activity: android.app.Activity, what: String) = waitFor(what) {
        activity.findViewById<RecyclerView>(R.id.recycler_view)?.takeIf { shown(it).isNotEmpty() }
    }

    /**
     * Only attached children are searched; first throws if none shows the text.
     */
    private fun tap(recycler: RecyclerView, text: String) {
        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { text in texts(it) }.performClick()
    }

    private fun categories() = Robolectric.buildActivity(
        ItemCategoryListActivity::class.java, ItemCategoryListActivity.createIntent()
    ).setup().get()

    /**
     * Waits until some text starts with the item title prefix, the sign that the detail has
     * loaded.
     */
    private fun detail(id: Long) = Robolectric.buildActivity(
        ItemDetailActivity::class.java, ItemDetailActivity.createIntent(id)
    ).setup().get().also { activity ->
        waitUntil("item $id") { texts(activity.window.decorView).any { it.startsWith("商品 ") } }
    }

    @Test
    fun categoriesScreenListsTheServersCategories() {
        val shown = shown(recycler(categories(), "the categories"))
        assertTrue(shown.toString(), "食品" in shown && "雑貨" in shown)
    }

    @Test
    fun parentCategoryOpensItsChildren() {
        val list = categories()
        tap(recycler(list, "the categories"), "食品")

        val children = next(list, ItemChildCategoryListActivity::class.java)
        // This is read without waiting, so it relies on the children being shown once setup()
        // returns.
        val shown = shown(children.findViewById(R.id.recycler_view))
        assertTrue(shown.toString(), "お菓子" in shown && "飲み物" in shown)
    }

    @Test
    fun leafCategoryOpensItsItemsAndASecondPage() {
        val list = categories()
        tap(recycler(list, "the categories"), "食品")
        val children = next(list, ItemChildCategoryListActivity::class.java)
        // findViewById is passed straight to tap, so the list must already be laid out here too.
        tap(children.findViewById(R.id.recycler_view), "飲み物")

        val results = next(children, ItemSearchResultsActivity::class.java)
        val grid = recycler(results, "the first page")
        // The first page holds 20 items.
        assertEquals(20, grid.adapter!!.itemCount)
        grid.scrollToPosition(19)
        // Scrolling to the last loaded position asks for the next page; the wait ends once the
        // adapter holds more than 20 items.
        waitUntil("the second page") { grid.adapter!!.itemCount > 20 }
    }

    @Test
    fun itemShowsItsTitlePriceAndSpecRows() {
        val shown = texts(detail(1).window.decorView)
        listOf("商品 1", "100円", "内容量", "50g").forEach { assertTrue("$it in $shown", it in shown) }
    }

    @Test
    fun itemLinkOpensTheItem() {
        val main = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("eltefen://item?item_id=2"))
        ).setup().get()
        val item = next(main, ItemDetailActivity::class.java)
        waitUntil("item 2") { "商品 2" in texts(item.window.decorView) }
    }

    @Test
    fun descriptionWithoutLinesDoesNotBreakReadAll() {
        // fragment searches the detail activity's fragment managers; !! fails if the
        // ItemDetailFragment is not attached.
        val fragment = fragment<ItemDetailFragment>(detail(1))!!
        val description = fragment.binding.itemDetailDescription
        // Not laid out (no width): the text view drops its layout, as before its first layout pass.
        description.descriptionText.layout(0, 0, 0, 0)
        description.descriptionText.text = ""
        // This is the precondition for the check: the text view has no Layout, as before its first
        // layout pass.
        assertNull(description.descriptionText.layout)

        // Runs the presenter's callback directly, with the description in that state.
        fragment.presenter.onViewDataLoaded()

        // readAll is hidden rather than the call failing on the missing layout.
        assertEquals(View.GONE, description.readAll.visibility)
    }
}
