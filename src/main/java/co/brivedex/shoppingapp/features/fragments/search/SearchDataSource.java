/*
 * Declares the search screen's two data calls, adding a product to favorites by id and running a
 * search request, each returning an Observable.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public interface SearchDataSource {
    Observable<ProductResponse> addProductToFav(int product_id);

    Observable<Category> searchProducts(ProductCategoryRequest productCategoryRequest);
}
