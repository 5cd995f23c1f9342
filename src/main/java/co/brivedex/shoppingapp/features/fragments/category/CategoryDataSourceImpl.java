/*
 * Forwards category and slider reads to ApiInterface through one process-wide instance, adding no
 * caching or transformation.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;

import io.reactivex.Observable;

public class CategoryDataSourceImpl implements CategoryDataSource {
    private static ApiInterface apiInterface;
    private static CategoryDataSourceImpl instance;

    private CategoryDataSourceImpl() {
    }

    /**
     * Lazy singleton: the ApiInterface given on the first call is stored in the static field, and
     * arguments to later calls are ignored, so every caller shares that first interface.
     */
    public static CategoryDataSourceImpl getInstance(ApiInterface mApiInterface) {
        if (instance == null) {
            apiInterface = mApiInterface;
            instance = new CategoryDataSourceImpl();
        }
        return instance;
    }


    @Override
    public Observable<ProductCategoryResponse> fetchCategories(ProductCategoryRequest productCategoryRequest) {
        // The request reaches ApiInterface unchanged.
        return apiInterface.getProductCategory( productCategoryRequest);
    }

    @Override
    public Observable<SliderResponse> fetchSliders() {
        return apiInterface.getSlider();
    }


}
