/*
 * Three static setters, each writing one service into a NewsFragment field: the CurrencyProvider,
 * the Glide RequestManager and the ApiInterface. Each overwrites only its own field, so order does
 * not matter. The private constructor blocks instances.
 */
package co.brivedex.shoppingapp.features.fragments.news;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into NewsFragment's fields. */
public final class NewsFragmentInjector {

    private NewsFragmentInjector() {
    }

    public static void setCurrencyProvider(NewsFragment instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(NewsFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(NewsFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
