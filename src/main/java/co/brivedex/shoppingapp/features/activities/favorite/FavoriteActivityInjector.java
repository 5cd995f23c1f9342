/*
 * Static setters that write FavoriteActivity's four @Inject fields directly, one per dependency,
 * so they can be assigned without the app component's inject call. This works only because those
 * fields are package-private and this class shares their package.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class FavoriteActivityInjector {
    public static void setDatabase(FavoriteActivity activity, AppDatabase appDatabase) {
        activity.appDatabase = appDatabase;
    }

    public static void setRequestManager(FavoriteActivity activity, RequestManager requestManager) {
        activity.requestManager = requestManager;
    }

    public static void setApi(FavoriteActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setCategoryStore(FavoriteActivity activity, CurrencyProvider categoryStore) {
        activity.categoryStore = categoryStore;
    }
}
