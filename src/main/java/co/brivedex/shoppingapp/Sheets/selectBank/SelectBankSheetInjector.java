/*
 * Two static setters, one for each injected field of SelectBankSheet, write the ApiInterface and
 * the RequestManager straight into its package-private fields. The private constructor keeps the
 * class from being instantiated.
 */
package co.brivedex.shoppingapp.Sheets.selectBank;

import com.bumptech.glide.RequestManager;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into SelectBankSheet's fields. */
public final class SelectBankSheetInjector {

    private SelectBankSheetInjector() {
    }

    public static void setApiInterface(SelectBankSheet instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setRequestManager(SelectBankSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
