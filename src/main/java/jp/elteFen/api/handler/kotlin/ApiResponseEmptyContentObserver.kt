package jp.elteFen.api.handler.kotlin

import jp.elteFen.api.kotlin.ApiSingleReceiver
import jp.elteFen.core.EAPError
import jp.elteFen.core.RetryAction

/**
 * As ApiResponseEmptyContentSimpleObserver, and a failure is shown by the receiver's error
 * handling, with [onRetryAction] as the retry it offers.
 */
abstract class ApiResponseEmptyContentObserver(
    private val receiver: ApiSingleReceiver
) : ApiResponseEmptyContentSimpleObserver(receiver) {

    open fun onRetryAction(): RetryAction? = null

    override fun onRequestError(error: EAPError) {
        receiver.handleError(error, onRetryAction())
    }
}
