/*
 * Declares the token-requiring Retrofit calls that read and update the account. The update sends
 * UpdateParameters as a JSON body, and both calls return the resulting Account.
 */
package jp.elteFen.api.repository.kotlin

import io.reactivex.Single

import jp.elteFen.api.di.kotlin.ApiTokenSetting
import jp.elteFen.api.response.kotlin.ApiResponse
import jp.elteFen.datamodel.Account
import jp.elteFen.datamodel.Gender
import jp.elteFen.datamodel.Prefecture

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST

@ApiInterface(tokenSetting = ApiTokenSetting.NECESSARY)
interface AccountApi {
    @GET("v1/account")
    fun get(): Single<ApiResponse<Account>>

    @Headers("Accept: application/json", "Content-type: application/json")
    @POST("v1/account/update")
    fun update(
        @Body parameters: UpdateParameters
    ): Single<ApiResponse<Account>>

    /**
     * Only gender is non-null; the birth date parts, nickname and prefecture code may each be
     * null.
     */
    data class UpdateParameters(
        val gender: String,
        val birth_year: Int?,
        val birth_month: Int?,
        val birth_day: Int?,
        val nickname: String?,
        val prefecture_code: Int?
    ) {
        // Converts the enums to wire values. Gender becomes its enum name in lower case, so a
        // constant named FEMALE is sent as "female". A null prefecture gives a null
        // prefecture_code; otherwise its code is used.
        @Suppress("unused")
        constructor(
            gender: Gender,
            birth_year: Int?,
            birth_month: Int?,
            birth_day: Int?,
            nickname: String?,
            prefecture: Prefecture?
        ) : this(
            gender.name.lowercase(),
            birth_year,
            birth_month,
            birth_day,
            nickname,
            prefecture?.code
        )
    }
}
