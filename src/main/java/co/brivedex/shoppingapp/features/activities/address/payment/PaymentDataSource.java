/*
 * Contract for the payment screen's remote calls: a market's addresses and information, creating
 * an order, paying for an order, and the app menu. Each method returns an Observable that the presenter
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

import io.reactivex.Observable;

public interface PaymentDataSource {
    Observable<Address> getAddressList(int marketID);

    Observable<OrderCreate> sendOrder(OrderRequest orderRequest);

    Observable<OrderResponse> orderPayment(int orderId, PaymentInfo paymentInfo);

    Observable<MarketResponse> getMarketInformation(int vendorId);

    Observable<UserProfileEvent> getAppMenu();
}
