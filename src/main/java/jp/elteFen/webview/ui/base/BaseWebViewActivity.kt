/*
 * Hosts one BaseWebViewFragment under a toolbar with a close button, and builds the Intents that
 * open it. Each companion factory first clears every WebView cookie. It then stores the start URL
 * as the Intent data and, for SSO, puts the post body, key name and optional follow-up URL in
 * extras. pushFragmentImpl reads those same extras back when it creates the fragment. The back key
 * goes to the fragment's history first and closes the Activity when it cannot go back, and
 * setIndicatorProgress drives the page-loading bar.
 */
package jp.elteFen.webview.ui.base

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.webkit.CookieManager
import androidx.annotation.VisibleForTesting
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityBaseWebBinding
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.ui.EAPBaseActivity
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.datamodel.extensions.getSsoSetting

/**
 * BaseWebViewFragment をホストする Activity
 */
open class BaseWebViewActivity : EAPBaseActivity() {

    /**
     * {@link ActivityBaseWebBinding}
     */
    @VisibleForTesting
    lateinit var binding: ActivityBaseWebBinding

    /**
     * Supplies no analytics page data for this screen.
     */
    protected override fun getAnalyticsPageData(): String? {
        return null
    }

    /**
     * Inflate binding と、要 Fragment の Add, 入った URL の処理など
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If the binding already exists, the layout and toolbar setup are not repeated.
        if (::binding.isInitialized) {
            return
        }

        binding = DataBindingUtil.setContentView(this, R.layout.activity_base_web)

        // 外部から入ってきた URL Link を継承
        val url = intent.data

        // The toolbar becomes the support action bar with an empty title, and its navigation icon
        // finishes the Activity.
        val toolbar: Toolbar = this.findViewById(R.id.toolbar)
        toolbar.setTitle("")
        setSupportActionBar(toolbar)

        binding.toolbar.title = ""
        binding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        binding.toolbar.setNavigationOnClickListener {
            finish()
        }

        // After recreation the fragment manager restores the fragment itself, so the fragment is
        // added only on a fresh start; this avoids a second copy.
        if (savedInstanceState == null) {
            pushFragmentImpl(savedInstanceState)
        }
    }

    /**
     * baseWebViewFragment の呼び出し
     */
    open fun pushFragmentImpl(savedInstanceState: Bundle?) {
        // Replaces the container content with a new fragment tagged FRAGMENT_TAG, which
        // getBaseWebViewFragment later looks up. It passes the Intent URL, SSO body, key name and
        // follow-up URL, with null for the third and fourth arguments.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                BaseWebViewFragment.newInstance(
                    intent.data?.toString(),
                    intent.extras?.getString(BUNDLE_KEY_SSO_PARAMS),
                    null,
                    null,
                    intent.extras?.getString(BUNDLE_KEY_SSO_KEY_NAME),
                    intent.extras?.getString(BUNDLE_KEY_SSO_LOAD_URL)
                ),
                FRAGMENT_TAG
            )
            .addToBackStack(null)
            .commit()
    }

    private fun getBaseWebViewFragment(): BaseWebViewFragment? {
        return supportFragmentManager.findFragmentByTag(FRAGMENT_TAG) as? BaseWebViewFragment
    }

    /**
     * {@link Activity.onKeyDown}
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // For the back key, the Activity finishes when the fragment's goBack returns false, or at
        // once when no fragment is found. In every back-key case false is returned.
        return when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (getBaseWebViewFragment() != null) {
                    getBaseWebViewFragment()!!
                        .goBack()
                        .or(false)
                        .also { if (!it) finish() }
                } else {
                    finish()
                }

                false
            }
            else -> super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Indicator の進捗を表示し、100 に達したらフェードアウトさせる
     */
    fun setIndicatorProgress(newProgress: Int) {
        // Accepts 0 to 100 inclusive; any other value is logged and ignored. As a trace, 0
        // restores full opacity after an earlier fade, 50 only moves the bar, and 100 fades the
        // bar out over 400 ms while it stays VISIBLE.
        if (newProgress < 0 || newProgress > 100) {
            EAPLogger.d("newProgress value must be between %d and %d", 0, 100)
            return
        }
        if (binding.progressIndicator == null) {
            return
        }

        if (newProgress == 0) {
            binding.progressIndicator.alpha = 1f
        }

        binding.progressIndicator.visibility = View.VISIBLE
        binding.progressIndicator.progress = newProgress

        if (newProgress == 100) {
            binding.progressIndicator
                .animate()
                .alpha(0f)
                .setDuration(400)
        }
    }

    companion object {

        /**
         * The fragment tag is this Activity's class name.
         */
        private val FRAGMENT_TAG = BaseWebViewActivity::class.java.name
        private const val BUNDLE_KEY_SSO_PARAMS = "BUNDLE_KEY_SSO_PARAMS"
        private const val BUNDLE_KEY_SSO_KEY_NAME = "BUNDLE_KEY_SSO_KEY_NAME"
        private const val BUNDLE_KEY_SSO_LOAD_URL = "BUNDLE_KEY_SSO_LOAD_URL"

        /**
         * Clearing cookies before each launch starts the page without sessions from earlier
         * visits. removeAllCookies works asynchronously, and flush writes the cookie store out.
         */
        fun createIntent(url: String): Intent {
            val intent = Intent(MyApplication.getInstance(), BaseWebViewActivity::class.java)

            // Cookie を一旦削除
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            intent.data = Uri.parse(url)
            return intent
        }

        /**
         * Sets no Intent data, so the fragment receives a null URL.
         */
        fun createLoginIntent(): Intent {
            val intent = Intent(MyApplication.getInstance(), BaseWebViewActivity::class.java)

            // Cookie を一旦削除
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            return intent
        }
        /**
         * externalUrl / 外部Webへはこちらから遷移
         * オプションでSSOパラメータを指定可能
         */
        fun createSsoIntent(url: String, sso: String? = null): Intent {
            val intent = Intent(MyApplication.getInstance(), BaseWebViewActivity::class.java)

            // Cookie を一旦削除 - SSO に備えて
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            intent.data = Uri.parse(url)

            // The body is attached only when given; otherwise the fragment reads null for the SSO
            // parameters.
            if (sso != null) {
                intent.putExtra(BUNDLE_KEY_SSO_PARAMS, sso)
            }

            return intent
        }

        /**
         * SsoKey の SSO 設定から Intent を生成
         * オプションでSSO後に読み込む URL を指定可能
         */
        fun createSsoIntent(ssoKey: SsoKey, loadUrl: String? = null): Intent {
            val intent = Intent(MyApplication.getInstance(), BaseWebViewActivity::class.java)

            // Cookie を一旦削除 - SSO に備えて
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            // Throws IllegalArgumentException when no SSO setting is stored for the key, or when
            // the setting holds no SSO information.
            val ssoSetting =
                SharedPreferencesManager.getInstance().getSsoSetting(ssoKey) ?: throw IllegalArgumentException("")
            val ssoInformation = ssoSetting.ssoInformation ?: throw IllegalArgumentException("")

            // The stored domain is both the loaded URL and, together with the path, an input for
            // the post body. The key name lets the presenter rebuild that body after it extends
            // the token.
            intent.data = Uri.parse(ssoInformation.domain)
            intent.putExtra(
                BUNDLE_KEY_SSO_PARAMS,
                LoginManager.generateSsoBodyParams(ssoInformation.domain, ssoInformation.path, ssoKey)
            )
            intent.putExtra(BUNDLE_KEY_SSO_KEY_NAME, ssoKey.keyName)
            if (loadUrl != null) {
                intent.putExtra(BUNDLE_KEY_SSO_LOAD_URL, loadUrl)
            }

            return intent
        }

        /**
         * 決済SSO画面へのWebview Intent
         */
        fun createPaySsoIntent(): Intent {
            val intent = Intent(MyApplication.getInstance(), BaseWebViewActivity::class.java)

            // Cookie を一旦削除 - SSO に備えて
            CookieManager.getInstance().removeAllCookies(null)
            CookieManager.getInstance().flush()

            // Follows the same flow fixed to the payment key, but the body comes from
            // generatePaySsoBodyParams and no follow-up URL is set.
            val ssoSetting = SharedPreferencesManager.getInstance().getSsoSetting(SsoKey.PAYMENT_CHARGE)
                ?: throw IllegalArgumentException("")
            val ssoInformation = ssoSetting.ssoInformation ?: throw IllegalArgumentException("")

            intent.data = Uri.parse(ssoInformation.domain)
            intent.putExtra(
                BUNDLE_KEY_SSO_PARAMS, LoginManager.generatePaySsoBodyParams()
            )
            intent.putExtra(BUNDLE_KEY_SSO_KEY_NAME, SsoKey.PAYMENT_CHARGE.keyName)

            return intent
        }
    }
}
