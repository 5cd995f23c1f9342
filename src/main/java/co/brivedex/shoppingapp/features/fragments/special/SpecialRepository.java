/*
 * Declares the two network calls the special-sale screen needs: a product search driven by a
 * ProductCategoryRequest, and adding one product, by id, to favorites.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import i.b.l_2;

public interface SpecialRepository {
    l_2<Category> searchProducts(ProductCategoryRequest params);

    l_2<ProductResponse> addProductToFavorite(int productId);
}
