/*
 * Runs the favorites screen's two network calls through a FavoriteRemote and turns each outcome
 * into FavoriteView calls. Every subscription handle is passed to disposables, and dispose
 * hands them back together when the activity releases its presenter. Both calls use a BaseObserver
 * of the same shape. Its start and completion hooks switch an indicator on and off, its success
 * hook checks the response's success flag, and its error hook shows a server error and logs the
 * message.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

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

public class FavoritePresenterImpl implements FavoritePresenter {

    private final CompositeDisposable disposables;
    private final FavoriteView view;
    private final FavoriteRemote repository;

    public FavoritePresenterImpl(FavoriteView favoriteView, FavoriteRemote favoriteRemote) {
        this.view = favoriteView;
        this.repository = favoriteRemote;
        disposables = new CompositeDisposable();

        // Registers itself with the view during construction, so the view holds this presenter
        // from the start.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {

        disposables.clear();
    }

    @Override
    public void removeFromFavorite(int productID, int position) {
        // Unlike loadFavorites, this chain calls retry with AppConstants.RETRY_COUNT.
        repository.addProductToFavorite(productID)
                .subscribeOn(Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {

                        // Turns on the loading flag for the row at position; onFinish turns it
                        // off again through hideItemLoading.
                        view.showItemLoading(position);
                    }


                    @Override
                    protected void onSuccess(ProductResponse response) {

                        // Only a success value of 1 applies the result; any other value shows the
                        // server's user message instead.
                        if (response.getSuccess() == 1) {

                            view.showFavoriteResult(response,position);

                        } else {
                            view.showMessage("" + response.getUser_message());
                        }


                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();

                        Log.d("onError", ": " + e.getMessage());


                    }

                    @Override
                    protected void onFinish() {
                        view.hideItemLoading(position);

                    }
                });

    }

    @Override
    public void loadFavorites(ProductCategoryRequest request) {

        repository.getProductGroupAdvanceSearch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();

                    }


                    @Override
                    protected void onSuccess(Category response) {
                        // Same success rule as above: 1 hands the whole Category to showFavorites,
                        // and anything else shows the user message.
                        if (response.getSuccess() == 1) {

                            view.showFavorites(response);

                        } else {
                            view.showMessage("" + response.getUser_message());
                        }
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showServerError();

                        Log.d("onError", ": " + e.getMessage());


                    }

                    @Override
                    protected void onFinish() {
                        // hideLoading also stops the swipe spinner started by a refresh.
                        view.hideLoading();

                    }
                });
    }

    /**
     * Empty, so the activity's onResume starts no request.
     */
    @Override
    public void start() {

    }

}
