package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiPagingResponse
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.DetectedStore
import jp.elteFen.datamodel.LocationSearchStoreList
import jp.elteFen.datamodel.SearchStoreList
import jp.elteFen.datamodel.Store
import jp.elteFen.datamodel.StoreFavorite
import jp.elteFen.datamodel.StorePrefectureList

import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface StoreApi {
    /**
     * The store the member stands in, if one is near enough; store is null otherwise.
     */
    @GET("v1/stores/detect")
    fun detectStore(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<ApiResponse<DetectedStore>>

    /**
     * Stores by prefecture and/or a word that matches the name or the address, page by page.
     */
    @GET("v1/stores")
    fun search(
        @Query("prefecture_code") prefectureCode: Int?,
        @Query("q") query: String?,
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<SearchStoreList>>

    /**
     * The prefectures that have stores.
     */
    @GET("v1/stores/prefectures")
    fun getPrefectures(): Single<ApiResponse<StorePrefectureList>>

    /**
     * Stores nearest first, each with its distance in metres.
     */
    @GET("v1/stores/location_search")
    fun locationSearch(
        @Query("latitude") latitude: Double,
        @Query("longitude") longitude: Double
    ): Single<ApiResponse<LocationSearchStoreList>>

    @GET("v1/stores/{id}")
    fun get(@Path("id") id: Long): Single<ApiResponse<Store>>

    /**
     * Flips the member's favourite for this store: change_store tells the new state,
     * favorite_stores lists all of them.
     */
    @POST("v1/stores/{id}/favorite")
    fun toggleFavorite(@Path("id") id: Long): Single<ApiResponse<StoreFavorite>>
}
