/*
 * Static setters that write a CurrencyProvider and an ApiInterface into WalletFragment's fields.
 * Each setter overwrites its field with whatever it is given, null included.
 */
package co.brivedex.shoppingapp.features.activities.wallet;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into WalletFragment's fields. */
public final class WalletFragmentInjector {

    private WalletFragmentInjector() {
    }

    public static void setCurrencyProvider(WalletFragment instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setApiInterface(WalletFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
