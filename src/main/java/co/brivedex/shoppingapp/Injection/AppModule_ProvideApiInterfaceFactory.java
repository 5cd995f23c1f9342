/*
 * Adapts AppModule.provideApiInterface to Dagger's Factory: each get asks the Retrofit provider
 * for its instance and creates the interface from it, so repeated calls build new proxies.
 */
package co.brivedex.shoppingapp.Injection;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import retrofit2.Retrofit;

public final class AppModule_ProvideApiInterfaceFactory implements Factory<ApiInterface> {

    private final AppModule module;
    private final Provider<Retrofit> retrofitProvider;

    private AppModule_ProvideApiInterfaceFactory(AppModule module, Provider<Retrofit> retrofitProvider) {
        this.module = module;
        this.retrofitProvider = retrofitProvider;
    }

    @Override
    public ApiInterface get() {
        // A null from the module throws here, with this message, instead of reaching the caller.
        return Preconditions.checkNotNull(module.provideApiInterface(retrofitProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    public static AppModule_ProvideApiInterfaceFactory create(AppModule module, Provider<Retrofit> retrofitProvider) {
        return new AppModule_ProvideApiInterfaceFactory(module, retrofitProvider);
    }
}
