package jp.elteFen.api.di.kotlin;


import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory that dagger-compiler writes for ApiModule.provideAppApiBaseUrl(); DaggerApiComponent names it. The
 * build runs no annotation processor, so it is written here in the generated form.
 */
public final class ApiModule_ProvideAppApiBaseUrl$app_productionReleaseFactory implements Factory<String> {
    private final ApiModule module;

    public ApiModule_ProvideAppApiBaseUrl$app_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public String get() {
        return provideAppApiBaseUrl(module);
    }

    public static ApiModule_ProvideAppApiBaseUrl$app_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideAppApiBaseUrl$app_productionReleaseFactory(module);
    }

    public static String provideAppApiBaseUrl(ApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideAppApiBaseUrl());
    }
}
