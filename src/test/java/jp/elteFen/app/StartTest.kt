/*
 * Drives the app from its entry activities under Robolectric against a BackendServer started for
 * each test, checking where routing leads and what the main screen, dialogs and notifications do.
 * Started activities are not launched automatically: tests take their intents from the
 * application's shadow with waitForStartedActivity and build the ones they need themselves.
 * Because the backend answers on other threads, waitFor and runMainLooper alternate 50 ms looper
 * steps with real sleeps, for up to 15 s. tearDown resets the push token and the stored member, so
 * each test starts logged out.
 */
package jp.elteFen.app

import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import java.net.URLEncoder
import java.time.Duration
import jp.elteFen.app.service.DeepLinkEntryPointActivity
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.app.ui.dialog.ForceUpdateDialog
import jp.elteFen.app.ui.dialog.news.NewsDialog
import jp.elteFen.app.ui.splash.SplashActivity
import jp.elteFen.app.ui.version.VersionModule
import jp.elteFen.app.ui.version.kotlin.VersionActivity
import jp.elteFen.core.toolkit.net.DevicePushToken
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.extensions.putLoggedIn
import jp.elteFen.membership.ui.payment.information.PaymentInformationActivity
import jp.elteFen.membership.ui.payment.notification.PaymentNotificationActivity
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer

/**
 * The program from its start (SplashActivity, DeepLinkEntryPointActivity, MainActivity under
 * MyApplication) against the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    private lateinit var backend: BackendServer

    @Before
    fun setUp() {
        backend = BackendServer.start()
    }

    @After
    fun tearDown() {
        backend.stop()
        // DevicePushToken keeps its value across tests, so it is reset here.
        DevicePushToken.token = null
        // SharedPreferencesManager outlives the test's application: log the member out as LogoutManager does.
        SharedPreferencesManager.getInstance().removeUserInfo()
    }

    @Test
    fun firstRunReachesTheWalkthrough() {
        // With no member stored, the splash screen routes to WalkThroughActivity.
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        assertEquals(WalkThroughActivity::class.java.name, waitForStartedActivity().component?.className)
    }

    @Test
    fun memberReachesTheMainScreenWithFiveTabsTheFirstSelected() {
        logInMember()
        Robolectric.buildActivity(SplashActivity::class.java).setup()

        val intent = waitForStartedActivity()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        // The started intent is built into a real MainActivity, so the test can read its bottom
        // navigation: five items, with the first one selected.
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val menu = main.bottomNavigationView.menu
        assertEquals(5, menu.size())
        assertEquals(menu.getItem(0).itemId, main.bottomNavigationView.selectedItemId)
    }

    @Test
    fun splashRecreatedBeforeItRoutesStillReachesTheMainScreen() {
        logInMember()
        // recreate() replaces the splash instance right after setup, so the new instance is the
        // one that must route.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().recreate().get()

        // The recreated screen routes on its own, and leaves once it has.
        waitFor { splash.isFinishing.takeIf { it } }
        assertEquals(MainActivity::class.java.name, waitForStartedActivity().component?.className)
    }

    @Test
    fun couponDeepLinkSelectsTheCouponTab() {
        logInMember()
        // The link's host comes from the app's app_host_coupon string resource.
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eltefen://" + app().getString(R.string.app_host_coupon)))
        Robolectric.buildActivity(DeepLinkEntryPointActivity::class.java, link).setup()

        val intent = waitForStartedActivity()
        assertEquals(MainActivity::class.java.name, intent.component?.className)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        // MainActivity gets a second of looper time before its selected tab is read.
        runMainLooper(Duration.ofSeconds(1))
        assertEquals(R.id.menu_coupon, main.bottomNavigationView.selectedItemId)
    }

    @Test
    fun deepLinkWithoutLoginOpensTheWalkthrough() {
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("eltefen://" + app().getString(R.string.app_host_coupon)))
        // The same coupon link with no member stored routes to the walkthrough instead.
        Robolectric.buildActivity(DeepLinkEntryPointActivity::class.java, link).setup()

        assertEquals(WalkThroughActivity::class.java.name, waitForStartedActivity().component?.className)
    }

    @Test
    fun forceUpdateAnswerShowsItsDialog() {
        logInMember()
        val main = startMain()
        // The versions are set after MainActivity has started, so the explicit checkForceUpdate
        // call is the first request that sees them.
        backend.setAppVersions("99.0.0", "99.0.0")

        MyApplication.getInstance().checkForceUpdate()

        val dialog = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is ForceUpdateDialog } }
        assertFalse("a forced update cannot be dismissed", (dialog as ForceUpdateDialog).isCancelable)
    }

    @Test
    fun popupAnswerShowsNewsDialog() {
        logInMember()
        val main = startMain()

        // Only a login and MainActivity's start come first; the NewsDialog that appears must carry
        // news id 1.
        val dialog = waitFor { main.supportFragmentManager.fragments.firstOrNull { it is NewsDialog } }
        assertEquals(1L, (dialog as NewsDialog).news.id)
    }

    @Test
    fun successfulPaymentNotificationOpensThePaymentResultScreen() {
        // Every MediaPlayer source gets a duration of 100 ms and no preparation delay, so media on
        // the payment path can play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }
        logInMember()
        Robolectric.buildActivity(PaymentInformationActivity::class.java).setup()
        // The backend logs the payment screen's request as a line starting "payment ", and the
        // last word of that line is the token paid against below.
        val vdToken = waitFor { backend.log().firstOrNull { it.startsWith("payment ") }?.substringAfterLast(' ') }

        backend.pay(vdToken, "1,000", "Store 1")

        val intent = waitForStartedActivity(PaymentNotificationActivity::class.java.name)
        assertEquals(PaymentNotificationActivity::class.java.name, intent.component?.className)
        // Once the notification screen has started, the application no longer reports watching for
        // a payment.
        assertFalse(MyApplication.getInstance().isOnWatchPayment)
    }

    @Test
    fun sideMenuVersionEntryShowsTheVersionAndCardNumber() {
        logInMember()
        // Calls the side menu's version action directly on a started MainActivity.
        VersionModule.onClickNavigationMovePage(startMain())

        val intent = waitForStartedActivity(VersionActivity::class.java.name)
        val screen = Robolectric.buildActivity(VersionActivity::class.java, intent).setup().get()
        // Waits until the card number is among the screen's texts, then expects some text to
        // contain "7.13.1".
        val texts = waitFor { texts(screen.window.decorView).takeIf { MEMBER_CARD in it } }
        assertTrue(texts.toString(), texts.any { "7.13.1" in it })
    }

    @Test
    fun deviceRegistersItsPushTokenOnceAndAgainWhenItChanges() {
        logInMember()
        DevicePushToken.token = "push-token-1"
        val main = Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent()).setup()
        // Waits until the preferences no longer report push-token-1 as needing an update, before
        // cycling the activity through the foreground.
        waitFor { (!SharedPreferencesManager.getInstance().isUpdateFBToken("push-token-1")).takeIf { it } }

        // Back to the foreground with the same token, then with a new one.
        main.pause().stop().restart().resume()
        runMainLooper(Duration.ofSeconds(1))
        DevicePushToken.token = "push-token-2"
        main.pause().stop().restart().resume()

        waitFor { backend.log().takeIf { "device $MEMBER_CARD push-token-2" in it } }
        // The backend logs each registration as "device <card> <token>"; push-token-1 must appear
        // once even though the activity resumed again with it.
        assertEquals(1, backend.log().count { it == "device $MEMBER_CARD push-token-1" })
    }

    /**
     * Unlike StartApp's collectTexts, this keeps every TextView, hidden or empty ones included.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The cast throws ClassCastException if the test application is not MyApplication.
     */
    private fun app(): MyApplication = RuntimeEnvironment.getApplication() as MyApplication

    /** A member who finished the walkthrough, with a token the stand-in issued. */
    private fun logInMember() {
        SharedPreferencesManager.getInstance().run {
            putUserInfo(URLEncoder.encode(backend.issueToken(MEMBER_CARD), "UTF-8"), MEMBER_CARD, MEMBER_PIN)
            putECAuthData(MEMBER_EC_TOKEN, MEMBER_CUSTOMER_ID, null, null, MEMBER_CARD)
            put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, true)
            putLoggedIn(true)
        }
    }

    private fun startMain(): FragmentActivity =
        Robolectric.buildActivity(MainActivity::class.java, MainActivity.createIntent()).setup().get()

    /** Lets the main looper run (and its clock advance) while the stand-in answers. */
    private fun runMainLooper(duration: Duration) {
        // Bounded by wall-clock time: each step advances the looper clock 50 ms and sleeps 50 ms,
        // so one second is about twenty steps.
        val end = System.currentTimeMillis() + duration.toMillis()
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            Thread.sleep(STEP_MS)
        }
    }

    /**
     * Returns the first non-null value that check gives, checking after each looper step; 15,000
     * ms allows about 300 tries before it gives up.
     */
    private fun <T> waitFor(check: () -> T?): T {
        val end = System.currentTimeMillis() + TIMEOUT_MS
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
            check()?.let { return it }
            Thread.sleep(STEP_MS)
        }
        // 15_000 / 1000 gives "15 s".
        throw AssertionError("nothing within ${TIMEOUT_MS / 1000} s")
    }

    /** The next activity that the program started, optionally skipping others. */
    private fun waitForStartedActivity(className: String? = null): Intent = waitFor {
        // Each nextStartedActivity call takes that intent off the queue, so intents skipped here
        // are gone for later waits.
        var intent = shadowOf(app()).nextStartedActivity
        while (intent != null && className != null && intent.component?.className != className) {
            intent = shadowOf(app()).nextStartedActivity
        }
        // A null here keeps waitFor trying until a match is started.
        intent
    }

    companion object {
        private const val MEMBER_CARD = "2900000000018"
        private const val MEMBER_PIN = "1234"
        private const val MEMBER_EC_TOKEN = "ec-0000000001"
        private const val MEMBER_CUSTOMER_ID = "C0000001"
        private const val STEP_MS = 50L
        private const val TIMEOUT_MS = 15_000L
    }
}
