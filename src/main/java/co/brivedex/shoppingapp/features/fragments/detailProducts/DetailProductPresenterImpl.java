package co.brivedex.shoppingapp.features.fragments.detailProducts;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.product.MarketFavResponse;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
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
    private final CompositeDisposable disposables = new CompositeDisposable();

    public DetailProductPresenterImpl(DetailProductView view, ProductRepositoryFactory.ProductRepository repository) {
        this.view = view;
        this.repository = repository;
        view.setPresenter(this);
    }

    @Override
    public void dispose() {
        disposables.clear();
    }

    @Override
    public void loadFavoriteStatus(int productId) {
        repository.getProduct(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductDetailResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showLoading();
                    }

                    @Override
                    protected void onSuccess(ProductDetailResponse response) {
                        if (response.getSuccess() == 1)
                            view.onProductLoaded(response);
                        else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(App.getContext().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onFinish() {
                        view.hideLoading();
                    }
                });
    }

    @Override
    public void toggleFavorite(int productId) {
        repository.toggleFavorite(productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showFavLoading();
                    }

                    @Override
                    protected void onSuccess(ProductResponse response) {
                        if (response.getSuccess() == 1)
                            view.onFavoriteResult(response);
                        else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.onFavoriteError();
                    }

                    @Override
                    protected void onFinish() {
                        view.hideFavLoading();
                    }
                });
    }

    @Override
    public void toggleMarketFavorite(int marketId) {
        repository.toggleMarketFavorite(marketId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<MarketFavResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        view.showMarketLoading();
                    }

                    @Override
                    protected void onSuccess(MarketFavResponse response) {
                        if (response.getSuccess() == 1)
                            view.onMarketFavResult(response);
                        else
                            view.showError("" + response.getUser_message());
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        view.showError(App.getContext().getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onFinish() {
                        view.hideMarketLoading();
                    }
                });
    }
}
