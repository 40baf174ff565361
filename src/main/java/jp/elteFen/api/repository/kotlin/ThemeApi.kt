/*
 * Declares token-requiring calls that list theme content, fetch a media URL by media id, and post
 * setting and download log entries. Each log call sends a one-field JSON body and expects an Empty
 * response.
 */
package jp.elteFen.api.repository.kotlin

import com.squareup.moshi.Json

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Empty
import jp.elteFen.datamodel.ThemeContentList
import jp.elteFen.datamodel.ThemeMediaUrl

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface ThemeApi {

    @GET("v1/theme_content_list")
    fun contentList(@Query("ec_auth_token") ecAuthToken: String): Single<ApiResponse<ThemeContentList>>

    @GET("v1/theme_media_url")
    fun mediaUrl(@Query("media_id") mediaId: Int): Single<ApiResponse<ThemeMediaUrl>>

    @POST("v1/theme_media_setting_logs")
    fun mediaSettingLogs(@Body body: MediaSettingLogsRequestBody): Single<ApiResponse<Empty>>

    data class MediaSettingLogsRequestBody(@Json(name = "media_id") val mediaId: Int)

    @POST("v1/theme_media_download_logs")
    fun mediaDownloadLogs(@Body body: MediaDownloadLogsRequestBody): Single<ApiResponse<Empty>>

    /**
     * Same shape as the setting-log body, but a separate type, so each log endpoint has its own
     * request class.
     */
    data class MediaDownloadLogsRequestBody(@Json(name = "media_id") val mediaId: Int)
}
