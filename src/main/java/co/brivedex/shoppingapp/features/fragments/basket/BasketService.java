/*
 * The basket's one server call: prices a page of the stored cart rows.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import co.brivedex.shoppingapp.Models.BaseModel.Cart;
import co.brivedex.shoppingapp.Models.product.CartPageRequest;

import io.reactivex.Observable;

public interface BasketService {

    Observable<Cart> fetchCart(CartPageRequest request);
}
