/*
 * Data-source contract for the favorites screen. It offers a search that takes a
 * ProductCategoryRequest and a call keyed by a product id, each returning an Observable of its response
 * model.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public interface FavoriteRemote {

    Observable<Category> getProductGroupAdvanceSearch(ProductCategoryRequest request);

    Observable<ProductResponse> addProductToFavorite(int productId);

}
