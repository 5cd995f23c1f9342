/*
 * Declares the search screen's two data calls, adding a product to favorites by id and running a
 * search request, each returning an l_2.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import i.b.l_2;

public interface SearchDataSource {
    l_2<ProductResponse> addProductToFav(int product_id);

    l_2<Category> searchProducts(ProductCategoryRequest productCategoryRequest);
}
