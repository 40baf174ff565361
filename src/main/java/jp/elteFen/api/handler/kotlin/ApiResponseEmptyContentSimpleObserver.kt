package jp.elteFen.api.handler.kotlin

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger
import jp.elteFen.datamodel.Empty

/**
 * Observes a call that answers no content: success is the answer itself. A failure, as an
 * EAPError, goes to [onRequestError], which only logs it here.
 */
abstract class ApiResponseEmptyContentSimpleObserver(
    private val apiReceiver: ApiReceiver
) : SingleObserver<ApiResponse<Empty>> {

    override fun onSubscribe(d: Disposable) {
        apiReceiver.loading = true
    }

    override fun onSuccess(response: ApiResponse<Empty>) {
        apiReceiver.loading = false
        onRequestSuccess()
        onRequestComplete()
    }

    override fun onError(e: Throwable) {
        apiReceiver.loading = false
        onRequestError(ApiErrorConverter.convert(e))
        onRequestComplete()
    }

    abstract fun onRequestSuccess()

    open fun onRequestError(error: EAPError) {
        EAPLogger.w(error)
    }

    open fun onRequestComplete() {
    }
}
