/*
 * Static setters that write ProfileFragment's package-private dependency fields.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Each setter writes one package-private ProfileFragment field with no checks. The field names
 * differ from the setter names: the currency provider lands in userSession and the request manager
 * in imageLoader.
 */
public final class ProfileFragmentInjector {

    public static void setCurrencyProvider(ProfileFragment f, CurrencyProvider currencyProvider) {
        f.userSession = currencyProvider;
    }

    public static void setRequestManager(ProfileFragment f, RequestManager requestManager) {
        f.imageLoader = requestManager;
    }

    public static void setApiService(ProfileFragment f, ApiInterface apiService) {
        f.apiService = apiService;
    }

    public static void setDatabase(ProfileFragment f, AppDatabase database) {
        f.database = database;
    }
}
