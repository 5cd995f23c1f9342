/*
 * Callbacks for the order screen: showLoading and hideLoading around each load, then showOrder,
 * showUserMessage or showServerError; a reject answers through onSheetResult.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface OrderDetailView extends BaseView<OrderDetailPresenter> {

    void showOrder(OrderCreate orderCreate);

    void onSheetResult(SimpleResponse response);

    void showServerError();

    void showUserMessage(String message);

    void hideLoading();

    void showLoading();
}
