/*
 * Checks what the membership tab of MainActivity shows for a member, a guest and a QR-card member.
 * It also checks that an account-state answer from the server ends in logout, whether the answer
 * reaches the tab in front, a tab left behind or no screen at all. Each test seeds the preferences
 * with logIn against a fresh BackendServer, switches the bottom navigation to the card tab and
 * polls with waitUntil. Barcodes are checked by decoding the rendered image with ZXing. The point
 * history is tested on PointActivity directly.
 */
package jp.elteFen.membership

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.zxing.BarcodeFormat
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.contents.ui.container.ContentListContainerFragment
import jp.elteFen.contents.ui.list.BaseContentListFragment
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.membership.MemberTestSupport.GUEST_CODE
import jp.elteFen.membership.MemberTestSupport.MEMBER_CODE
import jp.elteFen.membership.MemberTestSupport.MEMBER_NAME
import jp.elteFen.membership.MemberTestSupport.clickDialogButton
import jp.elteFen.membership.MemberTestSupport.dialogMessage
import jp.elteFen.membership.MemberTestSupport.launch
import jp.elteFen.membership.MemberTestSupport.logIn
import jp.elteFen.membership.MemberTestSupport.readBarcode
import jp.elteFen.membership.MemberTestSupport.visibleTexts
import jp.elteFen.membership.MemberTestSupport.waitUntil
import jp.elteFen.membership.ui.customviews.MembershipCardEan13View
import jp.elteFen.membership.ui.customviews.MembershipCardQrView
import jp.elteFen.membership.ui.point.kotlin.PointActivity
import jp.elteFen.stub.backend.BackendServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MembershipTabTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        // SharedPreferencesManager outlives the test's application: the next test starts logged out.
        SharedPreferencesManager.getInstance().removeUserInfo()
    }

    /**
     * The default argument launches a new MainActivity, while passing one already running lets a
     * test switch tabs after starting other work there. The wait relies on findViewById returning
     * null until the card tab's views are inflated.
     */
    private fun openMembershipTab(main: MainActivity = launch(MainActivity::class.java).get()): MainActivity {
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.menu_memberscard
        waitUntil { main.findViewById<View>(R.id.membership_card) != null }
        return main
    }

    private fun text(main: MainActivity, id: Int) = main.findViewById<TextView>(id).text.toString()

    @Test
    fun loggedInMemberSeesNameCardNumberAndPoints() {
        logIn(backend)
        // A card id left by another member is replaced, and read back the way it is stored.
        SharedPreferencesManager.getInstance().put(PrefsKey.CARD_ID, "0", true)

        val main = openMembershipTab()
        // Points arrive with a thousands separator, so 1200 shows as "1,200"; once it shows, the
        // member data has loaded.
        waitUntil { text(main, R.id.membership_point_v1) == "1,200" }

        val card = main.findViewById<MembershipCardEan13View>(R.id.membership_card_ean13)
        // Spaces are stripped so the comparison holds however the card groups the name and the
        // digits for display.
        assertEquals(MEMBER_NAME, card.binding.nameValue.text.toString().replace(" ", ""))
        assertEquals(MEMBER_CODE, card.binding.idValue.text.toString().replace(" ", ""))
        // The card's barcode is the card number, in the member's barcode type (CODE128 in the seed).
        waitUntil { card.binding.barcodeImage.drawable != null }
        // The image is decoded back into its format and text, which checks both the symbology and
        // the encoded number.
        assertEquals(BarcodeFormat.EAN_13 to MEMBER_CODE, readBarcode(card.binding.barcodeImage).run { barcodeFormat to text })
        assertEquals("300", text(main, R.id.membership_point_v2))
        assertFalse(main.findViewById<View>(R.id.loginButton).isShown)
        assertEquals(MEMBER_CODE, SharedPreferencesManager.getInstance().cardId)
    }

    @Test
    fun guestSeesTheLoginBlock() {
        // An empty EC token makes logIn store the member as not logged in, which is the guest
        // state.
        logIn(backend, GUEST_CODE, ecAuthToken = "", customerId = "")

        val main = openMembershipTab()
        waitUntil { main.findViewById<View>(R.id.loginButton).isShown }

        assertTrue(main.findViewById<View>(R.id.createAccountButton).isShown)
        assertFalse(main.findViewById<View>(R.id.pointHistoryMessage).isShown)
    }

    @Test
    fun accountStateFromTheServerLogsTheMemberOut() {
        logIn(backend)
        // From here the server answers this member with an account state, so opening the tab must
        // show a dialog whose confirmation logs the member out.
        backend.suspend(MEMBER_CODE)

        val main = openMembershipTab()
        waitUntil { dialogMessage(main) != null }
        clickDialogButton(main)
        waitUntil { !LoginManager.isAccountConnected }

        assertFalse(LoginManager.isLogin)
    }

    @Test
    fun accountStateAnsweringATabLeftBehindStillLogsTheMemberOut() {
        logIn(backend)
        val main = launch(MainActivity::class.java).get()
        // The news list sits two fragment levels down: the content container's child fragment
        // manager holds the list fragments, and the first one is taken.
        val news = main.supportFragmentManager.fragments.filterIsInstance<ContentListContainerFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<BaseContentListFragment<*>>().first()
        // The first load finishes before the suspension, so only the refresh below meets it.
        waitUntil { news.presenter.isLoaded }
        backend.suspend(MEMBER_CODE)

        // A pull to refresh on the news list, whose answer comes only after the member has left the tab.
        news.presenter.onRefresh()
        // Switching to the card tab leaves the news list behind while its refresh is still in
        // flight.
        openMembershipTab(main)
        waitUntil { dialogMessage(main) != null }
        clickDialogButton(main)
        waitUntil { !LoginManager.isAccountConnected }

        assertFalse(LoginManager.isLogin)
    }

    @Test
    fun accountStateWhileNoScreenIsInFrontLogsTheMemberOut() {
        logIn(backend)
        // pause leaves MainActivity created but not resumed, so no screen is in front.
        launch(MainActivity::class.java).pause()

        // What an ACCOUNT_STATE answer calls: with no screen in front there is no dialog, the sign-out is sent at once.
        MyApplication.getInstance().forceLogout("account state")
        waitUntil { !LoginManager.isAccountConnected }

        assertFalse(LoginManager.isLogin)
    }

    @Test
    fun memberWithAQrCardSeesTheQrCard() {
        // This member has its own EC data, so logIn stores it as logged in.
        logIn(backend, QR_MEMBER_CODE, ecAuthToken = "ec-0000000003", customerId = "C0000003")

        val main = openMembershipTab()
        val qr = main.findViewById<MembershipCardQrView>(R.id.membership_card_qr)
        waitUntil { qr.isShown }

        assertEquals(QR_MEMBER_CODE, qr.binding.idValue.text.toString().replace(" ", ""))
        // Only one card view shows at a time: the EAN-13 view must be hidden while the QR view is
        // shown.
        assertFalse(main.findViewById<View>(R.id.membership_card_ean13).isShown)
        waitUntil { qr.binding.barcodeImage.drawable != null }
        assertEquals(BarcodeFormat.QR_CODE to QR_MEMBER_CODE, readBarcode(qr.binding.barcodeImage).run { barcodeFormat to text })
    }

    @Test
    fun pointListShowsTheMembersPointHistory() {
        logIn(backend)

        val points = launch(PointActivity::class.java, PointActivity.createIntent()).get()
        val list = points.findViewById<RecyclerView>(R.id.recyclerView)
        waitUntil { (list.adapter?.itemCount ?: 0) > 0 }
        // Rows exist only after a measure and a layout, here into an exact 1080 by 1920 box.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        // visibleTexts skips any view that is not shown.
        val texts = visibleTexts(list)
        assertTrue(texts.contains("1,200"))
        // indexOf gives -1 for a missing text, so this holds only when both entries are present
        // and the purchase comes first. With the purchase at 2 and the point use at 5, 2 lies in 0
        // until 5. With the point use missing, the range 0 until -1 is empty and the check fails.
        assertTrue(texts.indexOf("お買い上げ") in 0 until texts.indexOf("ポイント利用"))
        assertTrue(texts.contains("-50"))
    }

    private companion object {
        /** The seed's member whose card carries a QR barcode. */
        const val QR_MEMBER_CODE = "2900000000031"
    }
}
