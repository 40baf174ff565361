/*
 * Receives push-notification, deep-link, app-link and dynamic-link intents and forwards each one
 * to the right screen. onCreate registers the dynamic-link listener and finishes at once for
 * dynamic-link URLs. Otherwise it routes immediately, or first shows the splash layout for
 * SPLASH_TIMEOUT. handleIntent picks the target: without a valid token it goes to the walkthrough
 * or the login deep-link target; with one it starts MainActivity carrying the URL scheme,
 * notification id and data. A resolved dynamic link is rewritten into the app's own scheme and
 * routed through the same handleIntent path.
 */
package jp.elteFen.app.service

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.adjust.sdk.Adjust
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivitySplashBinding
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.kotlin.StartupCancelSetting
import jp.elteFen.util.UrlSchemeUtil
import jp.elteFen.walkthrough.kotlin.ui.WalkThroughActivity
import jp.tallevel.membership.LoginDeeplinkModule
import java.util.Locale

/**
 * 各種アプリケーションからプッシュ通知・Deeplinkで直接飛ばされるActivity.
 * MainActivityにIntentを渡す.
 */
class DeepLinkEntryPointActivity : AppCompatActivity(), StartupCancelSetting {

    companion object {
        /**
         * Delay in milliseconds between showing the splash layout and routing.
         */
        const val SPLASH_TIMEOUT : Long = 2000 // ms

        fun createIntent(): Intent {
            return Intent(MyApplication.getInstance() , DeepLinkEntryPointActivity::class.java)
        }
    }

    /**
     * Main-looper handler for the delayed routing; its pending callbacks are removed in onDestroy.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Firebase DynamicLink Handler
        registerFirebaseDynamicLinksHandler(intent)

        // when deeplink is for Firebase DynamicLinks, display nothing
        if (isFirebaseDynamicLinksIntent(intent)) {
            // No layout is set for dynamic-link URLs, which are https links on the configured
            // domain.
            finish()
            return
        }

        // enable Adjust to track this deeplink intent
        Adjust.appWillOpenUrl(intent.data, MyApplication.getInstance())

        // Appllinks関連処理
        // App Linksのドメインの場合MainActivityにそのまま渡す必要があるため処理を追加
        if (ResourceUtils.getString(R.string.app_links_domain) == intent.data?.host ?: "") {
            // The app-link URI is cleared from the intent, so the splash is skipped, MainActivity
            // receives no data, and only the extras are routed.
            intent.data = null
            handleIntent(intent)
            return
        }

        if (MyApplication.getInstance().isSplashDone) {
            // when Splash Activity is displayed
            handleIntent(intent)
        } else {
            // displat splash window
            MyApplication.getInstance().cancelStartup()
            // Marked before the delay, so later intents in this process are routed without a
            // splash.
            MyApplication.getInstance().isSplashDone = true
            val binding = DataBindingUtil.setContentView<ActivitySplashBinding>(this, R.layout.activity_splash)
            setContentView(binding.root)
            binding.rootLayout.visibility = View.VISIBLE

            // Routing waits SPLASH_TIMEOUT ms; onDestroy cancels it if the activity goes away
            // first.
            handler.postDelayed({
                handleIntent(intent)
            }, SPLASH_TIMEOUT)
        }
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        if (intent != null) {
            // A new intent on an existing instance is routed at once, without the splash.
            handleIntent(intent)
        }
    }

    private fun handleIntent(intent: Intent) {
        // The scheme comes from the "uri" extra set by the dynamic-link path, or else from the
        // notification extra.
        val uri = intent.getStringExtra("uri") ?: intent.getStringExtra("KeyNotificationUrlscheme")
        // A numeric "notification_id" string wins, e.g. "42" gives 42; a non-numeric or absent one
        // falls back to the int extra, default -1.
        val notificationId = intent.getStringExtra("notification_id")?.toIntOrNull() ?: intent.getIntExtra("KeyNotificationId", -1)

        if (!LoginManager.hasValidToken()) {
            val checkingUrlScheme = intent.dataString?.substringBefore("?")
            if (LoginDeeplinkModule.get().targetUrlScheme == checkingUrlScheme) {
                if (MyApplication.getInstance().isOpenedLoginPageInWalkThrough) {
                    if (!isTaskRoot) {
                        overridePendingTransition(R.anim.enter_from_right, R.anim.enter_from_right)
                    }
                    EAPLogger.d("callingActivity:$callingActivity")

                    LoginDeeplinkModule.get().targetIntent.apply {
                        val flag = Intent.FLAG_ACTIVITY_CLEAR_TOP
                        // setFlags replaces any flags already on the target intent with CLEAR_TOP
                        // alone.
                        setFlags(flag)
                    }.also {
                        startActivity(it)
                        finish()
                    }
                } else {
                    // if not, plain walkthrough display for pushnotification etc
                    startActivity(WalkThroughActivity.createIntent())
                    finish()
                }

                return
            }

            // Any other intent without a valid token goes to the walkthrough, and its link is
            // dropped.
            startActivity(WalkThroughActivity.createIntent())
            finish()
            return
        }

        // has valid token
        val nextIntent = MainActivity.createIntent()
        nextIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
        nextIntent.putExtra("KeyNotificationTimestamp", System.currentTimeMillis())

        if (uri != null) {
            nextIntent.putExtra("KeyNotificationUrlscheme", uri)
        }
        // Added even when it is -1.
        nextIntent.putExtra("KeyNotificationId", notificationId)
        nextIntent.data = intent.data

        MyApplication.getInstance().cancelNextStartup()
        startActivity(nextIntent)
        finish()
    }

    //Firebase DynamicLink Handler
    private fun registerFirebaseDynamicLinksHandler(intent: Intent) {
        val task = FirebaseDynamicLinks.getInstance().getDynamicLink(intent)
        task.addOnSuccessListener(this) { pendingDynamicLinkData ->
            // Get deep link from result (may be null if no link is found)
            if (pendingDynamicLinkData == null) return@addOnSuccessListener

            val uriLink: Uri = pendingDynamicLinkData.link ?: return@addOnSuccessListener

            // replace host part new scheme(uriLink may have host scheme(ex:http://www.sample.example/openpagefrompush...)
            val scheme = UrlSchemeUtil.scheme
            val deepLink: Uri = uriLink.buildUpon().also {
                it.scheme(scheme)
                it.authority("")
            }.build().let { deepLinkProvisional: Uri ->
                val deepLinkProvisionalStr = deepLinkProvisional.toString()
                val replaceStr = deepLinkProvisionalStr.replaceFirst("$scheme:///", "$scheme://")
                Uri.parse(replaceStr)
            }

            // A bare intent carries the rewritten link both as the "uri" extra and as data, so
            // handleIntent reads it like a notification.
            val deepLinkIntent = Intent()
            deepLinkIntent.putExtra("uri", deepLink.toString())
            deepLinkIntent.data = deepLink
            handleIntent(deepLinkIntent)
        }
    }

    // if intent is for FirebaseDynamicLinks, display nothing
    private fun isFirebaseDynamicLinksIntent(intent: Intent): Boolean {
        val uri = intent.data ?: return false

        // The scheme is lower-cased before the comparison, but the authority is compared exactly,
        // including any port.
        val scheme: String? = uri.scheme?.lowercase(Locale.getDefault())
        val host = uri.authority

        return (scheme == "https") && (host == ResourceUtils.getString(R.string.firebase_dynamics_links_domain))
    }
}
