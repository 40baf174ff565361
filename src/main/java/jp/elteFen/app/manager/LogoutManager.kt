/*
 * Ends the signed-in session: logout and forceLogout call the logout API on an IO thread and
 * receive the result on the main thread, and on success setLogoutState wipes the stored login
 * data, the analytics identity and the theme. logout passes failures to its caller through an
 * onError callback held in a field, which showErrorMessage runs once and then resets. handleError
 * sends timeout, forced-update, maintenance and invalid-token errors to apiErrorReceiver instead
 * of that callback. restartApplication and forceLogout both return the user to the starting
 * activity.
 */
package jp.elteFen.app.manager

import android.app.Activity
import android.content.Intent
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import jp.elteFen.api.handler.kotlin.ApiResponseEmptyContentObserver
import jp.elteFen.api.handler.kotlin.ApiResponseEmptyContentSimpleObserver
import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.api.repository.kotlin.ApiServiceFactory
import jp.elteFen.api.repository.kotlin.LogoutApi
import jp.elteFen.app.MyApplication
import jp.elteFen.app.R
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.PrefsKey
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.ApiErrorReceiver
import jp.elteFen.core.ui.snackbar.SnackbarManager
import jp.elteFen.datamodel.extensions.putLoggedIn

object LogoutManager : ApiSingleReceiver {

  override var loading: Boolean = false

  /**
   * Must be assigned before handleError reaches its timeout, forced-update, maintenance or
   * invalid-token branch, because those branches read it; reading it earlier throws
   * UninitializedPropertyAccessException.
   */
  override lateinit var apiErrorReceiver: ApiErrorReceiver

  /**
   * Holds the callback from the latest logout call and defaults to a no-op, so an error that
   * arrives with no pending logout is dropped.
   */
  private var onError: (String) -> Unit = {}

  private val logoutApi by lazy {
    ApiServiceFactory.createServiceFor(LogoutApi::class.java)
  }

  /**
   * The activity in front at the time of use.
   */
  private val activity
    get() = MyApplication.getInstance().currentActivity

  /**
   * The logout event is sent before clearUserCode runs, and the theme is cleared only after the
   * preference changes.
   */
  internal fun setLogoutState() {
    with(SharedPreferencesManager.getInstance()) {
      putLoggedIn(false)
      with(EAPBaseApplication.getGAManager()) {
        sendLogoutEvent()
        clearUserCode()
      }
      put(PrefsKey.PREFS_COMPLETE_WALKTHROUGH, false)
      removeUserInfo()
    }
    ThemeManager.clearAll()
  }

  fun logout(ecAuthToken: String, onSuccess: () -> Unit, onError: (String) -> Unit) {
    // Because this replaces the field, a failure from an earlier logout that arrives after a newer
    // call goes to the newer callback.
    this.onError = onError
    logoutApi.logout(ecAuthToken)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : ApiResponseEmptyContentObserver(this) {
          override fun onRequestSuccess() {
            // onSuccess runs before setLogoutState, so it still sees the logged-in preferences;
            // the error callback is reset afterwards so a later error cannot reach it.
            onSuccess()
            setLogoutState()
            this@LogoutManager.onError = {}
          }

        })
  }

  fun forceLogout() {
    // A missing stored token is sent as an empty string, and the request is still made.
    logoutApi.logout(SharedPreferencesManager.getInstance().ecAuthToken ?: "")
        .observeOn(AndroidSchedulers.mainThread())
        .subscribeOn(Schedulers.io())
        .subscribe(object : ApiResponseEmptyContentSimpleObserver(this) {
          override fun onRequestSuccess() {
            setLogoutState()
            // With no activity in front, this return leaves onRequestSuccess after the state has
            // been cleared, so the user is logged out without any navigation.
            Intent(activity ?: return, EAPBaseApplication.getInstance().startingActivity).apply {
              flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            }.also {
              // The current activity is finished before the starting activity is launched;
              // FLAG_ACTIVITY_CLEAR_TOP clears activities above it if it is already in the task.
              activity?.run {
                finish()
                startActivity(it)
              }
            }
          }

        })
  }

  fun restartApplication(activity: Activity?) {
    // A null activity makes this a no-op; unlike forceLogout, no stored login state is cleared
    // here.
    if (activity == null) return
    Intent(activity, EAPBaseApplication.getInstance().startingActivity).apply {
      flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }.also {
      activity.run {
        finish()
        startActivity(it)
      }
    }
  }

  override fun showErrorMessage(message: String, retry: RetryAction?) {
    // Runs the pending callback and then resets it, so repeated errors for the same logout reach
    // the caller only once; retry is not used.
    this.onError(message)
    this.onError = {}
  }

  fun showErrorSnackBar(activity: Activity, message: String?) {
    // The snackbar is attached to the view with id coordinator_layout in the given activity.
    SnackbarManager.getInstance()?.show(activity.findViewById(R.id.coordinator_layout), message)
  }

  override fun handleError(error: EAPError, retry: RetryAction?) {
    when (error) {
      is EAPError.ApiError -> when (error.id) {
        EAPError.ApiErrorId.TIMEOUT -> {
          EAPLogger.w(error)
          // A timeout shows the maintenance alert, but with the general error text.
          apiErrorReceiver.showMaintenanceAlert(message = getMessage(error, R.string.error_general))
        }
        EAPError.ApiErrorId.FORCE_UPDATE -> {
          EAPLogger.w(error)
          apiErrorReceiver.checkForceUpdate()
        }
        EAPError.ApiErrorId.MAINTENANCE -> {
          EAPLogger.w(error)
          // Text from the server takes priority, and the resource string is used only when the
          // error has no message; these branches leave the stored onError callback untouched.
          apiErrorReceiver.showMaintenanceAlert(message = error.message ?: getMessage(error, R.string.error_maintenance))
        }
        EAPError.ApiErrorId.INVALID_PTK -> {
          EAPLogger.w(error)
          apiErrorReceiver.showRestartApplicationAlert(message = error.message ?: getMessage(error, R.string.error_invalid_token))
        }
        else -> showErrorMessage(getMessage(error, R.string.error_general), retry)
      }
      is EAPError.HttpError -> showErrorMessage(getMessage(error, R.string.error_general), retry)
      is EAPError.NetworkError -> {
        // Disconnected and unreachable errors get their own texts; any other network id falls back
        // to the general message.
        when (error.id) {
          EAPError.NetworkErrorId.DISCONNECTED -> showErrorMessage(getMessage(error, R.string.error_unconnected), retry)
          EAPError.NetworkErrorId.UNREACHABLE -> showErrorMessage(getMessage(error, R.string.error_network), retry)
          else -> showErrorMessage(getMessage(error, R.string.error_general), retry)
        }
      }
      is EAPError.ApplicationError -> showErrorMessage(getMessage(error, R.string.error_general), retry)
    }
  }

  private fun getMessage(error: EAPError, resourceId: Int): String {
    // The result depends only on resourceId; the error argument does not change the text.
    return ResourceUtils.getString(resId = resourceId)
  }

}
