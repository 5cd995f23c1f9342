/*
 * Lists the callbacks CategoryPresenterImpl uses to report loading state, errors, server messages,
 * slides and category data to a screen. Both category fragments implement it.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface CategoryView extends BaseView<CategoryPresenter> {
    void showServerError();

    void showMessage(String user_message);

    void hideLoading();

    void showLoading();

    void showSliders(SliderResponse sliderResponse);

    void showCategories(ProductCategoryResponse productCategoryResponse);

}
