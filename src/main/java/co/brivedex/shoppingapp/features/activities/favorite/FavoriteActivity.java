/*
 * Shows the user's favorite products in a list, filters that list by name on the device, opens a
 * product's details, and toggles a product's favorite state on the server. setupDependencies
 * injects the dependencies and builds a FavoritePresenterImpl. initViews then creates the
 * adapter, starts the first load, and wires search and swipe-to-refresh. The presenter reports
 * back through the FavoriteView callbacks. The activity keeps the last loaded list in products, so
 * every search filters the full set rather than an earlier result.
 */
package co.brivedex.shoppingapp.features.activities.favorite;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Filters;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.adapter.ProductAdapter;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FavoriteActivity extends BaseMvpActivity implements FavoriteView, ProductAdapter.AdapterCallback, SwipeRefreshLayout.OnRefreshListener {

    private FavoritePresenter presenter;

    /**
     * Full list from the most recent successful load. Search reads from it but never writes to it,
     * so deleting search characters brings hidden items back.
     */
    private List<Products> products = new ArrayList<>();

    @BindView(R.id.rvFavorite)
    RecyclerView rvFavorite;
    @BindView(R.id.edtSearch)
    AppCompatEditText edt_search;
    @BindView(R.id.Loading)
    AVLoadingIndicatorView layout_loading;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    /**
     * Supplies the ids for the provider filter in onRefresh, and is also handed to the adapter.
     */
    @Inject
    CurrencyProvider categoryStore;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @Inject
    AppDatabase appDatabase;


    private ProductAdapter adapter;
    /**
     * Holds this activity. It is set in setupDependencies before any callback that reads it.
     */
    private FavoriteActivity activity;
    /**
     * Cleared and refilled on every refresh, so it always holds exactly one value instead of
     * growing.
     */
    private List<Integer> favoriteFilterValues = new ArrayList<>();

    public FavoriteActivity() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_favorite;
    }

    @Override
    public void setupDependencies() {
        activity = this;

        ((App) getApplication()).getAppComponent().injectFavorite(this);
        // The inject call above must run first because apiInterface is read here, and
        // FavoriteRemoteImpl keeps only the first api it is given. The presenter's constructor
        // also calls setPresenter with itself, so the field ends up holding the same object.
        presenter = new FavoritePresenterImpl(this, FavoriteRemoteImpl.getInstance(apiInterface));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupList();
        setupSearch();
    }

    @Override
    public void onResume() {
        super.onResume();
        // FavoritePresenterImpl.onResume is empty, so returning to this screen does not reload.
        // Data is fetched only on creation and on swipe.
        presenter.start();
    }

    @Override
    public void releaseResources() {
        presenter.dispose();

    }

    @Override
    public void setPresenter(FavoritePresenter presenter) {
        this.presenter = presenter;
    }


    //click methods
    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    @Override
    public void onProductSelected(Products product) {
        // A null product still opens the detail screen, with id 0 instead of failing on getId.
        NavigationUtils.openActivity(
                this,
                DetailProductActivity.class,
                false,
                product,
                product != null ? product.getId() : 0
        );
    }

    @Override
    public void onFavoriteRequested(Products product, int position) {
        // The row position travels with the request so the presenter's callbacks update the
        // loading flag and favorite state of that same adapter row.
        presenter.removeFromFavorite(product.getId(), position);

    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showServerError() {
        // Stops the swipe spinner; layout_loading is left as it is.
        Refresh.setRefreshing(false);
        SnackbarHelper.show(activity, rvFavorite, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void showMessage(String text) {
        SnackbarHelper.show(this, rvFavorite, text);
    }

    @Override
    public void showFavorites(Category response) {
        // The list is replaced when the response has at least one product; otherwise it is
        // emptied and the empty-state image and text are shown.
        if (response.getResults() != null && response.getResults().getProducts().size() > 0) {
            products = response.getResults().getProducts();
            adapter.setProducts(products);
            // State 2 hides the empty view now that items are shown.
            showEmptyState(2);
        } else {
            products = new ArrayList<>();
            adapter.setProducts(products);
            showEmptyState(0);
        }
    }

    @Override
    public void showFavoriteResult(ProductResponse response, int position) {

        // The snackbar is anchored on empty_view. Concatenating with "" turns a null message into
        // the text "null" rather than passing null.
        SnackbarHelper.show(activity, empty_view, "" + response.getUser_message());

        if (response.getResults() != null) {

            // Passes the server's favorite value for this product so the adapter can update that
            // row.
            adapter.setFavorite(response.getResults().getFavorite(), position);

        }


    }

    @Override
    public void showItemLoading(int position) {
        adapter.setItemLoading(true, position);
    }

    @Override
    public void hideItemLoading(int position) {
        adapter.setItemLoading(false, position);
    }

    @Override
    public void onRefresh() {

        favoriteFilterValues.clear();
        // The favorite filter is sent with the single value 1. The ids from categoryStore go into
        // a second filter under the provider key.
        favoriteFilterValues.add(AppConstants.BOOKMARKED);

        presenter.loadFavorites(new ProductCategoryRequest(AppConstants.SORT_FIELD,
                AppConstants.SORT_ORDER,
                1,
                new ProductCategoryRequest.Params(null,
                        null,
                        null,
                        null,
                        new Filters(favoriteFilterValues, AppConstants.FAVORITE_FILTER_KEY, AppConstants.FILTER_OPERATOR),
                        new Filters(categoryStore.getSelectedIds(), AppConstants.PROVIDER_FILTER_KEY, AppConstants.FILTER_OPERATOR)),
                0));
    }

    private void setupList() {

        Refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);

        adapter = new ProductAdapter(requestManager, categoryStore, appDatabase);
        adapter.setCallback(this);
        rvFavorite.setAdapter(adapter);
        // The first load starts here, after the adapter exists, because showFavorites writes into
        // the adapter.
        onRefresh();
    }

    private void setupSearch() {
        // The swipe listener is registered only after the initial load has been requested.
        Refresh.setOnRefreshListener(this);

        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {

                // adapter is null only before setupList runs. products is replaced by
                // showFavorites, never changed in place.
                if (products != null && adapter != null) {
                    List<Products> filteredProducts = filterProducts(products, s.toString());
                    adapter.updateProducts(filteredProducts);

                    // اسکرول به بالای لیست (اختیاری)
                    rvFavorite.scrollToPosition(0);
                }

            }
        });
    }

    private List<Products> filterProducts(List<Products> originalProducts, String searchText) {

        // Both sides are lower-cased, so matching is a case-insensitive substring test: "TEA"
        // becomes "tea" and keeps "Green Tea". An empty search keeps every product, since every
        // string contains "".
        String lowerCaseSearchText = searchText.toLowerCase();
        ArrayList<Products> filteredList = new ArrayList<>();

        for (Products product : originalProducts) {


            if (product.getName().toLowerCase().contains(lowerCaseSearchText)) {
                filteredList.add(product);
            }
        }

        // Always returns a new list; originalProducts is not modified.
        return filteredList;
    }

    // 0 = empty list, 1 = no internet, 2 = hide the empty view
    private void showEmptyState(int state) {


        // The view is made visible first so states 0 and 1 show. State 2 hides it again, and any
        // other value leaves it visible with its previous image and text.
        empty_view.setVisibility(View.VISIBLE);

        if (state == 0) {
            empty_image.setImageResource(R.drawable.empty);
            empty_title1.setText(activity.getResources().getString(R.string.favoriteEmpty));
        } else if (state == 1) {

            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));

        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
        }
    }


}
