/*
 * Adapts ApiInterface into the three calls the product presenter needs, so the presenter only sees
 * ProductRepository. create returns an anonymous implementation that forwards each id unchanged to
 * the matching endpoint and returns that endpoint's Observable as it is.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResponse;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import io.reactivex.Observable;

/** Makes the product screen's repository over the server's calls. */
public final class ProductRepositoryFactory {

    /** The product screen's server calls. */
    public interface ProductRepository {
        Observable<ProductDetailResponse> getProduct(int productId);

        Observable<ProductResponse> toggleFavorite(int productId);

        Observable<MarketFavResponse> toggleMarketFavorite(int marketId);
    }

    private ProductRepositoryFactory() {
    }

    /**
     * Only builds the observables; nothing here subscribes. Subscribing is left to the caller,
     * which is the presenter's run helper.
     */
    public static ProductRepository create(final ApiInterface apiInterface) {
        return new ProductRepository() {
            @Override
            public Observable<ProductDetailResponse> getProduct(int productId) {
                return apiInterface.getProductDetail(productId);
            }

            @Override
            public Observable<ProductResponse> toggleFavorite(int productId) {
                return apiInterface.addProductToFav(productId);
            }

            @Override
            public Observable<MarketFavResponse> toggleMarketFavorite(int marketId) {
                return apiInterface.addMarketToFav(marketId);
            }
        };
    }
}
