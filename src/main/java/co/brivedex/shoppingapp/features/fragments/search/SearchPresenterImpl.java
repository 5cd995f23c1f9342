/*
 * Runs the search screen's two remote calls through SearchDataSource and reports each stage to
 * SearchView. It shows loading on start; on success it passes the result or shows the server's
 * user message, depending on the success flag. It shows a server-error message on failure and
 * hides loading on completion. Every subscription is added to disposables in onSubscribe, and
 * dispose() clears it; the fragment triggers that through releaseResources.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import android.util.Log;

import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import co.brivedex.shoppingapp.shared.constants.AppConstants;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SearchPresenterImpl implements SearchPresenter {
    /**
     * Collects the subscriptions from both calls through add(). It is shared by all requests, so one
     * clear() covers all of them.
     */
    private final CompositeDisposable disposables;
    private final SearchView view;
    private final SearchDataSource dataSource;

    public SearchPresenterImpl(SearchView view, SearchDataSource dataSource) {
        this.view = view;
        this.dataSource = dataSource;
        disposables = new CompositeDisposable();
        // Registers itself with the view during construction, so the view has a presenter as soon
        // as this object exists.
        view.setPresenter(this);

    }

    @Override
    public void dispose() {
        disposables.clear();

    }

    @Override
    public void addToFavorites(int product_id, final int pos) {

        // Favorite requests retry up to AppConstants.RETRY_COUNT times before reaching onError;
        // searches below do not retry.
        dataSource.addProductToFav(product_id)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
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
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        // Hides the loading state only for the item at pos, matching the position
                        // used in onStart.
                        view.hideItemLoading(pos);
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }

    @Override
    public void search(ProductCategoryRequest productCategoryRequest) {

        dataSource.searchProducts(productCategoryRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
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
                    protected void onFailure(Throwable e) {
                        view.showServerError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onFinish() {
                        // Hides the screen-wide indicator and brings back the clear icon through
                        // the fragment's hideLoading.
                        view.hideLoading();
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        disposables.add(disposable);
                    }
                });

    }
}
