/*
 * Static setters that store the order screen's injected dependencies in its fields.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

/**
 * Each setter writes one value straight into a package-visible field of OrderDetailActivity, so it
 * takes effect only if it runs before the activity first reads that field; the currency provider
 * is stored in the field named currency.
 */
public final class OrderDetailActivityInjector {
    public static void setApiInterface(OrderDetailActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(OrderDetailActivity activity, CurrencyProvider currency) {
        activity.currency = currency;
    }

    public static void setRequestManager(OrderDetailActivity activity, RequestManager requestManager) {
        activity.requestManager = requestManager;
    }
}
