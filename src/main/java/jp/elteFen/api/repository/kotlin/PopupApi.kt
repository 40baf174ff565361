package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Popup

import retrofit2.http.GET

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface PopupApi {
    /**
     * The popup to show now: a news item or an information, each offered to a member once.
     */
    @GET("v1/popup")
    fun get(): Single<ApiResponse<Popup>>
}
