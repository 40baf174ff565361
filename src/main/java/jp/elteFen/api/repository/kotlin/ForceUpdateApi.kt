package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.ForceUpdate

import retrofit2.http.GET

@ApiInterface(tokenSetting = ApiTokenSetting.OPTIONAL)
interface ForceUpdateApi {
    /**
     * Whether this app version (header x-app-version) must or may be updated.
     */
    @GET("v1/force_update")
    fun check(): Single<ApiResponse<ForceUpdate>>
}
