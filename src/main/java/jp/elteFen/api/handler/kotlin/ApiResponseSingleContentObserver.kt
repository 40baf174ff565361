package jp.elteFen.api.handler.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction

/**
 * As ApiResponseSingleContentSimpleObserver, and a failure is shown by the receiver's error
 * handling, with [onRetryAction] as the retry it offers.
 */
abstract class ApiResponseSingleContentObserver<T, R : ApiResponse<T>>(
    private val receiver: ApiSingleReceiver
) : ApiResponseSingleContentSimpleObserver<T, R>(receiver) {

    open fun onRetryAction(): RetryAction? = null

    override fun onRequestError(error: EAPError) {
        receiver.handleError(error, onRetryAction())
    }
}
