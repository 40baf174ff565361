/*
 * Exercises the payment barcode screen and the theme list opened from the membership tab, each
 * test starting as the logged-in member on a fresh BackendServer. The pay tests open
 * PaymentInformationActivity through the tab's banner. They steer time with real sleeps plus
 * looper idling to test the countdown, the expiry and the stop, and they have the server record a
 * payment to test the result screen. The theme tests find the first non-default card theme, laying
 * the RecyclerView out by hand so its cell exists. They then download, apply, reload or delete
 * that theme and read the outcome from ThemeManager and the views.
 */
package jp.elteFen.membership

import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import java.time.Duration
import java.util.Calendar
import jp.elteFen.app.R
import jp.elteFen.app.manager.PaymentManager
import jp.elteFen.app.manager.ThemeManager
import jp.elteFen.app.service.DeepLinkEntryPointActivity
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.datamodel.ThemeMediaType
import jp.elteFen.membership.MemberTestSupport.MEMBER_CODE
import jp.elteFen.membership.MemberTestSupport.clickDialogButton
import jp.elteFen.membership.MemberTestSupport.dialogMessage
import jp.elteFen.membership.MemberTestSupport.followStartedActivity
import jp.elteFen.membership.MemberTestSupport.launch
import jp.elteFen.membership.MemberTestSupport.logIn
import jp.elteFen.membership.MemberTestSupport.readBarcode
import jp.elteFen.membership.MemberTestSupport.waitUntil
import jp.elteFen.membership.ui.customviews.MembershipCardEan13View
import jp.elteFen.membership.ui.payment.information.PaymentInformationActivity
import jp.elteFen.membership.ui.payment.information.PaymentInformationFragment
import jp.elteFen.membership.ui.payment.notification.PaymentNotificationActivity
import jp.elteFen.membership.ui.theme.ThemeListActivity
import jp.elteFen.membership.ui.theme.ThemeListAdapter
import jp.elteFen.membership.ui.theme.ThemeListFragment
import jp.elteFen.membership.ui.theme.domain.model.MediaViewModel
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

@RunWith(RobolectricTestRunner::class)
class PaymentAndThemeTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
        // Every test starts as the default member with EC data, which the tab needs before it
        // shows the payment banner.
        logIn(backend)
        // Robolectric's media player plays only media it is told of: the pay sound lasts a second.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    }

    @After
    fun tearDown() {
        backend.stop()
    }

    private fun openMembershipTab(): MainActivity {
        val main = launch(MainActivity::class.java).get()
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_memberscard
        // The ?. and == true cover the turns before the tab is inflated, when findViewById returns
        // null.
        waitUntil { main.findViewById<View>(R.id.payment_banner)?.isShown == true }
        return main
    }

    private fun openPayBarcode(): PaymentInformationActivity {
        val main = openMembershipTab()
        // The pay screen shows the member's barcode as the card loaded it.
        val card = main.findViewById<MembershipCardEan13View>(R.id.membership_card_ean13)
        waitUntil { card.binding.barcodeImage.drawable != null }
        // The banner starts the pay screen, and followStartedActivity launches it from the
        // recorded intent.
        main.findViewById<View>(R.id.payment_banner).performClick()
        val pay = followStartedActivity(main) as PaymentInformationActivity
        // The barcode number's text fills once the pay barcode has been issued.
        waitUntil { pay.findViewById<TextView>(R.id.barcode_no).text.isNotEmpty() }
        return pay
    }

    /**
     * Advances the main looper's clock by the given seconds, running every task that falls due,
     * such as the timer's ticks.
     */
    private fun idleFor(seconds: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    /**
     * single throws unless exactly one pay fragment is attached.
     */
    private fun payFragment(pay: PaymentInformationActivity) =
        pay.supportFragmentManager.fragments.filterIsInstance<PaymentInformationFragment>().single()

    @Test
    fun payBarcodeCountsDownAndOffersUpdateAtExpiry() {
        val pay = openPayBarcode()
        val timer = pay.findViewById<TextView>(R.id.timer)
        val update = pay.findViewById<View>(R.id.update_btn)
        // A five-minute barcode that was just opened reads 05:00 or a little less, such as 04:59,
        // so the pattern accepts only a leading 04 or 05.
        assertTrue(timer.text.matches(Regex("0[45]:\\d\\d")))
        // Update stays disabled while the barcode is still valid.
        assertFalse(update.isEnabled)

        // The stand-in's barcode lasts five minutes; let this one run out in a second.
        payFragment(pay).baseDate = Calendar.getInstance().apply { add(Calendar.SECOND, 1) }
        // The sleep lets the wall clock pass the new base date, and the idle then runs the timer's
        // next tick on the looper.
        Thread.sleep(1100)
        idleFor(1)

        // At expiry the timer shows zero, update becomes enabled and the message view appears.
        assertEquals("00:00", timer.text.toString())
        assertTrue(update.isEnabled)
        assertTrue(pay.findViewById<View>(R.id.message).isShown)
    }

    @Test
    fun payScreenShowsItsContentFromTheTop() {
        val pay = openPayBarcode()

        // getGlobalVisibleRect returns true only when part of the barcode number lies on screen,
        // so it must be visible without scrolling.
        assertTrue(pay.findViewById<View>(R.id.barcode_no).getGlobalVisibleRect(Rect()))
        // The screen's first payment poll is answered before the test ends: one left in flight
        // would keep PaymentManager loading, and the next test's screen would never poll.
        waitUntil { !PaymentManager.loading }
    }

    @Test
    fun payTimerStopsWhenTheScreenStops() {
        val main = openMembershipTab()
        main.findViewById<View>(R.id.payment_banner).performClick()
        val intent = org.robolectric.Shadows.shadowOf(main.application).nextStartedActivity
        // A controller of its own lets the test drive the pay screen's lifecycle.
        val controller = launch(PaymentInformationActivity::class.java, intent)
        val pay = controller.get()
        waitUntil { pay.findViewById<TextView>(R.id.barcode_no).text.isNotEmpty() }
        val timer = pay.findViewById<TextView>(R.id.timer)

        // The text is read after stop. More than a second of wall time and two looper seconds
        // later it must be unchanged, so no tick ran once the screen stopped.
        controller.pause().stop()
        val shown = timer.text.toString()
        Thread.sleep(1100)
        idleFor(2)

        assertEquals(shown, timer.text.toString())
    }

    @Test
    fun paymentSuccessOpensTheResultWithTheAmount() {
        val pay = openPayBarcode()
        // The member barcode encodes the card code.
        assertEquals(MEMBER_CODE, readBarcode(pay.findViewById(R.id.memberBarcodeImage)).text)
        assertEquals(pay.getString(R.string.payment_amount_format, "5,000"), pay.findViewById<TextView>(R.id.balance).text.toString())
        // The label's text ends before the amount's text begins, on the same row.
        val (label, balance) = listOf(R.id.balance_label, R.id.balance).map { pay.findViewById<TextView>(it) }
        // Computes the text's left edge on screen: the view's x, plus its left compound padding,
        // plus where the first line starts. For example, a view at 100 with padding 16 and line
        // left 0 gives 116.
        val textLeft = { view: TextView -> IntArray(2).also { view.getLocationOnScreen(it) }[0] + view.compoundPaddingLeft + view.layout.getLineLeft(0) }
        assertTrue(textLeft(label) + label.layout.getLineWidth(0) <= textLeft(balance))
        // The register reads the payment's token from the barcode shown.
        backend.pay(readBarcode(pay.findViewById(R.id.barcode_image)).text, "1,080", "テスト店")

        waitUntil {
            // Idling three seconds each turn lets the screen's delayed polls run until the
            // notification activity starts. peek leaves the intent for followStartedActivity.
            idleFor(3)
            shadowOf(pay.application).peekNextStartedActivity()?.component?.className == PaymentNotificationActivity::class.java.name
        }
        val result = followStartedActivity(pay)

        assertEquals("1,080円", result.findViewById<TextView>(R.id.amount).text.toString())
        assertTrue(result.findViewById<TextView>(R.id.deal_information).text.startsWith("テスト店"))
        // After a payment, the pay screen finishes itself.
        assertTrue(pay.isFinishing)
    }

    /** The theme list's cell of its first card theme that is not the default set. */
    private fun cardThemeCell(themes: ThemeListActivity): () -> ThemeListAdapter.MediaViewHolder {
        val list = themes.findViewById<RecyclerView>(R.id.recyclerView)
        val adapter = list.adapter as ThemeListAdapter
        waitUntil { adapter.itemCount > 0 }
        // Picks the first card theme that is not part of the default set. The index is taken once
        // and reused by every call of the returned lambda.
        val position = adapter.list.indexOfFirst { it is MediaViewModel && it.mediaType == ThemeMediaType.Card.value && !it.isDefaultMedia }
        // A lambda is returned because holders are recycled and rebound after downloads and
        // reloads. Each call scrolls to the row, lays the list out in a 1080 by 1920 box and looks
        // the holder up again.
        return {
            list.scrollToPosition(position)
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            list.layout(0, 0, 1080, 1920)
            list.findViewHolderForAdapterPosition(position) as ThemeListAdapter.MediaViewHolder
        }
    }

    /**
     * Starts a download from the cell and confirms its dialog.
     */
    private fun download(themes: ThemeListActivity, holder: () -> ThemeListAdapter.MediaViewHolder) {
        holder().binding.buttons.downloadButton.performClick()
        waitUntil { dialogMessage(themes) != null }
        clickDialogButton(themes)
    }

    @Test
    fun downloadingAndApplyingACardThemeChangesTheCardBackground() {
        val main = openMembershipTab()
        main.findViewById<View>(R.id.theme).performClick()
        val themes = followStartedActivity(main) as ThemeListActivity
        val holder = cardThemeCell(themes)

        download(themes, holder)
        // Applies the downloaded theme; finishing the list lets a new MainActivity draw the card.
        holder().binding.buttons.setButton.performClick()
        themes.finish()

        // The bitmap ThemeManager holds as applied is compared with sameAs, pixel by pixel,
        // against the card image of a newly launched MainActivity.
        val applied = ThemeManager.appliedCardBitmap()!!
        val resumed = launch(MainActivity::class.java).get()
        resumed.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_memberscard
        val card = resumed.findViewById<MembershipCardEan13View>(R.id.membership_card_ean13)
        waitUntil { (card.binding.cardImage.drawable as? BitmapDrawable)?.bitmap?.sameAs(applied) == true }
        // -1 stands for no card theme applied.
        assertNotEquals(-1, ThemeManager.appliedMediaId(ThemeMediaType.Card.value))
    }

    @Test
    fun aThemeRowIsShorterThanTheList() {
        val themes = launch(ThemeListActivity::class.java, ThemeListActivity.createIntent()).get()
        val row = cardThemeCell(themes)().itemView

        // The list was laid out at 1920 pixels, so the row must be shorter than 960.
        assertTrue(row.height < themes.findViewById<View>(R.id.recyclerView).height / 2)
    }

    @Test
    fun aReloadedThemeListShowsItsRowsAgain() {
        val themes = launch(ThemeListActivity::class.java, ThemeListActivity.createIntent()).get()
        cardThemeCell(themes)()
        val fragment = themes.supportFragmentManager.fragments.filterIsInstance<ThemeListFragment>().single()

        // Reloads through the presenter; the rows must show again once the progress view is gone.
        fragment.presenter.loadThemeContentList()
        waitUntil { fragment.binding.progress.visibility == View.GONE }
        assertTrue(cardThemeCell(themes)().itemView.isShown)
    }

    @Test
    fun checkedThemesAreDeletedAfterTheConfirmation() {
        val themes = launch(ThemeListActivity::class.java, ThemeListActivity.createIntent()).get()
        val holder = cardThemeCell(themes)
        download(themes, holder)
        // The media id is read before deletion so its record can be looked up afterward.
        val mediaId = holder().binding.viewModel!!.mediaId
        assertTrue(ThemeManager.hasRecord(mediaId))

        // The option menu button is pressed, the row is pressed to check it, and the button is
        // pressed again to ask for deletion, which the dialog confirms.
        themes.optionMenuTextButton!!.performClick()
        holder().binding.root.performClick()
        themes.optionMenuTextButton!!.performClick()
        waitUntil { dialogMessage(themes) != null }
        clickDialogButton(themes)

        assertFalse(ThemeManager.hasRecord(mediaId))
        // A deleted theme offers its download button again.
        assertTrue(holder().binding.buttons.downloadButton.isShown)
    }

    @Test
    fun themeListDeepLinkOpensTheThemeList() {
        // The link is built from the app's scheme and the theme-list host resource. The entry
        // activity hands it to MainActivity, which must then start the theme list.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eltefen://" + RuntimeEnvironment.getApplication().getString(R.string.app_host_theme_list)))
        val entry = launch(DeepLinkEntryPointActivity::class.java, link).get()
        waitUntil { shadowOf(entry.application).peekNextStartedActivity() != null }
        val main = followStartedActivity(entry)

        waitUntil { shadowOf(main.application).peekNextStartedActivity()?.component?.className == ThemeListActivity::class.java.name }
    }
}
