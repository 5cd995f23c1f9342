package co.brivedex.shoppingapp.Injection;

import retrofit2.Retrofit;

/** Provides the ApiInterface from the app's Retrofit. */
public class AppModule {

    public ApiInterface provideApiInterface(Retrofit retrofit) {
        return retrofit.create(ApiInterface.class);
    }
}
