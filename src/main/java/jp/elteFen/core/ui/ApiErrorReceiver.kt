package jp.elteFen.core.ui

import jp.elteFen.core.RetryAction

/**
 * The screen side of API error handling (see ApiErrorHandler).
 */
interface ApiErrorReceiver {
    fun showSnackbar(message: String, retry: RetryAction?)
    fun showAlert(message: String)
    fun showMaintenanceAlert(message: String)
    fun showRestartApplicationAlert(message: String)
    fun checkForceUpdate()
}
