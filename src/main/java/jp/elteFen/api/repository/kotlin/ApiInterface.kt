package jp.elteFen.api.repository.kotlin

import jp.elteFen.api.di.kotlin.ApiTokenSetting

/**
 * Marks a Retrofit interface of the app's API and says whether its calls need the member token.
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.CLASS)
annotation class ApiInterface(val tokenSetting: ApiTokenSetting)
