package jp.elteFen.api.handler.kotlin

import jp.elteFen.api.kotlin.ApiPagingReceiver
import jp.elteFen.api.response.kotlin.ApiPagingResponse

/**
 * Observes a page of a list: the page's paging is kept in the receiver, so that its next request
 * asks for the page after it, before the content goes to onRequestSuccess.
 */
abstract class ApiResponsePagingContentObserver<T>(
    private val receiver: ApiPagingReceiver
) : ApiResponseSingleContentObserver<T, ApiPagingResponse<T>>(receiver) {

    override fun onSuccess(response: ApiPagingResponse<T>) {
        receiver.paging = response.paging
        super.onSuccess(response)
    }
}
