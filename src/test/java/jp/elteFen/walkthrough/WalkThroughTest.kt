/*
 * Walks through the first-run flow by launching the splash screen and then the activity it starts,
 * as the app does. setUp and tearDown clear the stored user so each run starts as a fresh install,
 * and the backend is started per test and can be put into an outage. The pager goes from the terms
 * page (0) to the account choice (1), and after a card is registered, to the page showing the new
 * card id and PIN (2). Tests wait on the pager's current item because the page changes are not
 * immediate.
 */
package jp.elteFen.walkthrough

import android.view.View
import android.widget.CheckBox
import jp.co.lanches.engagementanalytics.EngagementAnalytics
import jp.elteFen.app.R
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.app.ui.splash.SplashActivity
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.membership.MemberTestSupport.launch
import jp.elteFen.membership.MemberTestSupport.visibleTexts
import jp.elteFen.membership.MemberTestSupport.waitUntil
import jp.elteFen.stub.backend.BackendServer
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughActivity
import jp.elteFen.walkthrough.kotlin.ui.confirm.ConfirmCodePinFragment
import jp.elteFen.walkthrough.kotlin.ui.view.WalkThroughViewPager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WalkThroughTest {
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

    /** The screen the splash moves on to, launched for real. */
    private fun startApp(): android.app.Activity {
        // Launches the splash, waits until it has started another activity, then launches that
        // activity's class with the same intent, so its extras arrive as in the app.
        val splash = launch(SplashActivity::class.java).get()
        val app = shadowOf(splash.application)
        waitUntil { app.peekNextStartedActivity() != null }
        val intent = app.nextStartedActivity
        // The started intent must name an explicit component; component!! fails otherwise.
        return launch(Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java), intent).get()
    }

    private fun WalkThroughActivity.pager() = findViewById<WalkThroughViewPager>(R.id.container)
    private fun WalkThroughActivity.next() = findViewById<View>(R.id.next_button)

    /**
     * Ticking the box enables next, and next moves the pager to the choice page.
     */
    private fun acceptTerms(walkThrough: WalkThroughActivity) {
        walkThrough.findViewById<CheckBox>(R.id.termsCheckBox).performClick()
        walkThrough.next().performClick()
        waitUntil { walkThrough.pager().currentItem == 1 }
    }

    @Test
    fun firstRunShowsTheTermsAndNextStaysOffUntilTheBoxIsChecked() {
        val walkThrough = startApp() as WalkThroughActivity
        waitUntil { walkThrough.findViewById<View>(R.id.termsCheckBox)?.isShown == true }

        assertEquals(0, walkThrough.pager().currentItem)
        // Next stays disabled on the terms page until the checkbox is ticked.
        assertFalse(walkThrough.next().isEnabled)

        walkThrough.findViewById<CheckBox>(R.id.termsCheckBox).performClick()
        assertTrue(walkThrough.next().isEnabled)
    }

    @Test
    fun backOnTheChoicePageReturnsToTheTerms() {
        val walkThrough = startApp() as WalkThroughActivity
        waitUntil { walkThrough.findViewById<View>(R.id.termsCheckBox)?.isShown == true }
        acceptTerms(walkThrough)

        // Back on the choice page returns to the terms page instead of leaving the activity.
        walkThrough.onBackPressed()
        waitUntil { walkThrough.pager().currentItem == 0 }
    }

    @Test
    fun registerCardShowsTheNewCardIdAndPinThenFinishingReachesMainForGood() {
        val walkThrough = startApp() as WalkThroughActivity
        waitUntil { walkThrough.findViewById<View>(R.id.termsCheckBox)?.isShown == true }
        acceptTerms(walkThrough)

        walkThrough.findViewById<View>(R.id.registerAccount).performClick()
        // The card id and PIN fields have no view id: the page shows them through its binding.
        val prefs = SharedPreferencesManager.getInstance()
        val page = walkThrough.supportFragmentManager.fragments.filterIsInstance<ConfirmCodePinFragment>().single()
        // The wait needs all three: the PIN page, a non-empty stored PIN, and that PIN among the
        // page's visible texts.
        waitUntil { walkThrough.pager().currentItem == 2 && !prefs.userPin.isNullOrEmpty() && prefs.userPin in visibleTexts(page.requireView()) }

        assertTrue(prefs.cardId in visibleTexts(page.requireView()))
        // Registration must have logged the PIN page's analytics screen, and the progress overlay
        // must be gone.
        assertTrue(EngagementAnalytics.getInstance().logs.any { it.screen == walkThrough.getString(R.string.ga_walkthrough_05_ea) })
        assertFalse(walkThrough.findViewById<View>(R.id.progress_layout).isShown)

        // Next on the last page starts MainActivity and finishes the walkthrough.
        walkThrough.next().performClick()
        assertEquals(MainActivity::class.java.name, shadowOf(walkThrough.application).nextStartedActivity.component!!.className)
        assertTrue(walkThrough.isFinishing)

        // A second start from the splash must now go straight to the main screen.
        assertTrue(startApp() is MainActivity)
    }

    @Test
    fun registerCardThatFailsTakesTheProgressDownAndStaysOnTheChoice() {
        val walkThrough = startApp() as WalkThroughActivity
        waitUntil { walkThrough.findViewById<View>(R.id.termsCheckBox)?.isShown == true }
        acceptTerms(walkThrough)
        // The outage makes the registration request fail.
        backend.setOutage(true)

        walkThrough.findViewById<View>(R.id.registerAccount).performClick()
        // The progress overlay shows while the request is out and must be hidden again after the
        // failure.
        assertTrue(walkThrough.findViewById<View>(R.id.progress_layout).isShown)
        waitUntil { !walkThrough.findViewById<View>(R.id.progress_layout).isShown }

        // After the failure the pager stays on the choice page.
        assertEquals(1, walkThrough.pager().currentItem)
    }
}
