/*
 * Declares the two backend reads for the category screen: categories for a given request, and the
 * slider list. Each is returned as an Observable typed by its response.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;

import io.reactivex.Observable;

public interface CategoryDataSource {
    Observable<ProductCategoryResponse> fetchCategories(ProductCategoryRequest productCategoryRequest);

    Observable<SliderResponse> fetchSliders();
}
