/*
 * Actions the payment screen asks of its presenter. Each method starts one request and reports
 * back only through PaymentView callbacks, never through a return value.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface PaymentPresenter extends BasePresenter {
    void sendOrder(OrderRequest orderRequest);
    void getAddressList(int marketID);
    void orderPayment(int orderId, PaymentInfo paymentInfo);
    void loadMarketInformation(int vendorId);
    void loadAppMenu();
}
