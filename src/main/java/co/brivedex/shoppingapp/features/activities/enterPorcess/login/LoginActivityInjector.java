/*
 * Two static setters write the ApiInterface and the CurrencyProvider into LoginActivity's
 * package-private fields. The class sits in LoginActivity's package for that access, and its
 * private constructor forbids instances.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.login;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into LoginActivity's fields. */
public final class LoginActivityInjector {

    private LoginActivityInjector() {
    }

    public static void setApiInterface(LoginActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(LoginActivity instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }
}
