/*
 * Drives the coupon tab of MainActivity in Robolectric against a BackendServer started for each
 * test. setUp logs in, clears snackbars left by earlier tests, builds the main screen and selects
 * the coupon tab. The helpers then poll with waitFor until the asynchronously loaded lists have
 * text, open a coupon's detail through the intent the tap started, and answer AlertDialogFragments
 * shown by the detail fragment. The tests cover listing, using a plain and a barcode coupon, a
 * link carrying a coupon id, and a use the server refuses.
 */
package jp.elteFen.coupon

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.CouponApi
import jp.elteFen.app.R
import jp.elteFen.app.databinding.BarcodeCouponDialogBinding
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.coupon.ScreenTestSupport.find
import jp.elteFen.coupon.ScreenTestSupport.fragment
import jp.elteFen.coupon.ScreenTestSupport.next
import jp.elteFen.store.StoreTestSupport.texts
import jp.elteFen.coupon.ScreenTestSupport.waitFor
import jp.elteFen.coupon.ScreenTestSupport.waitUntil
import jp.elteFen.coupon.kotlin.ui.detail.CouponDetailActivity
import jp.elteFen.coupon.kotlin.ui.detail.CouponDetailFragment
import jp.elteFen.coupon.kotlin.ui.detail.barcodecoupon.BarcodeCouponDialog
import jp.elteFen.coupon.kotlin.ui.list.active.CouponActiveGridFragment
import jp.elteFen.coupon.kotlin.ui.list.inactive.CouponInactiveListFragment
import jp.elteFen.membership.MemberTestSupport.readBarcode
import jp.elteFen.store.StoreTestSupport
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

/**
 * The coupon tab and coupon detail, from the main screen, against the backend stand-in's seed:
 * coupons 1-4 and 6 are usable (2 with a barcode), 5 has expired.
 */
@RunWith(RobolectricTestRunner::class)
class CouponTest {
    private lateinit var backend: BackendServer
    private lateinit var main: MainActivity

    @Before
    fun setUp() {
        backend = BackendServer.start()
        StoreTestSupport.logIn(backend)
        // This must come before the activity is built, or snackbars it shows could queue behind
        // one from an earlier test.
        ScreenTestSupport.forgetSnackbars()
        main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting selectedItemId switches tabs the same way a tap would, through the view's
        // selection listener.
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_coupon
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    /**
     * Returns the grid only once its cells carry text, since coupons arrive from the server off
     * the main thread; waitFor throws after its ten-second limit.
     */
    private fun grid() = waitFor("the usable coupons") {
        fragment<CouponActiveGridFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.takeIf { texts(it).isNotEmpty() }
    }

    private fun usedList() = waitFor("the used coupons") {
        fragment<CouponInactiveListFragment>(main)?.view?.findViewById<RecyclerView>(R.id.recycler_view)
            ?.takeIf { texts(it).isNotEmpty() }
    }

    /** The texts of every cell, each scrolled into view: the grid lays out only what fits. */
    private fun allTexts(recycler: RecyclerView): List<String> = (0 until recycler.adapter!!.itemCount).flatMap { i ->
        recycler.scrollToPosition(i)
        // Scrolling lays out the cell only after the main looper runs, so the view holder is
        // looked up inside waitFor rather than right away.
        texts(waitFor("cell $i") { recycler.findViewHolderForAdapterPosition(i)?.itemView })
    }

    /** Taps the coupon's cell in the grid and opens its detail, ready to be used. */
    private fun openFromGrid(title: String): CouponDetailActivity {
        val grid = grid()
        // Only cells currently attached are searched; first throws if the title is not among them.
        val cell = (0 until grid.childCount).map { grid.getChildAt(it) }.first { title in texts(it) }
        cell.performClick()
        val detail = next(main, CouponDetailActivity::class.java)
        // The use button turns enabled once the detail has loaded, which is the state the tests
        // start from.
        waitUntil("the use button") { useButton(detail).isEnabled }
        return detail
    }

    private fun useButton(detail: CouponDetailActivity) =
        fragment<CouponDetailFragment>(detail)!!.binding.useButton

    /**
     * The detail's dialogs live in the detail fragment's child fragment manager, not the
     * activity's.
     */
    private fun dialogs(detail: CouponDetailActivity) =
        find<AlertDialogFragment>(fragment<CouponDetailFragment>(detail)!!.childFragmentManager)

    private fun answer(detail: CouponDetailActivity, button: Int) {
        val dialog = waitFor("a dialog") { dialogs(detail)?.dialog as? AlertDialog }
        dialog.getButton(button).performClick()
        // Idling runs the click's follow-up work, such as dismissing the dialog, before the caller
        // checks anything.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun tabListsUsableCouponsInTheGridAndUsedOnesInTheList() {
        val usable = allTexts(grid())
        listOf("100円引きクーポン", "ドリンク1杯無料", "ポイント2倍", "本日の割引", "来年のクーポン").forEach {
            assertTrue(it, it in usable)
        }
        assertFalse("昨年のクーポン" in usable)
        assertTrue("昨年のクーポン" in texts(usedList()))
    }

    @Test
    fun plainCouponIsConfirmedUsedAndMovesToTheUsedList() {
        val detail = openFromGrid("100円引きクーポン")
        useButton(detail).performClick()
        // The button is disabled as soon as it is tapped, before the confirmation is answered.
        assertFalse(useButton(detail).isEnabled)
        answer(detail, DialogInterface.BUTTON_POSITIVE)

        // The server's completion message, then the screen closes with RESULT_OK.
        waitUntil("the completion message") {
            (dialogs(detail)?.dialog as? AlertDialog)?.let { "クーポンを利用しました" in texts(it.window!!.decorView) } == true
        }
        // Closing the completion message is what finishes the screen with RESULT_OK.
        answer(detail, DialogInterface.BUTTON_POSITIVE)
        assertTrue(detail.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(detail).resultCode)

        waitUntil("the used list to show it") { "100円引きクーポン" in texts(usedList()) }
        // grid() waits for a non-empty grid, so this also relies on other usable coupons
        // remaining.
        assertFalse("100円引きクーポン" in texts(grid()))
    }

    @Test
    fun barcodeCouponShowsTheBarcodeDialog() {
        val detail = openFromGrid("ドリンク1杯無料")
        useButton(detail).performClick()
        answer(detail, DialogInterface.BUTTON_POSITIVE)

        val dialog = waitFor("the barcode dialog") {
            // The fragment can be found before its Dialog exists, so the wait also requires dialog
            // to be non-null.
            find<BarcodeCouponDialog>(fragment<CouponDetailFragment>(detail)!!.childFragmentManager)?.takeIf { it.dialog != null }
        }
        val barcode = dialog.dialog!!
        assertTrue("クーポンコード：4900000000009" in texts(barcode.window!!.decorView))
        // Unlike a plain coupon, a barcode coupon keeps the detail screen open.
        assertFalse(detail.isFinishing)
        // The picture it loads is the coupon's code, drawn as its barcode type (the view holds it scaled).
        val image = DataBindingUtil.getBinding<BarcodeCouponDialogBinding>(dialog.requireView())!!.barcodeImage
        waitUntil("the barcode picture") { image.drawable != null }
        // The picture is downloaded again from the coupon's image URL and decoded here, because
        // the image view holds a scaled copy.
        val picture = URL(dialog.coupon.barcode!!.image.toString()).openStream().use(BitmapFactory::decodeStream)
        // Format and text are compared as one pair, so a mismatch in either fails.
        assertEquals(BarcodeFormat.EAN_13 to "4900000000009", readBarcode(picture).run { barcodeFormat to text })
    }

    @Test
    fun linkWithACouponIdOpensThatCoupon() {
        val linked = Robolectric.buildActivity(
            MainActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("eltefen://coupon?coupon_id=3"))
        ).setup().get()
        // MainActivity handles the link by starting the detail, which next picks out and builds.
        val detail = next(linked, CouponDetailActivity::class.java)
        waitUntil("coupon 3") { "ポイント2倍" in texts(detail.window.decorView) }
    }

    @Test
    fun refusedUseShowsTheServersMessageAndChangesNothing() {
        val detail = openFromGrid("100円引きクーポン")
        // Used elsewhere meanwhile: the app's use is refused.
        ApiServiceFactory.createServiceFor(CouponApi::class.java).use(1).blockingGet()
        useButton(detail).performClick()
        answer(detail, DialogInterface.BUTTON_POSITIVE)

        waitUntil("the server's message") { "このクーポンはご利用いただけません" in texts(detail.window.decorView) }
        // After the refusal the button is enabled again and the screen stays open.
        assertTrue(useButton(detail).isEnabled)
        assertFalse(detail.isFinishing)
    }
}
