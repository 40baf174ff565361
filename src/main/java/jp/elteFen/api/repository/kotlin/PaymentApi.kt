/*
 * Declares token-requiring GETs for payment information and for a payment notification.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.PaymentInformation
import jp.elteFen.datamodel.PaymentNotification

import retrofit2.http.GET
import retrofit2.http.Query

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface PaymentApi {
    /**
     * The token has no default here, so callers must pass it explicitly.
     */
    @GET("v1/payment/information")
    fun information(
        @Query("ec_auth_token") ecAuthToken: String
    ): Single<ApiResponse<PaymentInformation>>

    /**
     * Keyed by a vd_token query value instead of the EC auth token.
     */
    @GET("v1/payment/notification")
    fun notification(
        @Query("vd_token") vdToken: String
    ): Single<ApiResponse<PaymentNotification>>

}
