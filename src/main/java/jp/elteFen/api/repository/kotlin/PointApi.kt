/*
 * Declares the Retrofit call that fetches the member's point history inside the usual ApiResponse
 * envelope.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager
import jp.elteFen.datamodel.PointHistoryList

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A call without an argument sends the ec_auth_token stored in SharedPreferencesManager at that
 * moment, because Kotlin evaluates a default argument on every call.
 */
@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface PointApi {
    /**
     * The member's points and their history, newest first.
     */
    @GET("v1/account/point/histories")
    fun histories(
        @Query("ec_auth_token") ecAuthToken: String =
            SharedPreferencesManager.getInstance().ecAuthToken
    ): Single<ApiResponse<PointHistoryList>>
}
