/*
 * Handles deeplinks whose host matches the login host string: it shows an "already logged in"
 * dialog or opens a login or main screen. A single shared instance is reached through the
 * companion get(). The host is checked against the string resource returned by getTargetUriId in
 * both onTargetUri and getTargetDetailIntent. Screen choice depends on two LoginManager states:
 * whether a valid token exists, and whether the account is connected.
 */
package jp.tallevel.membership

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.app.manager.LoginManager
import jp.elteFen.app.ui.MainActivity
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.util.UriModelListener
import jp.elteFen.core.ui.util.UriPageMoveListener
import jp.elteFen.membership.ui.account.connection.AccountConnectionActivity
import jp.elteFen.util.UrlSchemeUtil

class LoginDeeplinkModule: UriModelListener {

    companion object {

        private var sInstance : LoginDeeplinkModule? = null

        fun get() : LoginDeeplinkModule {
            // Double-checked creation: the null check is repeated inside the lock, so two racing
            // threads cannot each build an instance.
            return sInstance ?: synchronized(this) {
                sInstance ?: LoginDeeplinkModule().also { sInstance = it }
            }
        }
    }

    fun get(): LoginDeeplinkModule {
        return this
    }

    var resourceUtils = ResourceUtils


    var loginManager = LoginManager

    override fun getTargetUriId(): Int {
        return R.string.app_host_login
    }

    /**
     * Joins the scheme prefix from UrlSchemeUtil with the login host string to form the URL that
     * this module answers to.
     */
    val targetUrlScheme: String
        get() = UrlSchemeUtil.schemeWithSlashes + ResourceUtils.getString(getTargetUriId())

    /**
     * Returns true, meaning handled, only when the host matches and the listener supplies a
     * non-null activity. In every other case it returns false so other listeners can try.
     */
    override fun onTargetUri(uriPageMoveListener: UriPageMoveListener?, hostName: String?, uri: Uri?): Boolean {
        if (resourceUtils.getString(getTargetUriId()).equals(hostName) &&
            uriPageMoveListener?.activity != null) {
            if (isLoggedIn()) {
                // ログイン状態ならすでにログイン済みの旨を伝える
                showAlreadyLoggedInDialog(uriPageMoveListener.activity)
            } else {
                // ウォークスルーログインならウォークスルーログインモーダルへ遷移
                startTargetIntent(uriPageMoveListener.activity)
            }
            return true
        }
        return false
    }

    /**
     * The activity and detailId arguments are ignored. A matching host always gets targetIntent,
     * and any other host gets null.
     */
    override fun getTargetDetailIntent(activity: Activity?, hostName: String?, detailId: String?): Intent? {
        if (resourceUtils.getString(getTargetUriId()).equals(hostName)) {
            return targetIntent
        }
        return null
    }

    private fun startTargetIntent(activity: Activity?) {
        if (activity == null) {
            return
        }
        // Branch order matters: when no valid token exists, the walkthrough case wins even if the
        // account is connected.
        val intent = when {
            this.isWalkthroughLogin() -> {
                // Outside the walkthrough login page the method returns early, so no activity is
                // started.
                if (!MyApplication.getInstance().isOpenedLoginPageInWalkThrough) {
                    // ウォークスルーページにいないのでなにもできない。
                    return
                }
                AccountConnectionActivity.createIntent(true, true)
            }
            this.isLoggedIn() -> {
                MainActivity.createIntent()
            }
            else -> {
                AccountConnectionActivity.createIntent(false, true)
            }
        }
        activity.startActivity(intent)
    }

    /**
     * Uses the same branch order as startTargetIntent. Because a getter must return a value, the
     * walkthrough-not-opened case yields an empty Intent() instead of returning early.
     */
    val targetIntent: Intent
        get() = when {
            this.isWalkthroughLogin() -> {
                // ウォークスルーログイン
                if (MyApplication.getInstance().isOpenedLoginPageInWalkThrough) {
                    AccountConnectionActivity.createIntent(true, true)
                } else {
                    Intent()
                }
            }
            this.isLoggedIn() -> {
                // ログイン状態
                MainActivity.createIntent()
            }
            else -> {
                // 通常ログイン
                AccountConnectionActivity.createIntent(false, true)
            }
        }

    /**
     * Walkthrough login means that LoginManager reports no valid token.
     */
    fun isWalkthroughLogin(): Boolean {
        return !loginManager.hasValidToken()
    }

    fun isLoggedIn(): Boolean {
        return loginManager.isAccountConnected
    }


    private fun showAlreadyLoggedInDialog(activity: Activity?) {
        if (activity == null) {
            return
        }
        if (activity is FragmentActivity) {
            val manager: FragmentManager? =  activity.supportFragmentManager
            if (manager != null) {
                // Showing a dialog fragment on a destroyed activity's manager is skipped.
                if (activity.isDestroyed == true) {
                    return
                }
                val dialog = AlertDialogFragment.newInstance(
                    resourceUtils.getString(R.string.login_already_logged_in_message),
                    object: AlertDialogFragment.DialogListener {
                        override fun onPositiveButtonClick() {
                        }

                        override fun onNegativeButtonClick() {
                        }

                    }
                )
                // The dialog cannot be dismissed by back or an outside touch, so the user must
                // press a button. Both button callbacks are empty.
                dialog.isCancelable = false
                dialog.show(manager, dialog.tag)
            }
        }
    }

}
