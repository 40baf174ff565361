/*
 * Declares token-requiring calls that read the membership, read the membership card and extend the
 * EC auth token.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.Membership
import jp.elteFen.datamodel.MembershipCard
import jp.elteFen.datamodel.extensions.isLoggedIn

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface MembershipApi {
    @GET("v1/account/membership")
    fun getMembership(): Single<ApiResponse<Membership>>

    /**
     * The defaults are read from the shared-preferences singleton each time the call is made
     * without them. Omitting the arguments therefore sends the currently stored token, and
     * include_point follows the current login state. A null includePoint is left out of the query.
     */
    @GET("v1/account/membership/card")
    fun getMembershipCard(
        @Query("ec_auth_token") ecAuthToken: String =
            SharedPreferencesManager.getInstance().ecAuthToken,
        @Query("include_point") includePoint: Boolean? =
            SharedPreferencesManager.getInstance().isLoggedIn()
    ): Single<ApiResponse<MembershipCard>>

    /**
     * This POST carries its token in the query string, not in a body. By default it uses the
     * stored token read at call time.
     */
    @POST("v1/ectokens/extend")
    fun getEcTokensExtend(
        @Query("ec_auth_token") ecAuthToken: String =
            SharedPreferencesManager.getInstance().ecAuthToken
    ): Single<ApiResponse<Membership.EcAuthToken>>
}
