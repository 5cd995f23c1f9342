/*
 * Writes PaymentTypeSheet's injected currency provider straight into its package-private field;
 * the private constructor means this class is used only through its static method.
 */
package co.brivedex.shoppingapp.Sheets;

import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into PaymentTypeSheet's fields. */
public final class PaymentTypeSheetInjector {

    private PaymentTypeSheetInjector() {
    }

    public static void setCurrencyProvider(PaymentTypeSheet instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }
}
