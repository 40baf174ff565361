package jp.elteFen.membership

import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.Result
import com.google.zxing.common.HybridBinarizer
import java.net.URLEncoder
import java.time.Duration
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.extensions.putLoggedIn
import jp.elteFen.stub.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * What the membership, account and walkthrough tests share: the seeded members of the backend
 * stand-in, waiting for answers from it, and looking at what the screens show.
 */
object MemberTestSupport {
    const val MEMBER_CODE = "2900000000018"
    const val MEMBER_PIN = "1234"
    const val MEMBER_LOGIN_ID = "member01"
    const val MEMBER_PASSWORD = "pass0101"
    const val MEMBER_NAME = "山田花子"
    const val GUEST_CODE = "2900000000024"
    const val GUEST_PIN = "5678"

    /**
     * Runs the main looper (its clock 100 ms a turn) until [condition] holds; the API answers
     * arrive on other threads.
     */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("condition not met in $timeoutMs ms")
            Thread.sleep(20)
        }
    }

    /**
     * The state a finished login leaves (LoginManager.saveAccount): a token the stand-in knows,
     * the member's EC data, and the walkthrough done.
     */
    fun logIn(backend: BackendServer, code: String = MEMBER_CODE, ecAuthToken: String = "ec-0000000001", customerId: String = "C0000001") {
        val token = URLEncoder.encode(backend.issueToken(code), "UTF-8")
        SharedPreferencesManager.getInstance().run {
            putUserInfo(token, code, MEMBER_PIN)
            putECAuthData(ecAuthToken, customerId, "", "", code)
            put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, true)
            putLoggedIn(ecAuthToken.isNotEmpty())
        }
    }

    fun <A : Activity> launch(type: Class<A>, intent: Intent? = null): ActivityController<A> {
        val controller = if (intent == null) Robolectric.buildActivity(type) else Robolectric.buildActivity(type, intent)
        return controller.setup()
    }

    /** The next activity the app started, launched for real. */
    fun followStartedActivity(from: Activity): Activity {
        val intent = shadowOf(from.application).nextStartedActivity ?: throw AssertionError("no activity started")
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return launch(type, intent).get()
    }

    /** Every text that a visible view of [root] shows. */
    fun visibleTexts(root: View): List<String> {
        val out = mutableListOf<String>()
        fun walk(v: View) {
            if (!v.isShown) return
            if (v is TextView && v.text.isNotEmpty()) out += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    /** The barcode that [image] shows, as ZXing reads it: its format and text. */
    fun readBarcode(image: ImageView): Result = readBarcode((image.drawable as BitmapDrawable).bitmap)

    fun readBarcode(bitmap: Bitmap): Result {
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        return MultiFormatReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
    }

    /** The dialog that the activity or one of its fragments shows, if any. */
    fun shownDialog(activity: FragmentActivity): AlertDialog? {
        fun find(fm: FragmentManager): AlertDialog? = fm.fragments.firstNotNullOfOrNull { f ->
            ((f as? DialogFragment)?.dialog as? AlertDialog)?.takeIf { it.isShowing } ?: find(f.childFragmentManager)
        }
        return find(activity.supportFragmentManager)
    }

    fun dialogMessage(activity: FragmentActivity): String? =
        shownDialog(activity)?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    fun clickDialogButton(activity: FragmentActivity, which: Int = DialogInterface.BUTTON_POSITIVE) {
        shownDialog(activity)!!.getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }
}
