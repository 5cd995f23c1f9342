/*
 * Lists special-sale products from a filtered search and lets the user favorite or open them.
 * After injection builds the presenter over the shared repository, initViews creates the
 * ProductAdapter, registers this fragment as its callback and issues the first search. The
 * presenter reports back through showProgress, showProducts, showMessage or showError, and
 * hideProgress. Favorite taps from the adapter go to addToFavorites with the row position, which
 * returns through showItemLoading, hideItemLoading and onFavoriteResult so that the right row
 * updates. The list is also reloaded whenever onHiddenChanged is called with false.
 */
package co.brivedex.shoppingapp.features.fragments.special;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Filters;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.adapter.ProductAdapter;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;

public class SpecialFragment extends BaseFragment implements SpecialView, ProductAdapter.AdapterCallback {
    private SpecialPresenter presenter;

    /**
     * Sent as the values of the special filter; setupAdapter adds specialValue, so after one call
     * the list holds [1].
     */
    private ArrayList<Integer> specialValues = new ArrayList<>();

    //---------- injections ----------
    ApiInterface apiService;
    /**
     * SpecialFragmentInjector assigns these fields and apiService above directly, which requires
     * them to be package-private; setupAdapter and loadProducts read them, so injection must
     * finish first.
     */
    RequestManager glideManager;
    AppDatabase database;
    CurrencyProvider preferences;

    @BindView(R.id.rvSpecialSell)
    RecyclerView rvSpecialSell;
    @BindString(R.string.specialSell)
    String strSpecial;
    @BindView(R.id.progressBar)
    AVLoadingIndicatorView progressBar;

    private ProductAdapter adapter;
    private FragmentActivity activity;

    /**
     * Stays 1; its only use is as the value added to specialValues.
     */
    private int specialValue = 1;


    public SpecialFragment() {
    }


    @SuppressLint("CheckResult")
    private void setupAdapter() {

        // The adapter takes the injected glideManager, preferences and database, so this must run
        // after injectDependencies.
        adapter = new ProductAdapter(glideManager, preferences, database);
        adapter.setCallback(this);
        rvSpecialSell.setAdapter(adapter);

        // specialValues must be filled before loadProducts, which copies it into the request's
        // special filter.
        specialValues.add(specialValue);
        loadProducts();

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_special;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public void initViews() {
        setupAdapter();
    }

    @Override
    public FragmentActivity attachActivity(Activity hostActivity) {
        activity = (FragmentActivity) hostActivity;
        return activity;
    }

    @Override
    public void injectDependencies() {
        App.getInstance().getAppComponent().injectSpecial(this);
        // apiService is read here, so this must follow the inject call; the presenter constructor
        // also calls setPresenter(this).
        presenter = new SpecialPresenterImpl(this, SpecialRepositoryImpl.getInstance(apiService));
    }


    @Override
    public void setPresenter(SpecialPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFavoriteRequested(Products item, int position) {
        // Passes the row position along so the presenter's callbacks can target that row.
        presenter.addToFavorites(item.getId(), position);
    }

    @Override
    public void showError() {
        // The null checks cover calls that arrive after unbind has cleared the fields.
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
        if (rvSpecialSell != null) {
            SnackbarHelper.show(activity, rvSpecialSell, activity.getResources().getString(R.string.serverErorr));
        }

    }

    @Override
    public void showMessage(String message) {
        if (rvSpecialSell != null) {
            SnackbarHelper.show(activity, rvSpecialSell, message);
        }
    }

    @Override
    public void hideProgress() {
        if (progressBar != null)
            progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgress() {
        progressBar.setVisibility(View.VISIBLE);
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
    public void onFavoriteResult(ProductResponse response, int position) {
        // The message is anchored on progressBar; the adapter's favorite state at position is
        // updated only when results is non-null.
        SnackbarHelper.show(activity, progressBar, "" + response.getUser_message());
        if (response.getResults() != null)
            adapter.setFavorite(response.getResults().getFavorite(), position);
    }

    public void loadProducts() {
        // Builds the search request from 1, three null params, a special filter holding
        // specialValues with an empty operator, and a currency filter holding the stored currency.
        // For example, with specialValues [1] the special filter carries [1] under
        // AppConstants.SPECIAL_FILTER_FIELD.
        presenter.loadProducts(
                new ProductCategoryRequest(1,
                        new ProductCategoryRequest.Params(
                                null, null, null,
                                new Filters(specialValues, AppConstants.SPECIAL_FILTER_FIELD, ""),
                                new Filters(preferences.getCurrency(), AppConstants.CURRENCY_FILTER_FIELD, AppConstants.CURRENCY_FILTER_OPERATOR)
                        )
                )
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Reloads only on false; a call with true does nothing beyond the super call.
        if (!hidden) {
            loadProducts();
        }
    }

    @Override
    public void showProducts(Category category) {
        // Products are shown only when results, the product list and at least one item all exist;
        // an empty or missing list hides the RecyclerView but leaves the adapter's earlier items
        // in place.
        if ((category.getResults() != null) && (category.getResults().getProducts() != null)
                && (category.getResults().getProducts().size() > 0)
        ) {
            adapter.setProducts(category.getResults().getProducts());
            rvSpecialSell.setVisibility(View.VISIBLE);
        }
        else {
            rvSpecialSell.setVisibility(View.GONE);
        }
    }

    @Override
    public void onProductSelected(Products products) {
        // A null product opens the detail screen with id 0.
        NavigationUtils.openActivity(activity, DetailProductActivity.class
                , false, products, products != null ? products.getId() : 0);
    }

    @Override
    public void releaseResources() {
        presenter.dispose();

    }

    @Override
    public String getTitle() {
        return strSpecial;
    }
}
