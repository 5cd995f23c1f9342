/*
 * Runs the favorites screen's two network calls through a FavoriteRemote and turns each outcome
 * into FavoriteView calls. Every subscription handle is passed to disposables, and unsubscribe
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

public class FavoritePresenterImpl implements FavoritePresenter {

    private final io.reactivex.disposables.CompositeDisposable disposables;
    private final FavoriteView view;
    private final FavoriteRemote repository;

    public FavoritePresenterImpl(FavoriteView favoriteView, FavoriteRemote categoryRemote) {
        this.view = favoriteView;
        this.repository = categoryRemote;
        disposables = new io.reactivex.disposables.CompositeDisposable();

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
        repository.getProductById(productID)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .retry(AppConstants.RETRY_COUNT)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {

                        // Turns on the loading flag for the row at position; onCompleted turns it
                        // off again through onFavoriteRemoved.
                        view.onFavoriteAdded(position);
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
                        view.onFavoriteRemoved(position);

                    }
                });

    }

    @Override
    public void loadFavorites(ProductCategoryRequest request) {

        repository.getProductGroupAdvanceSearch(request)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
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
