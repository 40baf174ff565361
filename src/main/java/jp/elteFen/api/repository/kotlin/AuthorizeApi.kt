/*
 * Declares the two Retrofit calls that return an Authorize, both with the API token optional.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Authorize
import jp.elteFen.datamodel.signInInformation

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.OPTIONAL)
interface AuthorizeApi {
    /**
     * Posts with no body or parameters.
     */
    @Headers("Accept: application/json")
    @POST("v1/members/card")
    fun authorize(): Single<ApiResponse<Authorize>>

    @POST("v1/members/sign_in")
    @Headers(
        "Accept: application/json",
        "Content-type: application/json"
    )
    /**
     * Sends the sign-in information as JSON and gets back the same Authorize type as authorize().
     */
    fun singIn(@Body params: signInInformation?): Single<ApiResponse<Authorize>>
}
