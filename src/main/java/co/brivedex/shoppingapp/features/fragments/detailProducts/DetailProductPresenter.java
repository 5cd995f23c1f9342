package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

/** The product screen's requests: load the product, toggle its favourite and its market's. */
public interface DetailProductPresenter extends BasePresenter {

    /** Loads the product (with its favourite state); the result goes to onProductLoaded. */
    void loadFavoriteStatus(int productId);

    void toggleFavorite(int productId);

    void toggleMarketFavorite(int marketId);
}
