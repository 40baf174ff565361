package jp.elteFen.store

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.extensions.putLoggedIn
import jp.elteFen.stub.backend.BackendServer
import org.robolectric.Shadows.shadowOf
import java.net.URLEncoder

/**
 * Helpers for the store, web view and side-menu tests: a seeded member's login as the app saves
 * it, and waiting for the background API calls to reach the main thread.
 */
object StoreTestSupport {
    const val MEMBER_CODE = "2900000000018"
    const val MEMBER_EC_TOKEN = "ec-0000000001"
    const val MEMBER_CUSTOMER_ID = "C0000001"

    /** Stores what a login of the seeded member01 leaves behind: token, EC data, connected. */
    fun logIn(backend: BackendServer) {
        SharedPreferencesManager.getInstance().apply {
            putUserInfo(URLEncoder.encode(backend.issueToken(MEMBER_CODE), "UTF-8"), MEMBER_CODE, "1234")
            putECAuthData(MEMBER_EC_TOKEN, MEMBER_CUSTOMER_ID, null, null, MEMBER_CODE)
            putLoggedIn(true)
        }
    }

    /** Runs the main looper until the condition holds (API calls answer on an io thread). */
    fun awaitMain(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(10)
        }
    }

    /** The texts of the shown TextViews under a view, in layout order. */
    fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString())
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
