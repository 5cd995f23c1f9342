/*
 * Callbacks the presenter drives on the search screen: screen-wide and per-item loading toggles,
 * error and message display, favorite results keyed by adapter position, and each page of search
 * results.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface SearchView extends BaseView<SearchPresenter> {
    void showServerError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    void showItemLoading(int pos);

    void hideItemLoading(int pos);

    void onFavoriteResult(ProductResponse productResponse, int pos);

    void showProducts(Category category);
}
