/*
 * Builds an ApiComponent from an ApiModule and wires the module's four provider methods into
 * memoizing providers. The call order is Builder.apiModule(...) first, then build().
 * inject(ApiServiceFactory) then sets that factory's Retrofit field. Nothing is constructed until
 * the first inject, which triggers creation of Moshi, the OkHttpClient, the base URL and Retrofit.
 * Later injections reuse the same instances.
 */
package jp.elteFen.api.di.kotlin;

import com.squareup.moshi.Moshi;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import jp.elteFen.api.repository.kotlin.ApiServiceFactory;
import jp.elteFen.api.repository.kotlin.ApiServiceFactory_MembersInjector;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

@SuppressWarnings("unchecked")
public final class DaggerApiComponent {
    private DaggerApiComponent() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private ApiModule apiModule;

        private Builder() {
        }

        public Builder apiModule(ApiModule apiModule) {
            // A null module is rejected here with an exception rather than being accepted and
            // failing later in build().
            this.apiModule = Preconditions.checkNotNull(apiModule);
            return this;
        }

        public ApiComponent build() {
            // Throws if apiModule(...) was never called. No default module is created.
            Preconditions.checkBuilderRequirement(apiModule, ApiModule.class);
            return new ApiComponentImpl(apiModule);
        }
    }

    private static final class ApiComponentImpl implements ApiComponent {
        private final ApiComponentImpl apiComponentImpl = this;
        private Provider<String> provideAppApiBaseUrl$app_productionReleaseProvider;
        private Provider<OkHttpClient> provideOkhttpClient$app_productionReleaseProvider;
        private Provider<Retrofit> provideRetrofit$app_productionReleaseProvider;
        private Provider<Moshi> provideMoshi$app_productionReleaseProvider;

        private ApiComponentImpl(ApiModule apiModuleParam) {

            initialize(apiModuleParam);
        }

        /**
         * Order matters here. The Moshi, OkHttpClient and base-URL providers must be assigned
         * before the Retrofit factory captures them. Moving the Retrofit line up would hand it
         * null providers.
         */
        private void initialize(ApiModule apiModuleParam) {
            // DoubleCheck memoizes the provider with locking. The first get() calls the module
            // method, and every later get() returns that same object, which is what @Singleton
            // requires.
            this.provideMoshi$app_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideMoshi$app_productionReleaseFactory.create(apiModuleParam));
            this.provideOkhttpClient$app_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideOkhttpClient$app_productionReleaseFactory.create(apiModuleParam));
            this.provideAppApiBaseUrl$app_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideAppApiBaseUrl$app_productionReleaseFactory.create(apiModuleParam));
            this.provideRetrofit$app_productionReleaseProvider = DoubleCheck.provider(ApiModule_ProvideRetrofit$app_productionReleaseFactory.create(apiModuleParam, provideMoshi$app_productionReleaseProvider, provideOkhttpClient$app_productionReleaseProvider, provideAppApiBaseUrl$app_productionReleaseProvider));
        }

        @Override
        public void inject(ApiServiceFactory apiServiceFactory) {
            injectApiServiceFactory(apiServiceFactory);
        }

        /**
         * Every ApiServiceFactory injected by this component receives the identical Retrofit
         * instance.
         */
        private ApiServiceFactory injectApiServiceFactory(ApiServiceFactory instance) {
            ApiServiceFactory_MembersInjector.injectRetrofit(instance, provideRetrofit$app_productionReleaseProvider.get());
            return instance;
        }
    }
}
