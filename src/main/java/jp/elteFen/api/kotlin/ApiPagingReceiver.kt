package jp.elteFen.api.kotlin

import jp.elteFen.api.response.kotlin.ApiResponsePaging

/**
 * The receiver of a paged list. [paging] is the paging of the last page received (null before
 * the first one, and after a refresh); the next request asks for the page after it.
 */
interface ApiPagingReceiver : ApiSingleReceiver {
    var paging: ApiResponsePaging?

    val hasNext: Boolean
        get() = paging?.hasNext ?: true

    val isLoaded: Boolean
        get() = paging != null

    val pagingParameters: Map<String, Int>
        get() = mapOf(
            PAGE to (paging?.page ?: 0) + 1,
            PER_PAGE to (paging?.perPage ?: DEFAULT_PER_PAGE)
        )

    companion object {
        const val PAGE = "page"
        const val PER_PAGE = "per_page"
        const val DEFAULT_PER_PAGE = 20
    }
}
