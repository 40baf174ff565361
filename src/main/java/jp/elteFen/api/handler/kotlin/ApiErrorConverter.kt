package jp.elteFen.api.handler.kotlin

import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonEncodingException
import java.io.IOException
import jp.elteFen.api.response.kotlin.entity.ErrorResponse
import jp.elteFen.core.EAPBaseApplication
import jp.elteFen.core.EAPError
import jp.elteFen.datamodel.MoshiHolder
import retrofit2.HttpException

/**
 * Turns whatever a call fails with into an EAPError:
 * - an error answer with the API's error body -> ApiError, by the numeric code of "result";
 * - an error answer without it -> HttpError (4xx or 5xx);
 * - an answer that does not parse -> ApplicationError(UNDECODABLE);
 * - an I/O failure -> NetworkError (DISCONNECTED when the device is offline, else UNREACHABLE).
 */
object ApiErrorConverter {
    private val errorResponseAdapter by lazy { MoshiHolder.moshi.adapter(ErrorResponse::class.java) }

    fun convert(e: Throwable): EAPError = when (e) {
        is EAPError -> e
        is HttpException -> fromHttpException(e)
        // Both come before IOException: JsonEncodingException is one.
        is JsonDataException, is JsonEncodingException ->
            EAPError.ApplicationError(EAPError.ApplicationErrorId.UNDECODABLE, e.message)
        is IOException -> EAPError.NetworkError(
            if (EAPBaseApplication.getInstance()?.isOnline == false) {
                EAPError.NetworkErrorId.DISCONNECTED
            } else {
                EAPError.NetworkErrorId.UNREACHABLE
            },
            e.message
        )
        else -> EAPError.ApplicationError(EAPError.ApplicationErrorId.UNKNOWN, e.message)
    }

    private fun fromHttpException(e: HttpException): EAPError {
        val result = try {
            e.response()?.errorBody()?.source()?.let { errorResponseAdapter.fromJson(it) }?.result
        } catch (parseError: Exception) {
            null
        }
        if (result != null) {
            val id = EAPError.ApiErrorId.values().firstOrNull { it.code == result.code }
                ?: EAPError.ApiErrorId.UNKNOWN
            return EAPError.ApiError(id, result.message)
        }
        val id = if (e.code() in 400..499) {
            EAPError.HttpErrorId.CLIENT_ERROR_4XX
        } else {
            EAPError.HttpErrorId.SERVER_ERROR_5XX
        }
        return EAPError.HttpError(id, e.message())
    }
}
