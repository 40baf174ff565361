package jp.elteFen.coupon

import android.app.Activity
import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import java.time.Duration
import jp.elteFen.core.ui.snackbar.SnackbarManager
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/**
 * What the coupon, information and item tests add to StoreTestSupport (login, texts): waiting for
 * a screen's value while the main looper's clock runs, finding fragments, and starting the next
 * screen.
 */
object ScreenTestSupport {
    /** Runs the main looper (and its clock) until [done] gives a value; API calls answer on other threads. */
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

    /**
     * Forgets a snackbar that an earlier test left showing: Robolectric drops its pending timeout,
     * so the app's SnackbarManager (and Material's own) would queue every later snackbar behind it.
     */
    fun forgetSnackbars() {
        listOf(SnackbarManager::class.java to "instance",
            Class.forName("com.google.android.material.snackbar.SnackbarManager") to "snackbarManager").forEach { (type, name) ->
            type.getDeclaredField(name).apply { isAccessible = true }.set(null, null)
        }
    }

    inline fun <reified F : Fragment> fragment(activity: FragmentActivity): F? = find(activity.supportFragmentManager)

    inline fun <reified F : Fragment> find(fm: FragmentManager): F? = find(fm, F::class.java)

    fun <F : Fragment> find(fm: FragmentManager, type: Class<F>): F? = fm.fragments.firstNotNullOfOrNull {
        if (type.isInstance(it)) type.cast(it) else find(it.childFragmentManager, type)
    }

    /** Starts the [type] activity that [from] asked for, as the system would; other intents it started are passed over. */
    fun <A : Activity> next(from: Activity, type: Class<A>): A {
        val started = generateSequence { shadowOf(from).nextStartedActivity }.toList()
        val intent = started.firstOrNull { it.component?.className == type.name } ?: error("started $started, not $type")
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
