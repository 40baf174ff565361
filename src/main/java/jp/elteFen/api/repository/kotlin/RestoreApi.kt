package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Restore

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.OPTIONAL)
interface RestoreApi {
    /**
     * Takes the account over to this device by its card code and PIN; a wrong pair is refused
     * with INVALID_PARAMETERS.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("v1/members/restore")
    fun restore(@Body parameters: RestoreParameters): Single<ApiResponse<Restore>>

    data class RestoreParameters(val code: String, val pin: String)
}
