/*
 * Runs the order screen's requests and turns each outcome into OrderDetailView calls. Every
 * subscription goes into one container, so dispose covers all outstanding requests.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PaymentPresenter implements OrderDetailPresenter {

    private final OrderDetailView view;
    private final PaymentRepositoryImpl repository;
    private final CompositeDisposable disposables;

    public PaymentPresenter(OrderDetailView view, PaymentRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadOrder(int orderId) {
        repository.getOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<OrderCreate>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(OrderCreate orderCreate) {
                        if (orderCreate.getSuccess() == 1) {
                            view.showOrder(orderCreate);
                        } else {
                            view.showUserMessage("" + orderCreate.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void rejectOrder(int orderId) {
        repository.rejectOrder(orderId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<SimpleResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(SimpleResponse response) {
                        if (response.getSuccess() == 1) {
                            view.onSheetResult(response);
                        } else {
                            view.showUserMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }
}
