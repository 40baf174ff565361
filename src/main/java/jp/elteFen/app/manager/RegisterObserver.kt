package jp.elteFen.app.manager

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager

/**
 * Stores the registered token only when the API accepted it, so a failed registration is tried
 * again on the next return to the foreground.
 */
internal class RegisterObserver(
    private val deviceToken: String,
    private val receiver: DeviceRegisterManager
) : SingleObserver<Any> {

    override fun onSubscribe(d: Disposable) {
        receiver.loading = true
    }

    override fun onSuccess(response: Any) {
        SharedPreferencesManager.getInstance().putFBToken(deviceToken)
        finish()
    }

    override fun onError(e: Throwable) {
        EAPLogger.w(e)
        finish()
    }

    private fun finish() {
        receiver.service = null
        receiver.loading = false
    }
}
