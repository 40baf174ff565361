package jp.elteFen.api.repository.kotlin;

import dagger.MembersInjector;
import dagger.internal.Provider;

import retrofit2.Retrofit;

/**
 * The members injector that dagger-compiler writes for ApiServiceFactory's @Inject field;
 * DaggerApiComponent names it. The build runs no annotation processor, so it is written here in
 * the generated form.
 */
public final class ApiServiceFactory_MembersInjector implements MembersInjector<ApiServiceFactory> {
    private final Provider<Retrofit> retrofitProvider;

    public ApiServiceFactory_MembersInjector(Provider<Retrofit> retrofitProvider) {
        this.retrofitProvider = retrofitProvider;
    }

    public static MembersInjector<ApiServiceFactory> create(Provider<Retrofit> retrofitProvider) {
        return new ApiServiceFactory_MembersInjector(retrofitProvider);
    }

    @Override
    public void injectMembers(ApiServiceFactory instance) {
        injectRetrofit(instance, retrofitProvider.get());
    }

    public static void injectRetrofit(ApiServiceFactory instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
