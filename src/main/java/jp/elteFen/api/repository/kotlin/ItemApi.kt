/*
 * Declares token-requiring Retrofit reads for a paged item list, the item categories and one
 * item's detail.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiPagingResponse
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.ItemCategoryList
import jp.elteFen.datamodel.ItemDetail
import jp.elteFen.datamodel.ItemList

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface ItemApi {
    /**
     * Each paging entry becomes a query parameter named by its key. A null categoryId leaves
     * category_id out of the query.
     */
    @GET("v1/items")
    fun getList(
        @QueryMap paging: Map<String, Int>,
        @Query("category_id") categoryId: Long? = null
    ): Single<ApiPagingResponse<ItemList>>

    @GET("v1/items/categories")
    fun getCategoryList(): Single<ApiResponse<ItemCategoryList>>

    /**
     * The id fills the {id} path segment, so 42 requests v1/items/42.
     */
    @GET("v1/items/{id}")
    fun getItemDetail(
        @Path("id") id: Long
    ): Single<ApiResponse<ItemDetail>>
}
