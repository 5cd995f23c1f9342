/*
 * Paged product list for one ProductGroup, backed by a ProductAdapter. initViews wires the list
 * and a scroll listener, then loads page 1. Each load builds a search request filtered by the
 * group id and the current currency, and updates page, lastPage and loading as it progresses. The
 * adapter reports taps and heart presses back through AdapterCallback: a heart press calls the
 * favourite endpoint and updates that row. All subscriptions share one CompositeDisposable, which
 * releaseResources clears when the view is destroyed.
 */
package co.brivedex.shoppingapp.features.fragments.product;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.Collections;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Filters;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.adapter.ProductAdapter;
import co.brivedex.shoppingapp.features.fragments.GroupFragment;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.base.BaseObserver;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Lists the products of a category (a product search filtered by the group and the currency),
 * page by page as the list scrolls; a tap opens the product, the heart toggles the favourite.
 */
public class ProductFragment extends GroupFragment implements ProductAdapter.AdapterCallback {

    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    AppDatabase database;
    @Inject
    RequestManager requestManager;

    /**
     * Shared by list loads and favourite calls; clearing it stops their callbacks from touching
     * views after onDestroyView.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    private ProductAdapter adapter;
    private RecyclerView rvProduct;
    private AVLoadingIndicatorView progressBar;
    private View txtEmpty;
    /**
     * page is the last page loaded successfully, and lastPage is the server's last page. Because
     * both start at 1, no scroll load happens until a reply raises lastPage.
     */
    private int page = 1;
    private int lastPage = 1;
    /**
     * True from onStart to onFinish of a list load, so the scroll listener requests one page at a
     * time. Favourite calls never touch it.
     */
    private boolean loading;

    public static ProductFragment newInstance(ProductGroup group) {
        return withGroup(new ProductFragment(), group);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_product;
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().injectProduct(this);
    }

    @Override
    public void initViews() {
        // Views are looked up by id here rather than bound; requireView works because initViews
        // runs from onViewCreated.
        rvProduct = requireView().findViewById(R.id.rvProduct);
        progressBar = requireView().findViewById(R.id.progressBar);
        txtEmpty = requireView().findViewById(R.id.txtEmpty);
        // The adapter takes the injected services, which BaseFragment's order makes available
        // before initViews runs.
        adapter = new ProductAdapter(requestManager, currencyProvider, database);
        adapter.setCallback(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setAdapter(adapter);
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Loads the next page only when idle, when more pages exist and when the last item
                // is visible. Example: with page 2 of lastPage 5 and 40 items, page 3 is requested
                // once position 39 is visible; at page 5 nothing more is requested.
                if (!loading && page < lastPage && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1)
                    loadProducts(page + 1);
            }
        });
        loadProducts(1);
    }

    private void loadProducts(int pageToLoad) {
        // Needs a group in the arguments; a null group throws at getId.
        ProductGroup group = getGroup();
        // The request carries two filters: the group id as a one-element list with the group field
        // and operator, and the current currency with the currency field and operator.
        ProductCategoryRequest request = new ProductCategoryRequest(pageToLoad, new ProductCategoryRequest.Params(
                new Filters(Collections.singletonList(group.getId()), AppConstants.GROUP_FILTER_FIELD, AppConstants.FILTER_OPERATOR),
                new Filters(currencyProvider.getCurrency(), AppConstants.CURRENCY_FILTER_FIELD, AppConstants.CURRENCY_FILTER_OPERATOR)));
        apiInterface.getProductGroupAdvanceSearch(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Category>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        loading = true;
                        progressBar.setVisibility(View.VISIBLE);
                    }

                    @Override
                    protected void onSuccess(Category category) {
                        // A reply whose success is not 1 shows its user_message and leaves page
                        // unchanged, so the next scroll asks for the same page again.
                        if (category.getSuccess() != 1) {
                            SnackbarHelper.show(getContext(), rvProduct, "" + category.getUser_message());
                            return;
                        }
                        // page advances as soon as the reply succeeds, even when it holds no
                        // results or products, so that page is not requested again.
                        page = pageToLoad;
                        if (category.getResults() == null)
                            return;
                        // lastPage changes only when the reply carries pagination. Otherwise the
                        // old value stays, which on page 1 is 1 and stops further scroll loads.
                        if (category.getResults().getPaginate_for_products() != null)
                            lastPage = category.getResults().getPaginate_for_products().getLast_page();
                        if (category.getResults().getProducts() == null)
                            return;
                        // Page 1 replaces the list, so a reload after the view is recreated does
                        // not duplicate rows; later pages append.
                        if (pageToLoad == 1)
                            adapter.setProducts(category.getResults().getProducts());
                        else
                            adapter.appendProducts(category.getResults().getProducts());
                        // This is reached only after a reply with a product list. When the results
                        // or the products are null, the method returns earlier and txtEmpty keeps
                        // its previous state.
                        txtEmpty.setVisibility(adapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        // A failed request leaves page as it was, so scrolling retries the same
                        // page.
                        SnackbarHelper.show(getContext(), rvProduct, getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onFinish() {
                        // Clearing the flag re-enables the scroll trigger.
                        loading = false;
                        progressBar.setVisibility(View.GONE);
                    }
                });
    }

    @Override
    public void onProductSelected(Products products) {
        NavigationUtils.openActivity(requireActivity(), DetailProductActivity.class, false, products, products.getId());
    }

    @Override
    public void onFavoriteRequested(Products item, int position) {
        // The observer captures the position given at the press and uses it for both the row
        // spinner and the result.
        apiInterface.addProductToFav(item.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<ProductResponse>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        disposables.add(d);
                    }

                    @Override
                    protected void onStart() {
                        adapter.setItemLoading(true, position);
                    }

                    @Override
                    protected void onSuccess(ProductResponse response) {
                        // The server's message is shown whatever the success code; "" + turns a
                        // null message into the text null.
                        SnackbarHelper.show(getContext(), rvProduct, "" + response.getUser_message());
                        // The heart takes its favourite value from the reply rather than flipping
                        // locally, so it matches the server after each press.
                        if (response.getSuccess() == 1 && response.getResults() != null)
                            adapter.setFavorite(response.getResults().getFavorite(), position);
                    }

                    @Override
                    protected void onFailure(Throwable e) {
                        SnackbarHelper.show(getContext(), rvProduct, getString(R.string.serverErorr));
                    }

                    @Override
                    protected void onFinish() {
                        // Clears the row spinner that onStart set.
                        adapter.setItemLoading(false, position);
                    }
                });
    }

    @Override
    public void releaseResources() {
        // Runs from onDestroyView before ButterKnife unbinds. clear keeps the container usable, so
        // loads started after the view is recreated are tracked as well.
        disposables.clear();
    }
}
