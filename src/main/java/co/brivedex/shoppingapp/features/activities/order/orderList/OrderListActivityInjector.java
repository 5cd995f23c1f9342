/*
 * Static setters for the dependency component to fill OrderListActivity's two package-visible
 * @Inject fields; loadOrders uses apiInterface from initViews, so setApiInterface must have run
 * before then.
 */
package co.brivedex.shoppingapp.features.activities.order.orderList;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Writes the component's services into OrderListActivity's fields. */
public final class OrderListActivityInjector {

    private OrderListActivityInjector() {
    }

    public static void setApiInterface(OrderListActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(OrderListActivity activity, CurrencyProvider currencyProvider) {
        activity.currencyProvider = currencyProvider;
    }
}
