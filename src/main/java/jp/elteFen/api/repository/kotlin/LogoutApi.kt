/*
 * Declares the sign-out call, which needs no API token and posts the EC auth token as a form
 * field.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Empty

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.UNNECESSARY)
interface LogoutApi {
    @FormUrlEncoded
    @POST("v1/members/sign_out")
    fun logout(
        @Field("ec_auth_token") ecAuthToken: String
    ): Single<ApiResponse<Empty>>
}
