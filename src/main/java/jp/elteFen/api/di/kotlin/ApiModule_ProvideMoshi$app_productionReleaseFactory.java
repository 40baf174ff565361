package jp.elteFen.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * The factory that dagger-compiler writes for ApiModule.provideMoshi(); DaggerApiComponent names it. The
 * build runs no annotation processor, so it is written here in the generated form.
 */
public final class ApiModule_ProvideMoshi$app_productionReleaseFactory implements Factory<Moshi> {
    private final ApiModule module;

    public ApiModule_ProvideMoshi$app_productionReleaseFactory(ApiModule module) {
        this.module = module;
    }

    @Override
    public Moshi get() {
        return provideMoshi(module);
    }

    public static ApiModule_ProvideMoshi$app_productionReleaseFactory create(ApiModule module) {
        return new ApiModule_ProvideMoshi$app_productionReleaseFactory(module);
    }

    public static Moshi provideMoshi(ApiModule instance) {
        return Preconditions.checkNotNullFromProvides(instance.provideMoshi());
    }
}
