/*
 * Runs the category and slider requests from the data source and reports each result to the view.
 * Both requests take the same path: the Observable from the data source is subscribed with the schedulers
 * from Schedulers.io() and AndroidSchedulers.mainThread(), and a BaseObserver turns start, success, error and end into
 * view calls. Every subscription handle is collected in the shared disposables field, which
 * dispose, called from the fragment's releaseResources, clears.
 */
package co.brivedex.shoppingapp.features.fragments.category;

import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.data.slider.SliderResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CategoryPresenterImpl implements CategoryPresenter {
    private final CategoryView view;
    private final CompositeDisposable disposables;
    private final CategoryDataSource dataSource;

    public CategoryPresenterImpl(CategoryView view, CategoryDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // Registering during construction means the view holds this presenter as soon as the
        // object exists, before any request is made.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadCategories(ProductCategoryRequest productCategoryRequest) {
        dataSource.fetchCategories(productCategoryRequest).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<ProductCategoryResponse>() {
            @Override
            protected void onFinish() {
                view.hideLoading();
            }

            @Override
            protected void onFailure(Throwable e) {
                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onStart() {
                // Only the category request toggles the spinner, showing it here and hiding it in
                // onFinish.
                view.showLoading();
            }

            @Override
            protected void onSuccess(ProductCategoryResponse data) {
                // A success code of 1 sends the whole response to showCategories. Any other value
                // shows the server's user message, turned into text by string concatenation.
                if (data.getSuccess() == 1)
                    view.showCategories(data);
                else view.showMessage("" + data.getUser_message());

            }

            @Override
            public void onSubscribe(Disposable d) {
                // The handle joins those of both request types in the same disposables field.
                disposables.add(d);
            }
        });
    }

    @Override
    public void getSlider() {
        dataSource.fetchSliders().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<SliderResponse>() {
            // Start and end do nothing for slides, so this request never shows or hides the
            // spinner itself; an error still stops it through showServerError.
            @Override
            protected void onFinish() {

            }

            @Override
            protected void onFailure(Throwable e) {

                view.showServerError();
                Log.d("onError", ": " + e.getMessage());
            }

            @Override
            protected void onStart() {

            }

            @Override
            protected void onSuccess(SliderResponse data) {
                // As with categories, only a success code of 1 reaches showSliders; anything else
                // shows the server message.
                if (data.getSuccess() == 1)
                    view.showSliders(data);
                else view.showMessage("" + data.getUser_message());
            }

            @Override
            public void onSubscribe(Disposable d) {
                disposables.add(d);
            }
        });
    }


}
