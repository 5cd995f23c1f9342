/*
 * Presenter contract for the special-sale screen: loadProducts runs a search with the given
 * request, and addToFavorites takes the product id plus the adapter row to update.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface SpecialPresenter extends BasePresenter {
    void loadProducts(ProductCategoryRequest params);
    void addToFavorites(int productId, int itemIndex);
}
