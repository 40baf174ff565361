package jp.elteFen.api.di;

import android.os.Build;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import dagger.Provides;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import jp.elteFen.app.R;
import jp.elteFen.core.toolkit.sp.SharedPreferencesManager;
import jp.elteFen.core.toolkit.str.ResourceUtils;
import jp.elteFen.core.toolkit.version.EAPUtility;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@dagger.Module
public class ApiModule {
    /**
     * Applies to read, write and connect separately, so a slow request can take longer than 30
     * seconds in total.
     */
    private final static long CACHE_SIZE_BYTES = 10 * 1024 * 1024;//10MB
    private final static int mTimeout = 30;//second

    @Provides
    @Singleton
    String provideAppBaseUrl() {
        return ResourceUtils.INSTANCE.getString(R.string.app_api_base_url);
    }

    @Provides
    @Singleton
    Gson provideJackson() {
        // Maps Java field names to snake_case JSON keys. For example, field userName becomes key
        // user_name, in both directions.
        return new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
            .create();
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

        builder.readTimeout(mTimeout, TimeUnit.SECONDS);
        builder.writeTimeout(mTimeout, TimeUnit.SECONDS);
        builder.connectTimeout(mTimeout, TimeUnit.SECONDS);

        builder.addInterceptor(createHeaderInterceptor());

        return builder.build();
    }

    @Provides
    @Singleton
    Retrofit provideRetrofit(Gson gson, OkHttpClient okHttpClient, String baseUrl) {
        // Responses and request bodies go through the Gson provided above. All calls share the
        // single OkHttpClient, so every request carries the interceptor's headers.
        return new Retrofit.Builder()
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create(gson))
            .baseUrl(baseUrl)
            .client(okHttpClient)
            .build();
    }

    private Interceptor createHeaderInterceptor() {
        return new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request.Builder builder = chain.request().newBuilder();

                // An empty stored token means no x-ptk header is sent. The token is read from
                // preferences on every request, so a new login takes effect without rebuilding the
                // client.
                if (!getToken().equals("")) {
                    builder.addHeader("x-ptk", getToken());
                }

                // addHeader appends rather than replaces. A header of the same name already on the
                // request is sent twice.
                builder.addHeader("x-api-key", ResourceUtils.INSTANCE.getString(R.string.cms_api_key))
                    .addHeader("x-os", "android")
                    .addHeader("x-os-version", Build.VERSION.RELEASE)
                    .addHeader("x-term-name", android.os.Build.MODEL)
                    .addHeader("x-app-version", EAPUtility.getVersion());

                return chain.proceed(builder.build());
            }
        };
    }

    private String getToken() {
        return SharedPreferencesManager.getInstance().getToken();
    }
}
