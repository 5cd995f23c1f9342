/*
 * Declares the two backend reads for the category screen: categories for a given request, and the
 * slider list. Each is returned as an l_2 typed by its response.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;

import i.b.l_2;

public interface CategoryDataSource {
    l_2<ProductCategoryResponse> fetchCategories(ProductCategoryRequest productCategoryRequest);

    l_2<SliderResponse> fetchSliders();
}
