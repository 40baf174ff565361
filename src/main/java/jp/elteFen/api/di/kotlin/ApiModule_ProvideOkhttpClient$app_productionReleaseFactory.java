package jp.elteFen.api.di.kotlin;

import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory that dagger-compiler writes for ApiModule.provideOkhttpClient(); DaggerApiComponent names it. The
 * build runs no annotation processor, so it is written here in the generated form.
 */
public final class ApiModule_ProvideOkhttpClient$app_productionReleaseFactory implements Factory<OkHttpClient> {
    private final ApiModule module;

    public ApiModule_ProvideOkhttpClient$app_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public OkHttpClient get() {
        return provideOkhttpClient(module);
    }

    public static ApiModule_ProvideOkhttpClient$app_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideOkhttpClient$app_productionReleaseFactory(module);
    }

    public static OkHttpClient provideOkhttpClient(ApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideOkhttpClient());
    }
}
