/*
 * Static setters that assign each dependency straight into a SpecialFragment's package-private
 * fields: database, glideManager, apiService and preferences. They do no checks, so a null value
 * is stored as it is; a null preferences, for example, makes loadProducts throw
 * NullPointerException.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class SpecialFragmentInjector {
    public static void setDatabase(SpecialFragment instance, AppDatabase value) {
        instance.database = value;
    }

    public static void setGlideManager(SpecialFragment instance, RequestManager value) {
        instance.glideManager = value;
    }

    public static void setApiService(SpecialFragment instance, ApiInterface value) {
        instance.apiService = value;
    }

    public static void setPreferences(SpecialFragment instance, CurrencyProvider value) {
        instance.preferences = value;
    }
}
