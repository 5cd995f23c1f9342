/*
 * Callbacks that the product presenter drives. Each request has a show and hide pair for its
 * spinner plus a result method. showError is shared, and onFavoriteError handles a failed
 * favourite toggle.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResponse;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

/** What DetailProductPresenter tells the product screen. */
public interface DetailProductView extends BaseView<DetailProductPresenter> {

    void onProductLoaded(ProductDetailResponse response);

    void showLoading();

    void hideLoading();

    void showError(String message);

    void showFavLoading();

    void hideFavLoading();

    void onFavoriteResult(ProductResponse response);

    void onFavoriteError();

    void showMarketLoading();

    void hideMarketLoading();

    void onMarketFavResult(MarketFavResponse response);
}
