/*
 * Runs the search screen's two remote calls through SearchDataSource and reports each stage to
 * SearchView. It shows loading on start; on success it passes the result or shows the server's
 * user message, depending on the success flag. It shows a server-error message on failure and
 * hides loading on completion. Every subscription is added to disposables in onSubscribe, and
 * unsubscribe() calls d() on it; the fragment triggers that through disposePresenter.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import co.brivedex.shoppingapp.shared.constants.AppConstants;

public class SearchPresenterImpl implements SearchPresenter {
    /**
     * Collects the subscriptions from both calls through c(). It is shared by all requests, so one
     * unsubscribe covers all of them.
     */
    private final i.b.a0.b disposables;
    private final SearchView view;
    private final SearchDataSource dataSource;

    public SearchPresenterImpl(SearchView view, SearchDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new i.b.a0.b();
        // Registers itself with the view during construction, so the view has a presenter as soon
        // as this object exists.
        view.setPresenter(this);

    }

    @Override
    public void unsubscribe() {
        disposables.d();

    }

    @Override
    public void addToFavorites(int product_id, final int pos) {

        // Favorite requests retry up to AppConstants.retryCount times before reaching onError;
        // searches below do not retry.
        dataSource.addProductToFav(product_id)
                .subscribeOn(i.b.h0.a.b())
                .retry(AppConstants.retryCount)
                .observeOn(i.b.z.b.a.a())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    protected void onStart() {
                        view.showItemLoading(pos);
                    }

                    @Override
                    protected void onSuccess(ProductResponse productResponse) {

                        // Only a success value of 1 updates the item. Any other value shows the
                        // user message, and concatenating "" turns a null message into the text
                        // null.
                        if (productResponse.getSuccess() == 1) {
                            view.onFavoriteResult(productResponse, pos);
                        } else {
                            view.showMessage(productResponse.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onError(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onComplete() {
                        // Hides the loading state only for the item at pos, matching the position
                        // used in onStart.
                        view.hideItemLoading(pos);
                    }

                    @Override
                    public void onSubscribe(i.b.a0.c_2 disposable) {
                        disposables.c(disposable);
                    }
                });

    }

    @Override
    public void search(ProductCategoryRequest productCategoryRequest) {

        dataSource.searchProducts(productCategoryRequest)
                .subscribeOn(i.b.h0.a.b())
                .observeOn(i.b.z.b.a.a())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(Category category) {

                        // Same success rule as favorites: 1 passes the whole Category to
                        // showProducts, and any other value shows its user message.
                        if (category.getSuccess() == 1) {
                            view.showProducts(category);
                        } else {
                            view.showMessage(category.getUser_message() + "");
                        }

                    }

                    @Override
                    protected void onError(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onComplete() {
                        // Hides the screen-wide indicator and brings back the clear icon through
                        // the fragment's hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(i.b.a0.c_2 disposable) {
                        disposables.c(disposable);
                    }
                });

    }
}
