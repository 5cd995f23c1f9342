/*
 * Presenter contract for search: the fragment asks it to run a built request or to favorite a
 * product at an adapter position.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface SearchPresenter extends BasePresenter {
    void addToFavorites(int product_id, int adapterPosition);

    void search(ProductCategoryRequest productCategoryRequest);
}
