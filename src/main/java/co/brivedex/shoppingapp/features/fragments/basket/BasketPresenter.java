/*
 * Contract the basket screen uses to request one cart page, described by a CartPageRequest.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import co.brivedex.shoppingapp.Models.product.CartPageRequest;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface BasketPresenter extends BasePresenter {

    void loadCart(CartPageRequest request);

}
