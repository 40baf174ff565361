package jp.elteFen.api.response.kotlin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The envelope of a successful answer: {"result": {...}, "content": {...}}. Calls that answer
 * nothing leave content out or null.
 */
@JsonClass(generateAdapter = true)
open class ApiResponse<T>(
    val result: ApiResponseResult,
    val content: T?
)

/**
 * A page of a list: the envelope plus "paging", which tells where the page stands in the list.
 */
@JsonClass(generateAdapter = true)
class ApiPagingResponse<T>(
    result: ApiResponseResult,
    content: T?,
    val paging: ApiResponsePaging
) : ApiResponse<T>(result, content)

/**
 * Page numbers start at 1; the request asks for a page by the query parameters "page" and
 * "per_page" (ApiPagingReceiver.pagingParameters).
 */
@JsonClass(generateAdapter = true)
data class ApiResponsePaging(
    val page: Int,
    @Json(name = "per_page") val perPage: Int,
    val total: Int
) {
    val hasNext: Boolean
        get() = page * perPage < total
}
