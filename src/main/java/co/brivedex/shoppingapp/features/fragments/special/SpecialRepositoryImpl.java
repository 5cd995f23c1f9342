/*
 * One shared repository that forwards product search and favorite requests straight to
 * ApiInterface, with no caching or mapping of results.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public class SpecialRepositoryImpl implements SpecialRepository {

    private static SpecialRepositoryImpl instance = null;

    /**
     * Static, so every fragment instance uses whichever ApiInterface reached getInstance first.
     */
    private static ApiInterface apiService;

    private SpecialRepositoryImpl() {
    }

    public static SpecialRepositoryImpl getInstance(ApiInterface apiInterface) {
        // Only the first call stores apiInterface; later calls return the same instance and ignore
        // their argument.
        if (instance == null) {
            apiService = apiInterface;
            instance = new SpecialRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Category> searchProducts(ProductCategoryRequest params) {
        return apiService.getProductGroupAdvanceSearch(params);

    }

    @Override
    public Observable<ProductResponse> addProductToFavorite(int productId) {
        return apiService.addProductToFav(productId);
    }
}
