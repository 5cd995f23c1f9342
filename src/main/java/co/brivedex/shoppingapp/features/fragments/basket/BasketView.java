/*
 * Callbacks the presenter drives during a cart request: loading, a loaded cart, a message, a
 * network error, an unsuccessful reply and completion.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import co.brivedex.shoppingapp.Models.BaseModel.Cart;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface BasketView extends BaseView<BasketPresenter> {
    void onCartLoaded(Cart cart);


    void showMessage(String message);

    void showError();

    void showDeleteError(String message);

    void showContent();

    void showLoading();

}
