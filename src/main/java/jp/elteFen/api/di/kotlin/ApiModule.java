/*
 * Provides the networking objects that Dagger injects. It supplies the API base URL read from a
 * string resource, the shared Moshi instance, and an OkHttpClient with 30-second timeouts and a
 * header-adding interceptor. Dagger passes those three into provideRetrofit to build the Retrofit
 * instance. Because every provider is @Singleton, each object is built once per component and then
 * reused. Headers are computed inside the interceptor for each request, so they pick up a token
 * stored after the client was built.
 */
package jp.elteFen.api.di.kotlin;

import android.os.Build;

import com.squareup.moshi.Moshi;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.elteFen.api.handler.kotlin.ApiErrorCallAdapterFactory;
import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.toolkit.str.ResourceUtils;
import jp.elteFen.core.toolkit.version.EAPUtility;
import jp.elteFen.datamodel.MoshiHolder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

@dagger.Module
public class ApiModule {
    private final static long CACHE_SIZE_BYTES = 10 * 1024 * 1024;//10MB
    private final static int mTimeout = 30;//second

    /**
     * Returns the same value that is applied to all three client timeouts, widened to long. The
     * value is in seconds.
     */
    public static long getTimeout() {
        return mTimeout;
    }

    @Provides
    @Singleton
    String provideAppApiBaseUrl() {
        return ResourceUtils.INSTANCE.getString(R.string.app_api_base_url);
    }

    @Provides
    @Singleton
    Moshi provideMoshi() {
        // The shared Moshi: every model's JSON names come from its own adapter.
        return MoshiHolder.INSTANCE.getMoshi();
    }

    /**
     * Header情報を付与するInterceptorを追加
     *
     * @return OkHttpClient
     */
    @Provides
    @Singleton
    OkHttpClient provideOkhttpClient() {
        final OkHttpClient.Builder builder = new OkHttpClient.Builder();

        // These are three independent limits of 30 seconds each: connection setup, the wait
        // between reads and the wait between writes. None of them caps the total duration of a
        // call.
        builder.readTimeout(mTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(mTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(mTimeout, TimeUnit.SECONDS);

        // An application interceptor runs once per call, before OkHttp's own network handling.
        // Every Retrofit request made through this client therefore passes through it.
        builder.addInterceptor(createHeaderInterceptor());

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Moshi moshi, OkHttpClient okHttpClient, String baseUrl) {
        // Responses and request bodies go through the Moshi provided above. All calls share the
        // single OkHttpClient, so every request carries the interceptor's headers. Every failure
        // reaches the observers as an EAPError.
        return new Retrofit.Builder()
            .addCallAdapterFactory(new ApiErrorCallAdapterFactory(RxJava2CallAdapterFactory.create()))
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build();
    }

    /**
     * Builds a fresh request on each call from the outgoing one. Token, OS version and app version
     * are read at request time, not when the client is created.
     */
    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();

                // The x-ptk header is sent only when the stored token is non-empty, so requests
                // made without a stored token go out without it.
                if (!getToken().equals("")) {
                    builder.addHeader("x-ptk", getToken());
                }

                // addHeader appends rather than replaces. If a request already carries one of
                // these names, both values are sent.
                builder.addHeader("x-api-key", ResourceUtils.INSTANCE.getString(R.string.cms_api_key))
                    .addHeader("x-os", "android")
                    .addHeader("x-os-version", Build.VERSION.RELEASE)
                    .addHeader("x-term-name", android.os.Build.MODEL)
                    .addHeader("x-app-version", EAPUtility.getVersion());

                // Hands the rebuilt request down the chain and returns the response unchanged.
                return chain.proceed(builder.build());
            }
        };
    }

    /**
     * Reads SharedPreferences on every call and caches nothing, so a logout or login takes effect
     * on the next request.
     */
    private String getToken() {
        return SharedPreferencesManager.getInstance().getToken();
    }
}
