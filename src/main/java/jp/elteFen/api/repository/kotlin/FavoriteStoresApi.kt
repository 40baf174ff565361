package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.Json

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.FavoriteStores

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface FavoriteStoresApi {
    @GET("v1/favorite_stores")
    fun getFavoriteStores(): Single<ApiResponse<FavoriteStores>>

    /**
     * Removes the given stores from the member's favourites; the answer is the remaining list.
     */
    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("v1/favorite_stores/delete")
    fun delete(@Body parameters: DeleteParameters): Single<ApiResponse<FavoriteStores>>

    data class DeleteParameters(@Json(name = "store_codes") val storeCodes: List<String>)
}

/**
 * The store codes of the member's favourites. It stands outside the interface, so the HTTP
 * client's proxy never takes it for an endpoint.
 */
fun FavoriteStoresApi.getList(): Single<List<String>> =
    getFavoriteStores().map { response ->
        response.content?.favoriteStores?.map { it.storeCode } ?: emptyList()
    }
