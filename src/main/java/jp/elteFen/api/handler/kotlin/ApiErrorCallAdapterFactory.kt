package jp.elteFen.api.handler.kotlin

import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Wraps the RxJava2 call adapter so that a failing call's Single fails with an EAPError
 * (ApiErrorConverter), which every observer and onError override then receives.
 */
class ApiErrorCallAdapterFactory(private val delegate: CallAdapter.Factory) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val adapter = delegate.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>?
            ?: return null
        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = adapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                val adapted = adapter.adapt(call)
                return if (adapted is Single<*>) {
                    adapted.onErrorResumeNext { e: Throwable -> Single.error(ApiErrorConverter.convert(e)) }
                } else {
                    adapted
                }
            }
        }
    }
}
