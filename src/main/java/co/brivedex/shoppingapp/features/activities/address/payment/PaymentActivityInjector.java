/*
 * Static setters that write one dependency each straight into a PaymentActivity field, with no
 * null check and no required order. The caller must run them before the activity reads
 * appDatabase, imageLoader, apiService or currencyManager.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class PaymentActivityInjector {
    public static void setDatabase(PaymentActivity paymentActivity, AppDatabase database) {
        paymentActivity.appDatabase = database;
    }
    public static void setRequestManager(PaymentActivity paymentActivity, RequestManager requestManager) {
        paymentActivity.imageLoader = requestManager;
    }
    public static void setApiInterface(PaymentActivity paymentActivity, ApiInterface apiService) {
        paymentActivity.apiService = apiService;
    }
    /**
     * Stores the CurrencyProvider into currencyManager.
     */
    public static void setCurrencyProvider(PaymentActivity paymentActivity, CurrencyProvider provider) {
        paymentActivity.currencyManager = provider;
    }
}
