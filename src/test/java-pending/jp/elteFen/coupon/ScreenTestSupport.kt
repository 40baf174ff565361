package jp.elteFen.coupon

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.net.URLEncoder
import java.time.Duration
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.stub.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the coupon, information and item tests share: a member logged in at the backend stand-in,
 * waiting for the app's background calls, and reading what a screen shows.
 */
object ScreenTestSupport {
    const val MEMBER = "2900000000017"

    /** Logs the seeded member in as the app stores a login: the token URL-encoded. */
    fun logIn(backend: BackendServer) {
        SharedPreferencesManager.getInstance().run {
            removeUserInfo()
            putUserInfo(URLEncoder.encode(backend.issueToken(MEMBER), "UTF-8"), MEMBER, "")
        }
    }

    /** Runs the main looper (and its clock) until [done] holds; API calls answer on other threads. */
    fun <T : Any> waitFor(what: String, done: () -> T?): T {
        val end = System.currentTimeMillis() + 10_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            done()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            Thread.sleep(20)
        }
    }

    fun waitUntil(what: String, done: () -> Boolean) {
        waitFor(what) { if (done()) true else null }
    }

    /** Every text shown (visible) under [view], in layout order. */
    fun texts(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotEmpty() })
        else -> emptyList()
    }

    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F? = find(activity.supportFragmentManager)

    inline fun <reified F : Fragment> find(fm: FragmentManager): F? =
        fm.fragments.firstNotNullOfOrNull { it as? F ?: find<F>(it.childFragmentManager) }

    /** Starts the activity that [from] asked for, as the system would. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started from $from")
        check(intent.component?.className == type.name) { "started ${intent.component}, not $type" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
