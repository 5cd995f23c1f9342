/*
 * Static setters let the dependency component assign MainActivity's package-visible @Inject
 * fields, one service per call, and the private constructor means the class is used only through
 * these methods. Each setter just assigns its field, so setDatabase must have run before
 * initViews, which reads the database to get the cart count.
 */
package co.brivedex.shoppingapp.features.activities.mainActivity;

import com.bumptech.glide.RequestManager;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import retrofit2.Retrofit;

public final class MainActivityInjector {

    private MainActivityInjector() {
    }

    public static void setDatabase(MainActivity instance, AppDatabase database) {
        instance.database = database;
    }

    public static void setCurrencyProvider(MainActivity instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(MainActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(MainActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setRetrofit(MainActivity instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
