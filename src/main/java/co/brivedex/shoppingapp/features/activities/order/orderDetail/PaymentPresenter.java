/*
 * Runs the order screen's requests and turns each outcome into OrderDetailView calls. Every
 * subscription goes into one container, so dispose covers all outstanding requests.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import android.util.Log;

import androidx.core.util.Consumer;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The view and repository are fixed for the presenter's life, and every request made through run
 * shares the single container.
 */
public class PaymentPresenter implements OrderDetailPresenter {

    private final OrderDetailView view;
    private final PaymentRepositoryImpl repository;
    private final CompositeDisposable disposables;

    public PaymentPresenter(OrderDetailView view, PaymentRepositoryImpl repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // The presenter hands itself to the view during construction, so the view has it before
        // any load is started.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        // clear disposes every outstanding request but, unlike dispose, leaves the container
        // usable for later requests.
        disposables.clear();
    }

    @Override
    public void loadOrder(int orderId) {
        run(repository.getOrder(orderId), view::showOrder);
    }

    @Override
    public void rejectOrder(int orderId) {
        run(repository.rejectOrder(orderId), view::onSheetResult);
    }

    /** Runs a request under the loading view; a reply without success shows its message. */
    private <T extends SimpleResponse> void run(Observable<T> request, Consumer<T> onResult) {
        // The request runs on the io scheduler and its callbacks run on the main thread, so each
        // view call happens on the UI thread.
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Each subscription is added to the container so that dispose can cancel
                        // it.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(T response) {
                        // Only a success value of 1 reaches the result callback; any other value,
                        // such as 0, shows the server's user_message instead, and a null message
                        // is shown as the text "null".
                        if (response.getSuccess() == 1) {
                            onResult.accept(response);
                        } else {
                            view.showUserMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A network or parse failure shows the generic server error and logs the
                        // exception message.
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
