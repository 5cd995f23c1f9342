/*
 * Contract for the payment screen's remote calls: a market's addresses and information, creating
 * an order, paying for an order, and the app menu. Each method returns an l_2 that the presenter
 * subscribes to, so implementations only build the call.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;

import i.b.l_2;

public interface PaymentDataSource {
    l_2<Address> getAddressList(int marketID);

    l_2<OrderCreate> sendOrder(OrderRequest orderRequest);

    l_2<OrderResponse> orderPayment(int orderId, PaymentInfo paymentInfo);

    l_2<MarketResponse> getMarketInformation(int vendorId);

    l_2<UserProfileEvent> getAppMenu();
}
