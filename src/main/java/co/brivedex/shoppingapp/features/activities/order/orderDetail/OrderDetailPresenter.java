/*
 * Presenter contract for the order screen: load an order by id, reject it.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface OrderDetailPresenter extends BasePresenter {

    void loadOrder(int orderId);

    void rejectOrder(int orderId);
}
