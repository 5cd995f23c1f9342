/*
 * Runs the category and slider requests from the data source and reports each result to the view.
 * Both requests take the same path: the l_2 from the data source is subscribed with the schedulers
 * from i.b.h0.a.b() and i.b.z.b.a.a(), and a BaseObserver turns start, success, error and end into
 * view calls. Every subscription handle is collected in the shared disposables field.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;
import co.brivedex.shoppingapp.utils.mvp.BaseObserver;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;
    private final i.b.a0.b disposables;
    private final CategoryDataSource dataSource;

    public CategoryPresenterImpl(CategoryView view, CategoryDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new i.b.a0.b();
        // Registering during construction means the view holds this presenter as soon as the
        // object exists, before any request is made.
        view.setPresenter(this);
    }

    @Override
    public void loadCategories(ProductCategoryRequest productCategoryRequest) {
        dataSource.fetchCategories(productCategoryRequest).subscribeOn(i.b.h0.a.b()).observeOn(i.b.z.b.a.a()).subscribe(new BaseObserver<ProductCategoryResponse>() {
            @Override
            protected void onRequestEnd() {
                view.hideLoading();
            }

            @Override
            protected void onRequestError(Throwable e) {
                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onRequestStart() {
                // Only the category request toggles the spinner, showing it here and hiding it in
                // onRequestEnd.
                view.showLoading();
            }

            @Override
            protected void onRequestSuccess(ProductCategoryResponse data) {
                // A success code of 1 sends the whole response to showCategories. Any other value
                // shows the server's user message, turned into text by string concatenation.
                if (data.getSuccess() == 1)
                    view.showCategories(data);
                else view.showMessage("" + data.getUser_message());

            }

            @Override
            public void onSubscribe(i.b.a0.c_2 d) {
                // The handle joins those of both request types in the same disposables field.
                disposables.c(d);
            }
        });
    }

    @Override
    public void getSlider() {
        dataSource.fetchSliders().subscribeOn(i.b.h0.a.b()).observeOn(i.b.z.b.a.a()).subscribe(new BaseObserver<SliderResponse>() {
            // Start and end do nothing for slides, so this request never shows or hides the
            // spinner itself; an error still stops it through showServerError.
            @Override
            protected void onRequestEnd() {

            }

            @Override
            protected void onRequestError(Throwable e) {

                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onRequestStart() {

            }

            @Override
            protected void onRequestSuccess(SliderResponse data) {
                // As with categories, only a success code of 1 reaches showSliders; anything else
                // shows the server message.
                if (data.getSuccess() == 1)
                    view.showSliders(data);
                else view.showMessage("" + data.getUser_message());
            }

            @Override
            public void onSubscribe(i.b.a0.c_2 d) {
                disposables.c(d);
            }
        });
    }


}
