/*
 * Presenter for the product screen that turns three repository calls into view callbacks through
 * one shared run helper. The constructor registers it on the view. Each request subscribes on the
 * IO scheduler and delivers on the main thread, and every subscription goes into one
 * CompositeDisposable that dispose clears. Load and market-favourite failures show a generic
 * server error, while a failed favourite toggle goes to onFavoriteError instead.
 */
package co.brivedex.shoppingapp.features.fragments.detailProducts;

import androidx.core.util.Consumer;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Runs the product screen's requests and reports each to the view: the product load drives the
 * page spinner, the favourite toggles their own spinners; only success == 1 counts as a result.
 */
public class DetailProductPresenterImpl implements DetailProductPresenter {

    private final DetailProductView view;
    private final ProductRepositoryFactory.ProductRepository repository;
    /**
     * dispose() uses clear rather than dispose on this container, so it stays usable and later
     * requests are still tracked.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DetailProductPresenterImpl(DetailProductView view, ProductRepositoryFactory.ProductRepository repository) {
        this.view = view;
        this.repository = repository;
        // The view gets its presenter as soon as this object exists; a null view throws here.
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadFavoriteStatus(int productId) {
        run(repository.getProduct(productId), view::showLoading, view::hideLoading,
                view::onProductLoaded, this::showServerError);
    }

    @Override
    public void toggleFavorite(int productId) {
        run(repository.toggleFavorite(productId), view::showFavLoading, view::hideFavLoading,
                view::onFavoriteResult, view::onFavoriteError);
    }

    @Override
    public void toggleMarketFavorite(int marketId) {
        run(repository.toggleMarketFavorite(marketId), view::showMarketLoading, view::hideMarketLoading,
                view::onMarketFavResult, this::showServerError);
    }

    private void showServerError() {
        // The message comes from App.getContext(), not from the view.
        view.showError(App.getContext().getString(R.string.serverErorr));
    }

    /** Runs a request between its spinner's show and hide; a reply without success shows its message. */
    private <T extends SimpleResponse> void run(Observable<T> request, Runnable showLoading, Runnable hideLoading,
                                                Consumer<T> onResult, Runnable onFailure) {
        request.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Adding each subscription here means dispose() cancels requests still in
                        // flight, and their later callbacks do not reach the view.
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        // Shows the spinner for this particular request; the matching hide
                        // runnable runs in onFinish.
                        showLoading.run();
                    }

                    @Override
                    protected void onSuccess(T response) {
                        // Only an exact 1 counts. Any other code, 0 for example, goes to showError
                        // with the server's user_message, and "" + turns a null message into the
                        // text null rather than throwing.
                        if (response.getSuccess() == 1)
                            onResult.accept(response);
                        else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // Network or parsing errors go to the per-call failure action, not to
                        // showError with a server message.
                        onFailure.run();
                    }

                    @Override
                    protected void onFinish() {
                        hideLoading.run();
                    }
                });
    }
}
