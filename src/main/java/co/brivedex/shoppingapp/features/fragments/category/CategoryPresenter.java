/*
 * Defines the two requests a category screen can trigger; their results come back through
 * CategoryView.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface CategoryPresenter extends BasePresenter {

    void loadCategories(ProductCategoryRequest productCategoryRequest);
    void getSlider();
}
