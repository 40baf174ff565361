/*
 * Turns any EAPError into one call on apiErrorReceiver: a force-update check, a maintenance alert,
 * a restart alert, or a snackbar that may carry a retry action. Implementers only supply
 * apiErrorReceiver; both public methods have default bodies. Alert paths log the error as a
 * warning and drop retry, while snackbar paths pass retry on and log nothing.
 */
package jp.elteFen.core

import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.str.ResourceUtils
import jp.elteFen.core.ui.ApiErrorReceiver

interface ApiErrorHandler {
    val apiErrorReceiver: ApiErrorReceiver

    /**
     * For example, an ApiError with MAINTENANCE and a null message shows the maintenance alert
     * with the error_maintenance string, while a NetworkError with UNREACHABLE shows error_network
     * in a snackbar with retry.
     */
    fun handleError(error: EAPError, retry: RetryAction? = null) {
        when (error) {
            is EAPError.ApiError -> {
                when (error.id) {
                    EAPError.ApiErrorId.FORCE_UPDATE -> {
                        EAPLogger.w(error)
                        apiErrorReceiver.checkForceUpdate()
                    }
                    EAPError.ApiErrorId.MAINTENANCE -> {
                        EAPLogger.w(error)
                        apiErrorReceiver.showMaintenanceAlert(
                            error.message ?: getMessage(error, R.string.error_maintenance)
                        )
                    }
                    // TIMEOUT reuses the maintenance alert but always shows the general error
                    // string, ignoring any server message.
                    EAPError.ApiErrorId.TIMEOUT -> {
                        EAPLogger.w(error)
                        apiErrorReceiver.showMaintenanceAlert(
                            getMessage(error, R.string.error_general)
                        )
                    }
                    EAPError.ApiErrorId.INVALID_PTK -> {
                        EAPLogger.w(error)
                        apiErrorReceiver.showRestartApplicationAlert(
                            error.message ?: getMessage(error, R.string.error_invalid_token)
                        )
                    }
                    // ACCOUNT_STATE is handled exactly like INVALID_PTK.
                    EAPError.ApiErrorId.ACCOUNT_STATE -> {
                        EAPLogger.w(error)
                        apiErrorReceiver.showRestartApplicationAlert(
                            error.message ?: getMessage(error, R.string.error_invalid_token)
                        )
                    }
                    else -> {
                        // Other API ids, such as INVALID_KEY and BAD_REQUEST, become a retryable
                        // snackbar with the server's message when present, and are not logged.
                        showErrorMessage(error.message ?: getMessage(error, R.string.error_general), retry)
                    }
                }
            }
            is EAPError.ApplicationError -> {
                showErrorMessage(getMessage(error, R.string.error_general), retry)
            }
            is EAPError.HttpError -> {
                showErrorMessage(getMessage(error, R.string.error_general), retry)
            }
            is EAPError.NetworkError -> {
                when (error.id) {
                    EAPError.NetworkErrorId.DISCONNECTED -> {
                        showErrorMessage(getMessage(error, R.string.error_unconnected), retry)
                    }
                    EAPError.NetworkErrorId.UNREACHABLE -> {
                        showErrorMessage(getMessage(error, R.string.error_network), retry)
                    }
                    else -> {
                        showErrorMessage(getMessage(error, R.string.error_general), retry)
                    }
                }
            }
        }
    }

    /**
     * Can also be called directly to show a caller's own text in the same snackbar.
     */
    fun showErrorMessage(message: String, retry: RetryAction? = null) {
        apiErrorReceiver.showSnackbar(message, retry)
    }

    /**
     * The text depends only on resourceId; the error argument is not read.
     */
    private fun getMessage(error: EAPError, resourceId: Int): String {
        return ResourceUtils.getString(resourceId)
    }
}
