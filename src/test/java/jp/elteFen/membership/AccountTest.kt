/*
 * Drives the membership account screens under Robolectric against a BackendServer started fresh
 * for each test. It covers password login through the SMS step, a refused SMS code, restore by
 * card code and PIN, account editing, logout and the login deep link. Each test seeds or clears
 * the shared preferences, launches a screen with the MemberTestSupport helpers and clicks its
 * views. It then polls with waitUntil, because the API answers arrive on other threads. Outcomes
 * are read from LoginManager flags, SharedPreferencesManager values, started intents and the
 * message of the dialog the screen shows.
 */
package jp.elteFen.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.elteFen.api.manager.SMSCompleteManager
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.MembershipApi
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.Prefecture
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.SsoSMSParams
import jp.elteFen.datamodel.extensions.getSsoSMSParams
import jp.elteFen.datamodel.extensions.putSsoSMSParams
import jp.elteFen.membership.MemberTestSupport.GUEST_CODE
import jp.elteFen.membership.MemberTestSupport.MEMBER_CODE
import jp.elteFen.membership.MemberTestSupport.MEMBER_LOGIN_ID
import jp.elteFen.membership.MemberTestSupport.MEMBER_PASSWORD
import jp.elteFen.membership.MemberTestSupport.MEMBER_PIN
import jp.elteFen.membership.MemberTestSupport.clickDialogButton
import jp.elteFen.membership.MemberTestSupport.dialogMessage
import jp.elteFen.membership.MemberTestSupport.followStartedActivity
import jp.elteFen.membership.MemberTestSupport.launch
import jp.elteFen.membership.MemberTestSupport.logIn
import jp.elteFen.membership.MemberTestSupport.waitUntil
import jp.elteFen.membership.ui.account.AccountActivity
import jp.elteFen.membership.ui.account.LogoutModule
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.membership.ui.account.prefecture.PrefectureListActivity
import jp.elteFen.membership.ui.restore.RestoreActivity
import jp.elteFen.membership.ui.restore.RestoreFragment
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.webview.ui.base.BaseWebViewActivity
import jp.tallevel.membership.LoginDeeplinkModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * Assigned in setUp and stopped in tearDown, so each test talks to its own server instance.
     */
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        // A test class run before this one may have left a member in the shared preferences.
        SharedPreferencesManager.getInstance().removeUserInfo()
        backend = BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        // SharedPreferencesManager outlives the test's application: the next test starts as a fresh install.
        SharedPreferencesManager.getInstance().removeUserInfo()
    }

    /**
     * Fills the id and password fields of the account connection screen and presses register, then
     * returns at once. The caller waits for whatever the asynchronous login produces, either a
     * started activity or a dialog.
     */
    private fun login(id: String, password: String): AccountConnectionActivity {
        val activity = launch(AccountConnectionActivity::class.java, AccountConnectionActivity.createIntent(false)).get()
        activity.findViewById<EditText>(R.id.idEditText).setText(id)
        activity.findViewById<EditText>(R.id.passwordEditText).setText(password)
        activity.findViewById<View>(R.id.registerButton).performClick()
        return activity
    }

    @Test
    fun loginReachesTheSmsStepAndCompletingItLogsTheMemberIn() {
        // Starts as a guest: an empty EC token makes logIn store the logged-in flag as false, so
        // the password login is the step that connects the account.
        logIn(backend, GUEST_CODE, ecAuthToken = "", customerId = "")
        val activity = login(MEMBER_LOGIN_ID, MEMBER_PASSWORD)

        // peekNextStartedActivity leaves the intent in place, so the next line can still take it
        // with nextStartedActivity.
        waitUntil { shadowOf(activity.application).peekNextStartedActivity() != null }
        val web = shadowOf(activity.application).nextStartedActivity
        assertEquals(SsoKey.SMS.keyName, web.getStringExtra("BUNDLE_KEY_SSO_KEY_NAME"))
        // Reaching the SMS page alone must not mark the account as connected.
        assertFalse(LoginManager.isAccountConnected)
        // The SMS page is posted the SMS login's customer id and token, and where to return.
        assertEquals(activity.getString(R.string.club_sso_url), web.dataString)
        // The SSO params extra is a form-encoded query string; wrapping it in a Uri lets
        // getQueryParameter split and decode its fields.
        val sso = Uri.Builder().encodedQuery(web.getStringExtra("BUNDLE_KEY_SSO_PARAMS")).build()
        // Comparing pairs reports the customer id and the token together when either differs.
        assertEquals("C0000001" to "ec-0000000001", sso.getQueryParameter("cid") to sso.getQueryParameter("token"))
        assertEquals(activity.getString(R.string.sms_complete_web_view_scheme), sso.getQueryParameter("ru"))

        // What the web view does when the SMS page calls back with the app scheme.
        var done = false
        // The login step saved the SMS params in preferences, and the double bang fails the test
        // at once if it did not. onFailed turns any error into a test failure.
        SMSCompleteManager.smsComplete(SharedPreferencesManager.getInstance().getSsoSMSParams()!!, object : SMSCompleteManager.Callback {
            override fun onSuccess() { done = true }
            override fun onFailed(error: EAPError) = fail(error.message)
        })
        // Only the callback sets done, so this waits for the SMS completion request to finish,
        // within waitUntil's ten-second limit.
        waitUntil { done }

        assertTrue(LoginManager.isAccountConnected)
        // The EC token kept after completion is the same one that was sent to the SMS page.
        assertEquals("ec-0000000001", SharedPreferencesManager.getInstance().ecAuthToken)
    }

    @Test
    fun aRefusedSmsCodeShowsTheServerMessageOnTheSmsPage() {
        // Seeds the SMS params straight into preferences, so the web view can complete the step
        // without a password login first.
        SharedPreferencesManager.getInstance().putSsoSMSParams(SsoSMSParams("000000", "ec-0000000001", "C0000001"))
        val activity = launch(BaseWebViewActivity::class.java, BaseWebViewActivity.createIntent("http://localhost/club/sso")).get()
        val webView = activity.findViewById<WebView>(R.id.web_view)

        // The SMS page calls back with the app scheme; the stand-in refuses the code.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, activity.getString(R.string.sms_complete_web_view_scheme))
        // waitUntil turns the main looper in 100 ms steps until the refusal dialog appears.
        waitUntil { dialogMessage(activity) != null }

        // The dialog shows the server's own text rather than a local string.
        assertEquals("認証コードが正しくありません", dialogMessage(activity))
        assertFalse(LoginManager.isAccountConnected)
    }

    @Test
    fun wrongPasswordShowsTheServerMessage() {
        // There is no logIn call, and setUp left no member, so this is a login from a fresh
        // install with a bad password.
        val activity = login(MEMBER_LOGIN_ID, "wrong")

        waitUntil { dialogMessage(activity) != null }

        assertEquals("IDまたはパスワードが正しくありません", dialogMessage(activity))
        assertFalse(LoginManager.isAccountConnected)
    }

    /**
     * Restores from the side-menu entry: it types the card code and PIN, presses recover and waits
     * for the result dialog, so callers can read the dialog at once. single throws unless exactly
     * one RestoreFragment is attached.
     */
    private fun restore(code: String, pin: String): RestoreActivity {
        val activity = launch(RestoreActivity::class.java, RestoreActivity.createIntentForSideMenu()).get()
        // The two fields have no view id: the restore layout's binding holds them.
        val binding = activity.supportFragmentManager.fragments.filterIsInstance<RestoreFragment>().single().binding
        binding.idEdit.setText(code)
        binding.pinEdit.setText(pin)
        activity.findViewById<View>(R.id.recoverbtn).performClick()
        waitUntil { dialogMessage(activity) != null }
        return activity
    }

    @Test
    fun restoreWithTheRightCodeAndPinLogsTheMemberIn() {
        val activity = restore(MEMBER_CODE, MEMBER_PIN)

        // Success shows the completion string, and pressing its positive button ends the screen
        // with RESULT_OK and the member logged in.
        assertEquals(activity.getString(R.string.restore_dialog_complete_message), dialogMessage(activity))
        clickDialogButton(activity)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertTrue(LoginManager.isLogin)
        // The stored card id and PIN are the ones that were typed.
        assertEquals(MEMBER_CODE, SharedPreferencesManager.getInstance().cardId)
        assertEquals(MEMBER_PIN, SharedPreferencesManager.getInstance().userPin)
    }

    @Test
    fun restoreWithAWrongPinIsRefused() {
        // "0000" differs from MEMBER_PIN (1234), so the pair is refused: the failure string is
        // shown and no login happens.
        val activity = restore(MEMBER_CODE, "0000")

        assertEquals(activity.getString(R.string.restore_failed_message), dialogMessage(activity))
        assertFalse(LoginManager.isLogin)
    }

    /**
     * Opens the account screen and waits until the nickname field has text, taken here as the sign
     * that the member's details have filled the form.
     */
    private fun openAccount(): AccountActivity {
        val activity = launch(AccountActivity::class.java, AccountActivity.createIntent(false)).get()
        waitUntil { activity.findViewById<TextView>(R.id.nickname).text.isNotEmpty() }
        return activity
    }

    @Test
    fun accountEditSavesNicknameAndPrefectureAndReadsThemBack() {
        logIn(backend)
        val account = openAccount()
        // The birth date is read before any edit so the reopened screen can be checked against it.
        val birthDate = account.findViewById<TextView>(R.id.birthDate).text.toString()
        assertTrue(birthDate.isNotEmpty())
        account.findViewById<EditText>(R.id.nickname).setText("たろう")
        // Tapping the address row starts the prefecture picker, which followStartedActivity
        // launches for real.
        account.findViewById<View>(R.id.address).performClick()
        val prefectures = followStartedActivity(account) as PrefectureListActivity
        val list = prefectures.findViewById<RecyclerView>(R.id.recyclerView)
        // A RecyclerView has view holders only for rows it has laid out. The 9000-pixel exact
        // height makes room for the row at position 27; without it,
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(9000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 9000)
        // Row 0 is "no selection", then the prefectures in order.
        val chosenPrefecture = Prefecture.values()[26]
        // Prefecture index 26 sits at adapter position 27 because of the leading empty row.
        list.findViewHolderForAdapterPosition(27)!!.itemView.performClick()
        val chosen = shadowOf(prefectures).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(prefectures).resultCode)
        // Robolectric does not pass the picker's result back by itself, so receiveResult delivers
        // the chosen intent to the account screen against its pending request.
        shadowOf(account).receiveResult(shadowOf(account).nextStartedActivityForResult.intent, Activity.RESULT_OK, chosen)
        waitUntil { account.findViewById<TextView>(R.id.address).text.toString() == chosenPrefecture.label }

        // Register saves the form, and confirming its dialog must close the screen.
        account.findViewById<View>(R.id.registerButton).performClick()
        waitUntil { dialogMessage(account) != null }
        clickDialogButton(account)
        assertTrue(account.isFinishing)

        // A new screen reads the saved values back from the server rather than from the closed
        // one.
        val reopened = openAccount()
        assertEquals("たろう", reopened.findViewById<TextView>(R.id.nickname).text.toString())
        assertEquals(chosenPrefecture.label, reopened.findViewById<TextView>(R.id.address).text.toString())
        // The birth date, set before and not sent again, stays.
        assertEquals(birthDate, reopened.findViewById<TextView>(R.id.birthDate).text.toString())
    }

    @Test
    fun logoutReturnsToTheGuestStateAndTheOldTokenIsRefused() {
        logIn(backend)
        // The token is kept before logout so it can be replayed afterward.
        val oldToken = SharedPreferencesManager.getInstance().token
        val main = launch(MainActivity::class.java).get()

        // The navigation entry asks for confirmation first. The positive button starts the
        // sign-out, which finishes asynchronously.
        LogoutModule.getInstance().onClickNavigationMovePage(main)
        waitUntil { dialogMessage(main) != null }
        clickDialogButton(main)
        waitUntil { !LoginManager.isAccountConnected }

        assertFalse(LoginManager.isLogin)
        // Writes the old token back into preferences so the next API call sends it.
        SharedPreferencesManager.getInstance().putUserInfo(oldToken, MEMBER_CODE, MEMBER_PIN)
        try {
            // fail throws an AssertionError, which is not a RuntimeException. It escapes the catch
            // below, so the test fails if the call succeeds.
            ApiServiceFactory.createServiceFor(MembershipApi::class.java).getMembership().blockingGet()
            fail("the old token was accepted")
        } catch (e: RuntimeException) {
            // blockingGet wraps the checked EAPError.
            assertEquals(EAPError.ApiErrorId.INVALID_PTK, (e.cause as EAPError.ApiError).id)
        }
    }

    @Test
    fun loginDeepLinkWhileLoggedInSaysSo() {
        logIn(backend)
        // setClass makes the VIEW intent explicit, so Robolectric builds MainActivity with the
        // deep link's URI as its data.
        val main = launch(MainActivity::class.java,
            Intent(Intent.ACTION_VIEW, Uri.parse(LoginDeeplinkModule.get().targetUrlScheme)).setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity::class.java)).get()

        waitUntil { dialogMessage(main) != null }

        // A member who is already logged in gets the already-logged-in message instead of a new
        // login.
        assertEquals(main.getString(R.string.login_already_logged_in_message), dialogMessage(main))
    }
}
