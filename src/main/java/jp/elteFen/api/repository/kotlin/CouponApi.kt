package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Coupon
import jp.elteFen.datamodel.CouponList
import jp.elteFen.datamodel.CouponUse

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface CouponApi {
    /**
     * status "active" lists the coupons that can be used (every usable_status but inactive),
     * "inactive" the used and expired ones.
     */
    @GET("v1/coupons")
    fun getList(@Query("status") status: String): Single<ApiResponse<CouponList>>

    @GET("v1/coupons/{id}")
    fun get(@Path("id") id: Long): Single<ApiResponse<Coupon>>

    /**
     * Uses the coupon; a coupon that can't be used (again) is refused with the error body.
     */
    @POST("v1/coupons/{id}/use")
    fun use(@Path("id") id: Long): Single<ApiResponse<CouponUse>>
}
