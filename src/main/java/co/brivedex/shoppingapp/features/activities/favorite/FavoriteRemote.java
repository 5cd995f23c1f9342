/*
 * Data-source contract for the favorites screen. It offers a search that takes a
 * ProductCategoryRequest and a call keyed by a product id, each returning an l_2 of its response
 * model.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import i.b.l_2;

public interface FavoriteRemote {

    l_2<Category> getProductGroupAdvanceSearch(ProductCategoryRequest request);

    l_2<ProductResponse> getProductById(int productId);

}
