/*
 * Builds the app's shared services on each constructor call: a Retrofit client with RxJava 2 and
 * Gson support, a Glide request manager, the cart database and the currency provider. Each getter
 * hands its service out unchanged.
 */
package co.brivedex.shoppingapp.Injection;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The shared services the component hands out. The server's address is the setting
 * "shop.baseUrl" (a system property) and otherwise the string resource base_url.
 */
public class AppDependencies {

    private final Retrofit retrofit;
    private final RequestManager requestManager;
    private final AppDatabase appDatabase;
    private final CurrencyProvider currencyProvider;

    public AppDependencies(Context context) {
        // getString runs even when the property is set, so the resource must exist. Retrofit
        // rejects a base URL whose path does not end in a slash, and resolves the interface's
        // relative paths against it.
        String baseUrl = System.getProperty("shop.baseUrl", context.getString(R.string.base_url));
        retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(new OkHttpClient())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
        // With the Application that App passes, the Glide manager follows the application's
        // lifetime rather than a screen's.
        requestManager = Glide.with(context);
        appDatabase = AppDatabase.getDatabase(context);
        currencyProvider = new CurrencyProvider(context);
    }

    public Retrofit retrofit() {
        return retrofit;
    }

    public RequestManager requestManager() {
        return requestManager;
    }

    public AppDatabase appDatabase() {
        return appDatabase;
    }

    public CurrencyProvider currencyProvider() {
        return currencyProvider;
    }
}
