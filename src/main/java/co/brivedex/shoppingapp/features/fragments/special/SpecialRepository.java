/*
 * Declares the two network calls the special-sale screen needs: a product search driven by a
 * ProductCategoryRequest, and adding one product, by id, to favorites.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;

import io.reactivex.Observable;

public interface SpecialRepository {
    Observable<Category> searchProducts(ProductCategoryRequest params);

    Observable<ProductResponse> addProductToFavorite(int productId);
}
