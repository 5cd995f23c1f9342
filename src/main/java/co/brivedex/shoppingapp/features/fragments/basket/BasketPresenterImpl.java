/*
 * Loads one cart page through BasketService and reports each stage to the view. Loading is shown
 * at start, the cart or a message on reply, a server error on failure, and the content once
 * complete. Replies whose success flag isn't 1 go to showDeleteError, which wipes the stored cart.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import android.text.TextUtils;
import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.Cart;
import co.brivedex.shoppingapp.Models.product.CartPageRequest;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class BasketPresenterImpl implements BasketPresenter {

    private final BasketView view;

    private final BasketService service;

    /**
     * Each subscription is handed to it through onSubscribe, and dispose clears them.
     */
    private final CompositeDisposable disposables;

    public BasketPresenterImpl(BasketView view, BasketService service) {
        this.view = view;
        this.service = service;
        this.disposables = new CompositeDisposable();
        // Registers itself with the view, so constructing the presenter is enough to connect the
        // two.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }


    @Override
    public void loadCart(CartPageRequest cartPageRequest) {

        service.fetchCart(cartPageRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Cart>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Cart cart) {
                        // A success of 1 loads the cart and then shows any non-empty user message;
                        // every other value counts as an unsuccessful reply.
                        if (cart.getSuccess() == 1) {
                            view.onCartLoaded(cart);

                            if (!TextUtils.isEmpty(cart.getUser_message())) {
                                view.showMessage(cart.getUser_message());
                            }
                        } else {
                            view.showDeleteError("" + cart.getUser_message());

                        }

                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Only the server-error snackbar is shown here; the fragment also lets
                        // the failed page be asked for again.
                        view.showError();

                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        view.showContent();
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }
                });

    }
}
