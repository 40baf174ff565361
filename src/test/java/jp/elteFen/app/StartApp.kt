/*
 * Runs the app under Robolectric and reports where it ends up, for starting it by hand rather than
 * asserting anything. It starts BackendServer, sets a push token of its own, can store a logged-in
 * member, and launches SplashActivity or, when start.uri is set, DeepLinkEntryPointActivity with
 * that link. It then advances the main looper in 50 ms steps until start.seconds have passed,
 * building each activity started in the app's package. Finally it prints the last activity's
 * visible texts and draws that activity, with any showing dialogs, into target/start-screen.png.
 */
package jp.elteFen.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import java.net.URLEncoder
import java.time.Duration
import java.util.UUID
import jp.elteFen.app.service.DeepLinkEntryPointActivity
import jp.elteFen.app.ui.splash.SplashActivity
import jp.elteFen.core.toolkit.net.DevicePushToken
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.extensions.putLoggedIn
import jp.elteFen.stub.backend.BackendServer
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * The README's start command (not a test: surefire runs it only when named with -Dtest=StartApp).
 * It starts the backend stand-in, launches the app under Robolectric from SplashActivity, or from
 * the deep link -Dstart.uri through DeepLinkEntryPointActivity, optionally (-Dstart.member=true) as
 * a member who has finished the walkthrough, lets the main looper run for -Dstart.seconds (default
 * 12), starting each activity the program starts, then prints the screen reached (activity and
 * visible texts) and writes it to target/start-screen.png. The device's push token is one it makes.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @Test
    fun start() {
        val backend = BackendServer.start()
        // A token made from a random UUID, so no two runs share one.
        DevicePushToken.token = "start-" + UUID.randomUUID()
        try {
            // toBoolean is true only for "true" in any case and false for null, so the member is
            // stored only when start.member is true.
            if (System.getProperty("start.member").toBoolean()) logInMember(backend)
            // A blank start.uri counts as unset.
            val uri = System.getProperty("start.uri")?.takeIf { it.isNotBlank() }
            var current: Activity = if (uri != null) {
                launch(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).setClass(app(), DeepLinkEntryPointActivity::class.java))
            } else {
                launch(Intent(app(), SplashActivity::class.java))
            }
            // A wall-clock deadline: a missing or non-numeric start.seconds gives 12, so the loop
            // ends 12 * 1000 = 12,000 ms from now.
            val end = System.currentTimeMillis() + (System.getProperty("start.seconds")?.toLongOrNull() ?: 12L) * 1000
            while (System.currentTimeMillis() < end) {
                // idleFor moves the looper's clock 50 ms ahead and runs what falls due, and the
                // real sleep gives the backend's threads time to answer.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(STEP_MS))
                Thread.sleep(STEP_MS)
                // Takes at most one started intent per step; one for another package is dropped,
                // and current stays as it is.
                val next = shadowOf(app()).nextStartedActivity ?: continue
                if (next.component?.packageName == app().packageName) current = launch(next)
            }
            report(current)
        } finally {
            backend.stop()
        }
    }

    private fun app() = RuntimeEnvironment.getApplication()

    @Suppress("UNCHECKED_CAST")
    private fun launch(intent: Intent): Activity {
        // Needs an explicit component, since the class name is read from it.
        val activityClass = Class.forName(intent.component!!.className) as Class<Activity>
        println("start: ${activityClass.name} ${intent.dataString ?: ""}")
        // setup() runs the activity through create, start, postCreate, resume and visible before
        // it is returned.
        return Robolectric.buildActivity(activityClass, intent).setup().get()
    }

    /**
     * Stores user info with an issued token, EC auth data, a finished walkthrough and the
     * logged-in flag, the same state that StartTest's logInMember stores.
     */
    private fun logInMember(backend: BackendServer) {
        SharedPreferencesManager.getInstance().run {
            putUserInfo(URLEncoder.encode(backend.issueToken(MEMBER_CARD), "UTF-8"), MEMBER_CARD, MEMBER_PIN)
            putECAuthData(MEMBER_EC_TOKEN, MEMBER_CUSTOMER_ID, null, null, MEMBER_CARD)
            put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, true)
            putLoggedIn(true)
        }
    }

    private fun report(activity: Activity) {
        // Dialogs have their own windows, outside the activity's decor view, so they are found
        // separately and added after the activity.
        val dialogs = (activity as? FragmentActivity)?.supportFragmentManager?.let { showingDialogs(it.fragments) }.orEmpty()
        println("screen: ${activity.javaClass.name}")
        val texts = mutableListOf<String>()
        collectTexts(activity.window.decorView, texts)
        dialogs.forEach { collectTexts(it.window!!.decorView, texts) }
        texts.forEach { println("  text: $it") }

        val root = activity.window.decorView
        // coerceAtLeast(1) because createBitmap rejects a zero width or height, which a view that
        // was never laid out has.
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Painted white first, so transparent areas come out white in the PNG.
        canvas.drawColor(Color.WHITE)
        root.draw(canvas)
        dialogs.forEach {
            val view = it.window!!.decorView
            // Robolectric lays a dialog's window out at its smallest: lay it out at nine tenths of the screen's width.
            view.measure(
                View.MeasureSpec.makeMeasureSpec(root.width * 9 / 10, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(root.height, View.MeasureSpec.AT_MOST))
            view.layout(0, 0, view.measuredWidth, view.measuredHeight)
            canvas.save()
            // Centres the dialog; for example, a root 1080 wide gives a dialog 972 wide, offset
            // (1080 - 972) / 2 = 54.
            canvas.translate(((root.width - view.width) / 2).toFloat(), ((root.height - view.height) / 2).toFloat())
            view.draw(canvas)
            canvas.restore()
        }
        val file = File("target", "start-screen.png")
        file.parentFile?.mkdirs()
        // PNG is lossless, so the quality value of 100 has no effect.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("png: ${file.absolutePath}")
    }

    /**
     * Walks the fragments and their children depth first, keeping only DialogFragments whose
     * dialog is showing.
     */
    private fun showingDialogs(fragments: List<Fragment>): List<Dialog> = fragments.flatMap { fragment ->
        val own = (fragment as? DialogFragment)?.dialog?.takeIf { it.isShowing }
        listOfNotNull(own) + showingDialogs(fragment.childFragmentManager.fragments)
    }

    private fun collectTexts(view: View, texts: MutableList<String>) {
        // Skips a hidden or zero-sized view along with everything under it, so only what is on
        // screen gets listed.
        if (!view.isShown || view.width == 0 || view.height == 0) return
        if (view is TextView && view.text.isNotBlank()) texts += view.text.toString()
        if (view is ViewGroup) (0 until view.childCount).forEach { collectTexts(view.getChildAt(it), texts) }
    }

    companion object {
        private const val MEMBER_CARD = "2900000000018"
        private const val MEMBER_PIN = "1234"
        private const val MEMBER_EC_TOKEN = "ec-0000000001"
        private const val MEMBER_CUSTOMER_ID = "C0000001"
        private const val STEP_MS = 50L
    }
}
