/*
 * A single process-wide repository that passes the order screen's calls on to the ApiInterface it
 * was first given.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.order.OrderCreate;

import io.reactivex.Observable;

public class PaymentRepositoryImpl {

    /**
     * Both statics are set together on the first getInstance call and are never changed
     * afterwards.
     */
    private static ApiInterface apiInterface;
    private static PaymentRepositoryImpl instance;

    private PaymentRepositoryImpl() {
    }

    /**
     * The api passed on the first call is kept; later calls return that same instance and do not
     * use their argument.
     */
    public static PaymentRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new PaymentRepositoryImpl();
        }
        return instance;
    }

    /**
     * Returns the ApiInterface observable without subscribing, leaving threading to
     * PaymentPresenter.
     */
    public Observable<OrderCreate> getOrder(int orderId) {
        return apiInterface.getOrder(orderId);
    }

    public Observable<SimpleResponse> rejectOrder(int orderId) {
        return apiInterface.rejectOrder(orderId);
    }
}
