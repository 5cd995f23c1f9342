/*
 * Static setters that write the fragment's package-private dependency fields from outside, which
 * works because they share a package. All four must run
 * before the fragment builds its adapter and presenter.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class BasketFragmentInjector {

    public static void setDatabase(BasketFragment f, AppDatabase db) {
        f.database = db;
    }

    public static void setRequestManager(BasketFragment f, RequestManager glide) {
        f.requestManager = glide;
    }

    public static void setApiService(BasketFragment f, ApiInterface api) {
        f.apiService = api;
    }

    public static void setCurrencyProvider(BasketFragment f, CurrencyProvider currencyProvider) {
        f.currencyProvider = currencyProvider;
    }

}
