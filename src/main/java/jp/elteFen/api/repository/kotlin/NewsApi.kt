/*
 * Declares token-requiring reads for a paged news list and for a single news item by id.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiPagingResponse
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.News
import jp.elteFen.datamodel.NewsList

import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface NewsApi {
    /**
     * tabId is required and paging's entries are appended as query parameters. A null segment is
     * left out of the query. Because segment's default comes before required parameters, callers
     * that omit it must name the later arguments.
     */
    @GET("v1/news")
    fun getList(
        @Query("segment") segment: String? = null,
        @Query("tab_id") tabId: Int,
        @QueryMap paging: Map<String, Int>
    ): Single<ApiPagingResponse<NewsList>>

    @GET("v1/news/{id}")
    fun get(
        @Path("id") id: Long
    ): Single<ApiResponse<News>>
}
