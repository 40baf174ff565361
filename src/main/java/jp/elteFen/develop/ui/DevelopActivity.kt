/*
 * Shows a developer-only screen where each numbered row runs one test action when clicked, and the
 * toolbar button closes the screen. onCreate must inflate the binding before initToolbar and
 * setupViews, because both read mBinding. One row clears stored user info and restarts the GA
 * session. The other rows start activities: an external viewer, BaseWebViewActivity with a URL, or
 * an SSO intent.
 */
package jp.elteFen.develop.ui

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.databinding.ActivityDevelopBinding
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.EAPBaseActivity
import jp.elteFen.datamodel.SsoKey
import jp.elteFen.util.UrlSchemeUtil
import jp.elteFen.util.setOnDebounceClickListener
import jp.elteFen.webview.ui.base.BaseWebViewActivity

class DevelopActivity : EAPBaseActivity(), AlertDialogFragment.DialogListener {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ActivityDevelopBinding

    companion object {
        /**
         * Can be called without an activity, because the application instance serves as the
         * context.
         */
        fun createIntent(): Intent {
            return Intent(MyApplication.getInstance(), DevelopActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_develop)
        initToolbar()
        setupViews()
    }

    private fun initToolbar() {
        // The title is a hardcoded string rather than a string resource.
        mBinding.toolbar.title = "開発者メニュー"
        mBinding.toolbar.setNavigationIcon(R.drawable.ic_close_accent_24dp)
        mBinding.toolbar.setNavigationOnClickListener { onBackPressed() }
    }

    private fun setupViews() {
        // The dialog is shown first, but the clearing below runs at once in the same click, not
        // after the dialog closes; closing the dialog then finishes this screen.
        mBinding.message1.setOnDebounceClickListener {
            AlertDialog.Builder(this)
                .setTitle("開発用")
                .setMessage(" SharedPreferencesManager.getInstance().removeUserInfo() を行いました")
                .setOnDismissListener { finish() }
                .create().show()

            // 開発用
            SharedPreferencesManager.getInstance().removeUserInfo()
            MyApplication.getGAManager().clearUserCode()
            MyApplication.getGAManager().startNewSession(true)
        }

        mBinding.message2.setOnDebounceClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            // The URL resource is formatted with UrlSchemeUtil.scheme and handed to whichever app
            // handles ACTION_VIEW.
            intent.data = Uri.parse(
                ResourceUtils.getString(R.string.sidemenu_develop_link_url, UrlSchemeUtil.scheme)
            )
            startActivity(intent)
        }

        // Uses the same formatted URL as message2, but opens it inside BaseWebViewActivity instead
        // of an external app.
        mBinding.message3.setOnDebounceClickListener {
            val webViewIntent = Intent(baseContext, BaseWebViewActivity::class.java)
            webViewIntent.data = Uri.parse(
                getString(R.string.sidemenu_develop_link_url, UrlSchemeUtil.scheme)
            )
            startActivity(webViewIntent)
        }

        mBinding.message4.setOnDebounceClickListener {
            val webViewIntent = Intent(baseContext, BaseWebViewActivity::class.java)
            // Unlike message2 and message3, this URL is used as it is, without formatting.
            webViewIntent.data = Uri.parse(getString(R.string.sidemenu_link_url))
            startActivity(webViewIntent)
        }

        mBinding.message5.setOnDebounceClickListener {
            val webViewIntent = Intent(baseContext, BaseWebViewActivity::class.java)
            webViewIntent.data = Uri.parse(
                getString(R.string.sidemenu_link_webview_test_url)
            )
            startActivity(webViewIntent)
        }

        // Here the SSO intent gets two resource strings, while message7 passes only SsoKey.TOP.
        mBinding.message6.setOnDebounceClickListener {
            startActivity(
                BaseWebViewActivity.createSsoIntent(
                    ResourceUtils.getString(R.string.animate_history_pass),
                    ResourceUtils.getString(R.string.animate_sso_url)
                )
            )
        }

        mBinding.message7.setOnDebounceClickListener {
            startActivity(
                BaseWebViewActivity.createSsoIntent(
                    SsoKey.TOP
                )
            )
        }
    }

    /**
     * Returns no page data for this screen.
     */
    override fun getAnalyticsPageData(): String? {
        return null
    }

    /**
     * Left empty because the dialog shown here comes from AlertDialog.Builder, not
     * AlertDialogFragment.
     */
    override fun onPositiveButtonClick() {}
    override fun onNegativeButtonClick() {}
}
