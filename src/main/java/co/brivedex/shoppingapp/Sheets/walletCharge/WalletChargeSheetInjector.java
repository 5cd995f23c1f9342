/*
 * Three static setters, one for each injected field of WalletChargeSheet (the ApiInterface, the
 * RequestManager and the CurrencyProvider), write straight into the sheet's package-private
 * fields, which is why the class shares the sheet's package. The private constructor means it is
 * used only through these static methods.
 */
package co.brivedex.shoppingapp.Sheets.walletCharge;

import com.bumptech.glide.RequestManager;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into WalletChargeSheet's fields. */
public final class WalletChargeSheetInjector {

    private WalletChargeSheetInjector() {
    }

    public static void setApiInterface(WalletChargeSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setRequestManager(WalletChargeSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setCurrencyProvider(WalletChargeSheet instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }
}
