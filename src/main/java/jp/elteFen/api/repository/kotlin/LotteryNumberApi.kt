/*
 * Declares one token-requiring GET that reads a LotteryNumber from the access_restricts path.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.LotteryNumber

import retrofit2.http.GET

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface LotteryNumberApi {
    @GET(value = "v1/access_restricts")
    fun getLotteryNumber(): Single<ApiResponse<LotteryNumber>>
}
