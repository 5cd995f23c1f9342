/*
 * Lazily created single instance that forwards each PaymentDataSource call unchanged to the
 * ApiInterface stored at first creation. It adds no threading or error handling; the presenter
 * chooses schedulers.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;

import io.reactivex.Observable;

public class PaymentDataSourceImpl implements PaymentDataSource {

    /**
     * Static, and set only when the instance is first created. It is shared by every caller of
     * getInstance.
     */
    private static ApiInterface apiInterface;
    private static PaymentDataSourceImpl instance = null;

    private PaymentDataSourceImpl() {
    }

    public static PaymentDataSourceImpl getInstance(ApiInterface apiManager) {
        // Only the first call's apiManager is kept. A later call with a different ApiInterface
        // gets back the existing instance, still wired to the first one. If that first argument
        // was null, every method below throws NullPointerException.
        if (instance == null) {
            apiInterface = apiManager;
            instance = new PaymentDataSourceImpl();

        }
        return instance;
    }

    @Override
    public Observable<Address> getAddressList(int marketID) {
        // Returns the API's Observable as is; nothing runs until the presenter subscribes.
        return apiInterface.getAddressList(marketID);
    }


    @Override
    public Observable<OrderCreate> sendOrder(OrderRequest orderRequest) {
        return apiInterface.sendOrder(orderRequest);
    }

    @Override
    public Observable<OrderResponse> orderPayment(int orderId, PaymentInfo paymentInfo) {
        return apiInterface.orderPayment(orderId, paymentInfo);
    }

    @Override
    public Observable<MarketResponse> getMarketInformation(int vendorId) {
        return apiInterface.getMarketInformation(vendorId);
    }

    @Override
    public Observable<UserProfileEvent> getAppMenu() {
        return apiInterface.getAppMenu();
    }
}
