/*
 * Callbacks the presenter uses to drive the payment screen. Each request brackets its work with
 * showLoading and hideLoading, calls showError on failure, and calls showMessage with the server
 * text when success is not 1. On success it calls one show* method.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.shared.base.BaseView;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;

public interface PaymentView extends BaseView<PaymentPresenter> {
    void showLoading();
    void hideLoading();
    void showError();
    void showMessage(String message);
    /**
     * Receives the whole Address response object, not a list taken out of it.
     */
    void showAddresses(Address list);
    void showOrderCreated(OrderCreate orderCreate);
    void showPaymentResult(OrderResponse orderResponse);
    void showMarketInformation(MarketResponse marketResponse);
    void showAppMenu(UserProfileEvent profileEvent);
}
