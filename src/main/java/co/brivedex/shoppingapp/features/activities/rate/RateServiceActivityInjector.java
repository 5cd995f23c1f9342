/*
 * Static setters assign RateServiceActivity's three @Inject fields directly, which works because
 * the fields are package-visible, and the private constructor means the class is used only through
 * these methods. The setters do not check for null, and calling one again simply overwrites the
 * field.
 */
package co.brivedex.shoppingapp.features.activities.rate;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into RateServiceActivity's fields. */
public final class RateServiceActivityInjector {

    private RateServiceActivityInjector() {
    }

    public static void setApiInterface(RateServiceActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setRequestManager(RateServiceActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setCurrencyProvider(RateServiceActivity instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }
}
