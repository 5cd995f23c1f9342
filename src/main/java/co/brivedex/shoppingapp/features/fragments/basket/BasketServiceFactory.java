/*
 * Builds the BasketService over the app's ApiInterface.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import co.brivedex.shoppingapp.Injection.ApiInterface;

public final class BasketServiceFactory {

    private BasketServiceFactory() {
    }

    public static BasketService create(ApiInterface apiInterface) {
        return apiInterface::getCart;
    }
}
