/*
 * Runs the special screen's two requests and turns their results into view calls. Both pass a
 * retry count from AppConstants and the same subscribeOn and observeOn schedulers. Both add each
 * subscription to disposables in onSubscribe and treat only success == 1 as a result to show,
 * while any other value surfaces user_message. Search progress uses the page-wide indicator, and
 * favorite progress is tracked per adapter row through the captured position. dispose, called from
 * the fragment's releaseResources, calls clear() on the shared collection.
 */
package co.brivedex.shoppingapp.features.fragments.special;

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

public class SpecialPresenterImpl implements SpecialPresenter {

    private final SpecialView view;
    private final SpecialRepository repository;
    private final CompositeDisposable disposables;

    public SpecialPresenterImpl(SpecialView view, SpecialRepository repository) {
        this.view = view;
        this.repository = repository;
        disposables = new CompositeDisposable();
        // Hands itself to the view, so the fragment's presenter field ends up pointing at this
        // object.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadProducts(ProductCategoryRequest params) {
        // The request arrives whole from the fragment, so the filters and currency are decided
        // there rather than here.
        repository.searchProducts(params)
                .retry(AppConstants.RETRY_COUNT)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {

                    @Override
                    protected void onFinish() {
                        // Hides the page-wide indicator that onStart showed.
                        view.hideProgress();
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onSuccess(Category category) {
                        if (category.getSuccess() == 1) {
                            view.showProducts(category);
                        } else {
                            // "" + turns a null user_message into the text "null" rather than
                            // passing null to the view.
                            view.showMessage("" + category.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showProgress();
                    }
                });
    }

    @Override
    public void addToFavorites(int productId, final int position) {
        repository.addProductToFavorite(productId)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {

                    @Override
                    protected void onFinish() {
                        view.hideItemLoading(position);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failure shows the same page-level error as a failed search, naming no
                        // row.
                        view.showError();
                        Log.d("onError", ": " + e.getMessage());
                    }

                    @Override
                    protected void onStart() {
                        view.showItemLoading(position);
                    }

                    @Override
                    protected void onSuccess(ProductResponse response) {
                        if (response.getSuccess() == 1) {
                            view.onFavoriteResult(response, position);
                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each subscription here lets dispose reach favorite requests as
                        // well as searches.
                        disposables.add(d);
                    }
                });
    }
}
