/*
 * Supplies a navigation entry whose title and analytics label come from string resources, and
 * which is always enabled. A click shows a yes/no dialog. Yes reads the stored auth token, points
 * LogoutManager's error receiver at the screen currently shown, and calls logout with two
 * callbacks. Success restarts the application, and failure shows the error message in a snackbar.
 * getInstance creates one shared instance on first use.
 */
package jp.elteFen.membership.ui.account

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import jp.elteFen.app.R
import jp.elteFen.app.manager.LogoutManager
import jp.elteFen.core.EAPAppModule
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.toolkit.widget.AlertDialogFragment
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.navigation.NavigationItemListener

class LogoutModule(private val logoutManager: LogoutManager = LogoutManager) : EAPAppModule(), NavigationItemListener {

    override fun getNavigationTitle(): String = ResourceUtils.getString(R.string.sidemenu_logout)

    override fun onClickNavigationMovePage(activity: Activity) {
        // The title is empty, so the dialog shows only the message and the yes and no labels.
        val dialog = AlertDialogFragment.newInstance(
            "",
            ResourceUtils.getString(R.string.setting_app_logout_message),
            ResourceUtils.getString(R.string.settings_app_end_yes),
            ResourceUtils.getString(R.string.settings_app_end_no)
        )
        dialog.setDialogListener(object : AlertDialogFragment.DialogListener {
            override fun onPositiveButtonClick() {
                // Logout requires a stored token. Without one, this throws
                // IllegalArgumentException and logout is never called.
                val authToken: String = SharedPreferencesManager.getInstance().getEcAuthToken() ?: throw IllegalArgumentException()
                // The shown screen takes the errors that do not go to onError (maintenance, update,
                // invalid token).
                shownErrorReceiver((activity as FragmentActivity).supportFragmentManager)?.let {
                    LogoutManager.apiErrorReceiver = it
                }
                // The first callback runs on success and the second receives an error message on
                // failure.
                LogoutManager.logout(authToken,
                {
                    LogoutManager.restartApplication(activity)
                },
                {
                    errorMessage ->
                    LogoutManager.showErrorSnackBar(activity,errorMessage)
                })
            }

            override fun onNegativeButtonClick() {
            }
        })
        // The activity must be a FragmentActivity, because both this cast and the one above it
        // depend on that.
        dialog.show((activity as FragmentActivity).supportFragmentManager, null)
    }

    /**
     * Searches depth-first through visible fragments and prefers the deepest match. If visible
     * fragment A and its visible child B both receive errors, B is chosen. The first visible
     * fragment in list order that yields a match wins.
     */
    private fun shownErrorReceiver(fragmentManager: FragmentManager): ApiErrorReceiver? =
        fragmentManager.fragments.filter { it.isVisible }.firstNotNullOfOrNull {
            shownErrorReceiver(it.childFragmentManager) ?: it as? ApiErrorReceiver
        }

    override fun getGaLabel(): String = ResourceUtils.getString(R.string.ga_sidemenu_sign_out)

    override fun getNavigationEnabled(): Boolean = true

    companion object {
        private var instance: LogoutModule? = null

        /**
         * Checks the instance once without the lock and again inside it, so that only one instance
         * is created and assigned.
         */
        fun getInstance() = instance ?: synchronized(this) {
            instance ?: LogoutModule().also {
                instance = it
            }
        }
    }
}
