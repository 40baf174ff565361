package jp.elteFen.api.repository.kotlin

import javax.inject.Inject
import jp.elteFen.api.di.kotlin.ApiModule
import jp.elteFen.api.di.kotlin.DaggerApiComponent
import retrofit2.Retrofit

/**
 * Creates the Retrofit services of the API interfaces. One instance, injected on first use, holds
 * the Retrofit that ApiModule builds, so every service shares its client and base URL.
 */
class ApiServiceFactory {
    @Inject
    lateinit var retrofit: Retrofit

    companion object {
        private val instance: ApiServiceFactory by lazy {
            ApiServiceFactory().also {
                DaggerApiComponent.builder().apiModule(ApiModule()).build().inject(it)
            }
        }

        @JvmStatic
        fun <T> createServiceFor(service: Class<T>): T = instance.retrofit.create(service)
    }
}
