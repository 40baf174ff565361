package jp.elteFen.api.response.kotlin.entity

import com.squareup.moshi.JsonClass
import jp.elteFen.api.response.kotlin.ApiResponseResult

/**
 * The body of an error answer (HTTP 4xx/5xx).
 */
@JsonClass(generateAdapter = true)
data class ErrorResponse(val result: ApiResponseResult)
