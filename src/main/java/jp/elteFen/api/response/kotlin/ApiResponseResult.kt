package jp.elteFen.api.response.kotlin

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * The "result" object of every answer: the HTTP status, the API's own code and its message.
 */
@JsonClass(generateAdapter = true)
data class ApiResponseResult(
    @Json(name = "status_code") val statusCode: Int,
    val code: Int,
    val message: String?
)
