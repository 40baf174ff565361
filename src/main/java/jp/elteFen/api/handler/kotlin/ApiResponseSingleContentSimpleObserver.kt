package jp.elteFen.api.handler.kotlin

import io.reactivex.SingleObserver
import io.reactivex.disposables.Disposable
import jp.elteFen.api.kotlin.ApiReceiver
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.EAPError
import jp.elteFen.core.toolkit.log.EAPLogger

/**
 * Observes a call that answers one content. The receiver's loading flag is up while the call
 * runs; then the content goes to [onRequestSuccess] or the failure, as an EAPError, to
 * [onRequestError], which only logs it here; [onRequestComplete] follows either.
 */
abstract class ApiResponseSingleContentSimpleObserver<T, R : ApiResponse<T>>(
    private val apiReceiver: ApiReceiver
) : SingleObserver<R> {

    override fun onSubscribe(d: Disposable) {
        apiReceiver.loading = true
    }

    override fun onSuccess(response: R) {
        apiReceiver.loading = false
        val content = response.content
        if (content != null) {
            onRequestSuccess(content)
        } else {
            onRequestError(
                EAPError.ApplicationError(EAPError.ApplicationErrorId.UNDECODABLE, "no content")
            )
        }
        onRequestComplete()
    }

    override fun onError(e: Throwable) {
        apiReceiver.loading = false
        onRequestError(ApiErrorConverter.convert(e))
        onRequestComplete()
    }

    abstract fun onRequestSuccess(content: T)

    open fun onRequestError(error: EAPError) {
        EAPLogger.w(error)
    }

    open fun onRequestComplete() {
    }
}
