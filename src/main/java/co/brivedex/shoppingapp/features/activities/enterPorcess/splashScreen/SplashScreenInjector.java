/*
 * Two static setters write the ApiInterface and the CurrencyProvider into SplashScreen's
 * package-private fields. The shared package allows this, and the private constructor keeps the
 * class from being instantiated.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.splashScreen;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into SplashScreen's fields. */
public final class SplashScreenInjector {

    private SplashScreenInjector() {
    }

    public static void setApiInterface(SplashScreen instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(SplashScreen instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }
}
