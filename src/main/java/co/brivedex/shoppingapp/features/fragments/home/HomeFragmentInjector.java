/*
 * Three static setters, each writing one service into a HomeFragment field: the CurrencyProvider,
 * the Glide RequestManager and the ApiInterface. Each overwrites only its own field, so order does
 * not matter. The private constructor blocks instances.
 */
package co.brivedex.shoppingapp.features.fragments.home;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into HomeFragment's fields. */
public final class HomeFragmentInjector {

    private HomeFragmentInjector() {
    }

    public static void setCurrencyProvider(HomeFragment instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(HomeFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(HomeFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
