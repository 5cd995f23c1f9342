/*
 * Runs the payment screen's five requests and turns each result into PaymentView calls. Every
 * method follows one pattern: take the Observable from the data source, subscribe on Schedulers.io(), and
 * observe on the Android main thread so view calls happen on the UI thread. Each result is handled
 * by a BaseObserver whose start and finish hooks toggle loading, whose error hook shows a generic
 * error and logs, and whose response hook checks success == 1. Every Disposable goes into the
 * shared disposables container, which dispose clears. Requests can overlap,
 * and each one calls showLoading and hideLoading by itself.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.util.Log;

import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenterImpl implements PaymentPresenter {
    private final PaymentView view;
    private final PaymentDataSource dataSource;
    /**
     * Created once in the constructor and shared by every subscription this presenter makes.
     */
    private final CompositeDisposable disposables;

    public PaymentPresenterImpl(PaymentView view, PaymentDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // Both fields are assigned before this call, so the view may start requests from inside
        // setPresenter.
        this.view.setPresenter(this);
    }

    @Override
    public void dispose() {
        // Called on the container that holds every subscription registered in the onSubscribe
        // overrides below.
        this.disposables.clear();
    }

    @Override
    public void sendOrder(OrderRequest orderRequest) {
        // Response routing example: success 1 leads to showOrderCreated(response); success 0 with
        // user_message "x" leads to showMessage("x").
        dataSource.sendOrder(orderRequest).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<OrderCreate>() {
            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                // Logged at debug level under the tag onError; a null message prints as ": null".
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(OrderCreate response) {
                if (response.getSuccess() == 1) {
                    view.showOrderCreated(response);
                } else {
                    // Concatenating with "" turns a null user_message into the text "null" instead
                    // of passing null to the view.
                    view.showMessage("" + response.getUser_message());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // The Disposable is handed to disposables.add as soon as the subscription starts, so
                // dispose also reaches requests that are still in flight.
                disposables.add(d);
            }
        });
    }

    @Override
    public void getAddressList(int marketID) {
        dataSource.getAddressList(marketID).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<Address>() {
            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(Address list) {
                // Checks the Address response's own success flag, then passes the whole object to
                // showAddresses.
                if (list.getSuccess() == 1) {
                    view.showAddresses(list);
                } else {
                    view.showMessage("" + list.getUser_message());
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void loadAppMenu() {
        // The same pattern with no argument. On success the full UserProfileEvent goes to
        // showAppMenu.
        dataSource.getAppMenu().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<UserProfileEvent>() {
            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());

            }

            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onSuccess(UserProfileEvent response) {
                if (response.getSuccess() == 1) {
                    view.showAppMenu(response);
                } else {
                    view.showMessage("" + response.getUser_message());
                }

            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void loadMarketInformation(int vendorId) {
        // vendorId is passed through unchanged. On success the full MarketResponse goes to
        // showMarketInformation.
        dataSource.getMarketInformation(vendorId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<MarketResponse>() {

            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onFinish() {
                view.hideLoading();

            }

            @Override
            protected void onSuccess(MarketResponse response) {
                if (response.getSuccess() == 1) {
                    view.showMarketInformation(response);
                } else {
                    view.showMessage("" + response.getUser_message());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }

    @Override
    public void orderPayment(int orderId, PaymentInfo paymentInfo) {

        // orderId and paymentInfo reach the data source unchanged. On success showPaymentResult
        // receives the full OrderResponse.
        dataSource.orderPayment(orderId, paymentInfo).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<OrderResponse>() {

            @Override
            protected void onStart() {
                view.showLoading();
            }

            @Override
            protected void onFailure(Throwable throwable) {
                view.showError();
                Log.d("onError", ": " + throwable.getMessage());
            }

            @Override
            protected void onFinish() {
                view.hideLoading();

            }

            @Override
            protected void onSuccess(OrderResponse response) {
                if (response.getSuccess() == 1) {
                    view.showPaymentResult(response);
                } else {
                    view.showMessage("" + response.getUser_message());
                }
            }

            @Override
            public void onSubscribe(Disposable d) {
                // Registered like the others, so a pending payment request is included when
                // dispose runs.
                disposables.add(d);

            }
        });
    }
}
