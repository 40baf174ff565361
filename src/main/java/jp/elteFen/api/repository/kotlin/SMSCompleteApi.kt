/*
 * Declares the SMS completion POST, with the API token optional, which returns the Authorize that
 * SMSCompleteManager saves as the account.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Authorize
import jp.elteFen.datamodel.SsoSMSParams

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.OPTIONAL)
interface SMSCompleteApi{
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    /**
     * The parameters are sent as a JSON request body.
     */
    @POST("v1/members/sms/complete")
    fun loginComplete(@Body params: SsoSMSParams?): Single<ApiResponse<Authorize>>

}
