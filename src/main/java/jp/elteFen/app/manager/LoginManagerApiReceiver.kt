/*
 * Callbacks for authorize: an alert when saving fails, and a notice after device registration.
 */
package jp.elteFen.app.manager

import jp.elteFen.core.EAPError

interface LoginManagerApiReceiver {

    fun registerDeviceTokenFinished()

    fun showProgress(viewType: Boolean)

    fun showAlert(message: String)

    fun errorLoginAlert(error: EAPError)

}
