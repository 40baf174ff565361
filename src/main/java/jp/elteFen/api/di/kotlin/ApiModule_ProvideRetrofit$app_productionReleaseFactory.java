/*
 * Supplies the Retrofit from ApiModule.provideRetrofit. Each get() reads the Moshi, OkHttpClient
 * and base URL from their providers at that moment and passes them, with the module, to the static
 * provideRetrofit, which throws if the module returns null. The static create and provideRetrofit
 * let a component build the factory or call the module directly.
 */
package jp.elteFen.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * The factory that dagger-compiler writes for ApiModule.provideRetrofit(); DaggerApiComponent
 * names it. The build runs no annotation processor, so it is written here in the generated form.
 */
public final class ApiModule_ProvideRetrofit$app_productionReleaseFactory implements Factory<Retrofit> {
    /**
     * The module that builds the Retrofit, and one provider for each of its three inputs.
     */
    private final ApiModule module;
    private final Provider<Moshi> moshiProvider;
    private final Provider<OkHttpClient> okHttpClientProvider;
    private final Provider<String> baseUrlProvider;

    public ApiModule_ProvideRetrofit$app_productionReleaseFactory(ApiModule module,
            Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> baseUrlProvider) {
        this.module = module;
        this.moshiProvider = moshiProvider;
        this.okHttpClientProvider = okHttpClientProvider;
        this.baseUrlProvider = baseUrlProvider;
    }

    @Override
    public Retrofit get() {
        // The providers are only asked when a Retrofit is requested, not when the factory is
        // built.
        return provideRetrofit(module, moshiProvider.get(), okHttpClientProvider.get(), baseUrlProvider.get());
    }

    public static ApiModule_ProvideRetrofit$app_productionReleaseFactory create(ApiModule module,
            Provider<Moshi> moshiProvider, Provider<OkHttpClient> okHttpClientProvider,
            Provider<String> baseUrlProvider) {
        return new ApiModule_ProvideRetrofit$app_productionReleaseFactory(module, moshiProvider,
                okHttpClientProvider, baseUrlProvider);
    }

    public static Retrofit provideRetrofit(ApiModule instance, Moshi moshi,
            OkHttpClient okHttpClient, String baseUrl) {
        // checkNotNullFromProvides turns a null from the module into an immediate exception rather
        // than a null Retrofit.
        return Preconditions.checkNotNullFromProvides(instance.provideRetrofit(moshi, okHttpClient, baseUrl));
    }
}
