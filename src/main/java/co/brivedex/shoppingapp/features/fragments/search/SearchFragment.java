/*
 * Runs the product search screen. Text typed into edt_search is debounced through handler and
 * searchRunnable, then turned into a ProductCategoryRequest by requestProducts and passed to the
 * SearchPresenter. The presenter calls back showLoading, showProducts and the error methods on
 * this fragment. Results fill a ProductAdapter in rvSearch: showProducts replaces the list for
 * page 1 and appends for later pages, and scrolling near the end raises page until lastPage is
 * reached. Favorite taps from the adapter go to the presenter and return through showItemLoading,
 * onFavoriteResult and hideItemLoading. presenter must be set before any request, because
 * requestProducts and the favorite callback call it directly.
 */
package co.brivedex.shoppingapp.features.fragments.search;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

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
import co.brivedex.shoppingapp.shared.utils.AppUtils;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class SearchFragment extends BaseFragment implements
        SearchView, ProductAdapter.AdapterCallback, TextWatcher,
        TextView.OnEditorActionListener {
    /**
     * Posts searchRunnable on the thread that created the fragment. scheduleSearch cancels and
     * reposts it on every edit, so only an edit followed by a full second of quiet triggers the
     * delayed request.
     */
    final Handler handler = new Handler();
    @BindView(R.id.Loading)
    AVLoadingIndicatorView Loading;
    /**
     * Passed unchanged to ProductAdapter along with filterManager and appDatabase; all three are
     * set through SearchFragmentInjector.
     */
    RequestManager requestManager;
    /**
     * Supplies getSelectedIds() for the Filters of every search request, so each request reflects
     * the selection at the moment it is built.
     */
    CurrencyProvider filterManager;
    AppDatabase appDatabase;
    @BindView(R.id.edt_search)
    AppCompatEditText edt_search;
    @BindView(R.id.empty_view)
    View empty_view;
    @BindView(R.id.empty_view_image)
    ImageView empty_image;
    @BindView(R.id.empty_view_title1)
    TextView empty_title1;
    ApiInterface apiInterface;
    private SearchPresenter presenter;
    private FragmentActivity activity;
    private ProductAdapter productAdapter;
    @BindView(R.id.imgClear)
    ImageView imgClear;
    /**
     * page is the 1-based page sent with each request and raised by the scroll listener. lastPage
     * comes from the latest paginate data and stays 0 until a response has it, so no page past 1
     * is requested before then (1 < 0 is false).
     */
    private int page = 1, lastPage;
    /**
     * True while a typed change is pending. onTextChanged sets it and searchRunnable clears it;
     * scheduleSearch sends an immediate request only when it is false.
     */
    private boolean isSearching;
    private LinearLayoutManager layoutManager;

    @BindView(R.id.rvSearch)
    RecyclerView rvSearch;

    @BindString(R.string.searchTitle)
    String strSearch;

    /**
     * Fires after one quiet second: it clears isSearching and requests results for the current
     * text and page.
     */
    final Runnable searchRunnable = new Runnable() {
        @Override
        public void run() {
            isSearching = false;
            requestProducts();
        }
    };
    /**
     * Switches between the list and the empty view. 0 hides the list and shows the no-results
     * image and text. 1 only swaps the title to the no-internet text and leaves the list and image
     * as they are. 2 hides the empty view and shows the list. Any other value just shows the empty
     * view.
     */
    private void showEmptyState(int emptyType) {

        empty_view.setVisibility(View.VISIBLE);
        if (emptyType == 0) {
//            show message

            rvSearch.setVisibility(View.GONE);
            empty_image.setImageDrawable(activity.getResources().getDrawable(R.drawable.empty));
            empty_title1.setText(activity.getResources().getString(R.string.searchEmpty));

        } else if (emptyType == 1) {
//                    show network error

            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (emptyType == 2) {
//            hide
            empty_view.setVisibility(View.GONE);


            rvSearch.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Stops the scroll listener from asking for another page until showProducts clears it. The
     * listener sets it even when page has already reached lastPage, so after the last page it
     * stays true until the next response arrives.
     */
    private boolean isLoadingMore = false;

    /**
     * Called from afterTextChanged on every edit. The clear icon follows whether the raw text is
     * empty, but a request needs at least two characters after trimming; for example, " a " shows
     * the icon and sends nothing.
     */
    private void scheduleSearch() {

        if (Objects.requireNonNull(edt_search.getText()).toString().length() > 0) {
            imgClear.setVisibility(View.VISIBLE);
        } else {
            imgClear.setVisibility(View.GONE);
        }
        // Dropping the pending runnable first restarts the one-second wait, so a quick burst of
        // edits gives one delayed request instead of one per keystroke.
        handler.removeCallbacks(searchRunnable);
        page = 1; // a new query starts again from page 1 instead of appending to the old list

        // Below two characters the pending search stays cancelled and the list keeps its last
        // results.
        if (edt_search.getText().toString().trim().length() >= 2) {
            handler.postDelayed(searchRunnable, 1_000L);
            // onTextChanged sets isSearching before afterTextChanged reaches this point, so typed
            // edits normally skip this immediate request and rely on the delayed runnable.
            if (!isSearching) {
                isSearching = true;
                requestProducts();

            }
        }


    }

    @SuppressLint("CheckResult")
    private void setupRecycler() {
        layoutManager = new LinearLayoutManager(activity);
        rvSearch.setLayoutManager(layoutManager);
        // The adapter shares requestManager, filterManager and appDatabase with this fragment and
        // reports product and favorite taps back through setCallback(this).
        productAdapter = new ProductAdapter(requestManager, filterManager, appDatabase);
        productAdapter.setCallback(this);
        rvSearch.setAdapter(productAdapter);

        // The fragment itself is the text watcher and the editor-action listener, so edits reach
        // scheduleSearch and keyboard actions reach onEditorAction.
        edt_search.addTextChangedListener(SearchFragment.this);
        edt_search.setOnEditorActionListener(SearchFragment.this);

        rvSearch.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();


                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();

                // Loads the next page when visibleItemCount plus firstVisibleItemPosition reaches totalItemCount and no
                // page load is outstanding. For example, with page 1 and lastPage 3, a qualifying
                // scroll sets page to 2 and requests it, and the next load waits until
                // showProducts resets isLoadingMore.
                if (!isLoadingMore && (visibleItemCount + firstVisibleItemPosition) >= totalItemCount) {

                    // A negative firstVisibleItemPosition skips the load entirely and leaves isLoadingMore
                    // false.
                    if (firstVisibleItemPosition >= 0) {
                        isLoadingMore = true;
                        if (page < lastPage) {
                            page++;
                            requestProducts();

                        }

                    }

                }

            }
        });
    }

    private void requestProducts() {
        // Sends the untrimmed current text, the fixed sort settings from AppConstants, the ids
        // currently selected in filterManager and the current page. page is only read here, never
        // changed.
        presenter.search(new ProductCategoryRequest(Objects.requireNonNull(edt_search.getText()).toString(),

                AppConstants.SORT_FIELD,
                AppConstants.SORT_ORDER,
                new ProductCategoryRequest.Params(new Filters(filterManager.getSelectedIds(), AppConstants.PROVIDER_FILTER_KEY, AppConstants.FILTER_OPERATOR)),
                page));
    }

    @Override
    public void initViews() {
        setupRecycler();
    }

    @Override
    public void injectDependencies() {
        // Injection has to come before the presenter is built, because
        // SearchRemoteDataSource.getInstance takes the injected apiInterface.
        App.getInstance().getAppComponent().injectSearch(this);
        // The presenter's constructor also calls setPresenter with itself, so presenter ends up
        // holding the same object either way.
        presenter = new SearchPresenterImpl(this, SearchRemoteDataSource.getInstance(apiInterface));
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
    }

    /**
     * Keeps the activity used for resources, snackbars, the layout manager and navigation; every
     * one of those paths dereferences it.
     */
    @Override
    public FragmentActivity attachActivity(Activity activity) {
        this.activity = ((FragmentActivity) activity);
        return this.activity;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public String getTitle() {
        return strSearch;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search;
    }

    @Override
    public void setPresenter(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onProductSelected(Products products) {
        AppUtils.hideKeyboard(edt_search);
        // Hides the keyboard first, then opens the detail screen with the product and its id,
        // using id 0 when products is null.
        NavigationUtils.openActivity(activity, DetailProductActivity.class, false, products, products != null ? products.getId() : 0);
    }

    @Override
    public void onFavoriteRequested(Products products, int pos) {
        presenter.addToFavorites(products.getId(), pos);
    }

    @Override
    public void showServerError() {
        SnackbarHelper.show(activity, rvSearch, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        scheduleSearch();

    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvSearch, message);

    }

    /**
     * showLoading and hideLoading swap the clear icon with the loading indicator, so the two are
     * not shown together while a request runs.
     */
    @Override
    public void hideLoading() {
        imgClear.setVisibility(View.VISIBLE);
        Loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        imgClear.setVisibility(View.GONE);
        Loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItemLoading(int pos) {
        productAdapter.setItemLoading(true, pos);
    }

    @Override
    public void hideItemLoading(int pos) {
        productAdapter.setItemLoading(false, pos);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onFavoriteResult(ProductResponse productResponse, int pos) {
        // The server message is shown for every favorite result that reaches here. The adapter's
        // state at pos changes only when getResults() is non-null.
        SnackbarHelper.show(activity, edt_search, productResponse.getUser_message() + "");
        if (productResponse.getResults() != null) {
            productAdapter.setFavorite(productResponse.getResults().getFavorite(), pos);
        }
    }

    @OnClick(R.id.imgClear)
    void imgClear() {
        // Clearing the text goes through the text watcher. That cancels any pending search and
        // leaves the list unchanged, since fewer than two characters send no request.
        edt_search.setText("");
        imgClear.setVisibility(View.GONE);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Search, Done, or an Enter key-down counts as submit. Shift+Enter is not consumed, so the
        // field handles it itself.
        if (actionId == EditorInfo.IME_ACTION_SEARCH ||
                actionId == EditorInfo.IME_ACTION_DONE ||
                event != null &&
                        event.getAction() == KeyEvent.ACTION_DOWN &&
                        event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
            if (event == null || !event.isShiftPressed()) {

                AppUtils.hideKeyboard(edt_search);
                // Submitting only hides the keyboard and consumes the action; searching is left to
                // the text watcher.
                return true; // consume.
            }
        }
        return false;
    }

    /**
     * Runs before afterTextChanged on each edit, so scheduleSearch sees isSearching as true for
     * typed changes.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        isSearching = true;
    }

    /**
     * Local copy of the shown products, replaced on page 1 and extended on later pages alongside
     * the adapter.
     */
    private List<Products> products = new ArrayList<>();

    @Override
    public void showProducts(Category category) {
        // lastPage changes only when the response carries paginate data; otherwise the previous
        // value keeps limiting the scroll listener.
        if (category.getResults() != null && category.getResults().getPaginate_for_products() != null)
            lastPage = category.getResults().getPaginate_for_products().getLast_page();

        // Cleared for every response that reaches this method, empty or not, so the scroll
        // listener may ask for a page again.
        isLoadingMore = false;
        // Page 1 replaces the list or shows the no-results view. Later pages only append, so an
        // empty later page changes nothing on screen.
        if (page == 1) {

            if (category.getResults() != null && category.getResults().getProducts() != null && category.getResults().getProducts().size() > 0) {
                showEmptyState(2);
                products.clear();
                products = category.getResults().getProducts();
                productAdapter.setProducts(products);
            } else {
                showEmptyState(0);
            }

        } else {
            // load more
            if (category.getResults() != null && category.getResults().getProducts() != null) {
                products.addAll(category.getResults().getProducts());
                productAdapter.appendProducts(category.getResults().getProducts());
            }
        }


    }
}
