/*
 * Static setters that write dependencies straight into SearchFragment's package-visible fields.
 * Each one overwrites its field without checks, so a null argument is stored as given.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class SearchFragmentInjector {
    public static void setAppDatabase(SearchFragment instance, AppDatabase appDatabase) {
        instance.appDatabase = appDatabase;
    }

    public static void setRequestManager(SearchFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(SearchFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    /**
     * The CurrencyProvider given here becomes filterManager, whose selected ids go into every
     * search request.
     */
    public static void setFilterManager(SearchFragment instance, CurrencyProvider currencyProvider) {
        instance.filterManager = currencyProvider;
    }


}
