/*
 * Declares the SMS login POST, with the API token optional. It sends the same signInInformation
 * body as AuthorizeApi.singIn but returns an SMSLogin instead of an Authorize.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.SMSLogin
import jp.elteFen.datamodel.signInInformation

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.OPTIONAL)
interface SMSLoginApi {
    @POST("v1/members/sms/login")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    fun login(
        @Body params: signInInformation?
    ): Single<ApiResponse<SMSLogin>>

}
