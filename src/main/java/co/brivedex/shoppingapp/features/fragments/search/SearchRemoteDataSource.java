/*
 * Single shared SearchDataSource that hands both calls straight to ApiInterface, with the request
 * and response unchanged.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public class SearchRemoteDataSource implements SearchDataSource {
    private static ApiInterface apiInterface;
    private static SearchRemoteDataSource instance;

    private SearchRemoteDataSource() {

    }

    /**
     * The ApiInterface from the first call is stored in a static field and kept. Arguments from
     * later calls, even a different instance, are ignored.
     */
    public static SearchRemoteDataSource getInstance(ApiInterface requestInterface) {
        if (instance == null) {
            apiInterface = requestInterface;
            instance = new SearchRemoteDataSource();
        }

        return instance;
    }

    @Override
    public Observable<ProductResponse> addProductToFav(int product_id) {
        return apiInterface.addProductToFav(product_id);
    }

    @Override
    public Observable<Category> searchProducts(ProductCategoryRequest productCategoryRequest) {
        return apiInterface.getProductGroupAdvanceSearch(productCategoryRequest);
    }
}
