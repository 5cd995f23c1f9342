/*
 * Passes each FavoriteRemote call straight to ApiInterface; addProductToFavorite goes to the api's
 * addProductToFav with the same id.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public class FavoriteRemoteImpl implements FavoriteRemote {

    /**
     * Both fields are static, so every caller shares them.
     */
    private static ApiInterface api;
    private static FavoriteRemoteImpl instance;

    private FavoriteRemoteImpl() {

    }

    public static FavoriteRemoteImpl getInstance(ApiInterface apiInterface) {

        // Only the first call stores its apiInterface. Later calls return the existing instance
        // and ignore their argument.
        if (instance == null) {
            api = apiInterface;
            instance = new FavoriteRemoteImpl();
        }

        return instance;
    }


    @Override
    public Observable<Category> getProductGroupAdvanceSearch(ProductCategoryRequest request) {
        return api.getProductGroupAdvanceSearch(request);
    }

    @Override
    public Observable<ProductResponse> addProductToFavorite(int productId) {
        return api.addProductToFav(productId);
    }
}
