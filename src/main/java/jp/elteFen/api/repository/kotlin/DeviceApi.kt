/*
 * Retrofit service that POSTs the device's push token to v1/devices as a JSON body and expects
 * empty content back. Its calls need the member token.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Empty

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface DeviceApi {
    /**
     * Registers the push (FCM) token of this device for the member.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("v1/devices")
    fun register(@Body parameters: RegisterParameters): Single<ApiResponse<Empty>>

    /**
     * ApplicationJsonAdapterFactory maps DeviceApi$RegisterParameters to
     * DeviceApi_RegisterParametersJsonAdapter, which writes this as {"token": ...}.
     */
    data class RegisterParameters(val token: String)
}
