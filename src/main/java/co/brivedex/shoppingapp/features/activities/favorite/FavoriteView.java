/*
 * Callbacks a FavoritePresenter drives on the favorites screen: loading indicators, errors and
 * messages, the loaded list, and per-row results. Each position is the adapter row that was passed
 * in with the original request.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface FavoriteView extends BaseView<FavoritePresenter> {

    void showLoading();

    void showServerError();

    void hideLoading();

    void showMessage(String text);

    void showFavorites(Category response);

    void showFavoriteResult(ProductResponse productResponse,int position);

    void showItemLoading(int position);
    void hideItemLoading(int position);

}
