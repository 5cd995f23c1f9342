/*
 * Screen callbacks that the special presenter drives. Searches use page-wide progress and list
 * results. Favorite requests use per-row loading and results keyed by adapter position. Both
 * requests share the error and server-message reporting.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface SpecialView extends BaseView<SpecialPresenter> {
    void showError();
    void showMessage(String message);
    void hideProgress();
    void showProgress();
    void showItemLoading(int position);
    void hideItemLoading(int position);
    void onFavoriteResult(ProductResponse result, int position);
    void showProducts(Category category);
}
