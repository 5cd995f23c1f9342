/*
 * Shows the shopping basket. Items stored in the local cart database are sent with a page number
 * to the presenter, and its reply fills the list, totals and payment label through onCartLoaded
 * and bindCart. Each reply is written back into the database. Deleting selected items removes
 * their rows before the basket is requested again. Scrolling near the end advances page up to
 * lastPage and appends more items, while page 1 replaces the list. The fields page, lastPage,
 * isLoadingMore, cart, cartItems and cartEntities are shared state that resetBasket rewinds.
 */
package co.brivedex.shoppingapp.features.fragments.basket;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.Cart;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.CartItem;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.product.CartPageRequest;
import co.brivedex.shoppingapp.Sheets.ShowMsgDeleteBasketSheet;
import co.brivedex.shoppingapp.adapter.BasketAdapter;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BasketFragment extends BaseFragment implements BasketView, BasketAdapter.AdapterCallback, SwipeRefreshLayout.OnRefreshListener, ShowMsgDeleteBasketSheet.DeleteSheetListener {

    /**
     * Filled through BasketFragmentInjector and handed to BasketAdapter in setupRecyclerView, so
     * it must be set before the list is built.
     */
    RequestManager requestManager;
    /**
     * Supplies the currency suffix for every price label and is also handed to the adapter.
     */
    CurrencyProvider currencyProvider;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindView(R.id.txtEditBasket)
    TextView txtEditBasket;
    @BindView(R.id.txtDoneEditBasket)
    TextView txtDoneEditBasket;
    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;
    @BindView(R.id.txtOffPrice)
    TextView txtOffPrice;
    @BindView(R.id.txtOffPercent)
    TextView txtOffPercent;
    @BindView(R.id.txtCountBasket)
    TextView txtCountBasket;
    @BindView(R.id.txtPriceSubText)
    TextView txtPriceSubText;
    @BindView(R.id.txtPayment)
    TextView txtPayment;
    @BindView(R.id.imgDelete)
    ImageView imgDelete;

    @BindView(R.id.progressBar) View loading;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.empty_view) View empty_view;
    @BindView(R.id.empty_view_title1) TextView empty_title1;
    @BindView(R.id.empty_view_image) ImageView empty_image;
    @BindString(R.string.loading)
    String strLoading;
    @BindString(R.string.payblePrice)
    String strWithoutTax;
    @BindString(R.string.payblePriceTax)
    String strWithTax;
    @BindString(R.string.basket)
    String strBasket;
    @BindString(R.string.payment)
    String strPayment;
    @BindString(R.string.JustPayment)
    String strCashPayment;


    /**
     * Used only in injectDependencies to build the service the presenter calls, so it must be set
     * before that point.
     */
    ApiInterface apiService;
    /**
     * The local cart store. Every access goes through getDatabase(App.getInstance()).cartDao(),
     * and its rows are the source of every cart request.
     */
    AppDatabase database;
    private FragmentActivity activity;
    private BasketPresenter presenter;
    private BasketAdapter adapter;
    /**
     * The last bound cart. While it is null, nextStage shows a prompt and delete and onEditClick
     * do nothing.
     */
    private CartBase cart;
    /**
     * Snapshot of the stored rows. It is reloaded from the database before each request and
     * matched by product id when deleting.
     */
    private List<CartEntity> cartEntities = new ArrayList<>();
    /**
     * bindCart assigns the bound cart's own item list here rather than a copy, so removeAll in
     * onItemsDeleted changes that list too.
     */
    private List<CartItem> cartItems = new ArrayList<>();
    /**
     * Page to request next, starting at 1. While it is 1 a reply replaces the list; higher values
     * append.
     */
    private int page = 1;
    /**
     * Stays 0 until a reply carries pagination, so no further page is fetched before then.
     */
    private int lastPage;
    /**
     * Set by the scroll listener and cleared in onCartLoaded, or in showError, which also steps
     * page back so that the failed page is asked for again.
     */
    private boolean isLoadingMore = false;
    private LinearLayoutManager layoutManager;
    /**
     * Scratch list that onItemsDeleted rebuilds with the items whose checkbox is ticked.
     */
    private List<CartItem> selectedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_basket;
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    public void setupToolbar() {
        // No toolbar
    }

    @Override
    public void initViews() {
        setupRecyclerView();
    }

    @Override
    public void injectDependencies() {
        // Fills the injected fields; it must come first because the next line reads apiService.
        App.getInstance().getAppComponent().injectBasket(this);

        // BasketPresenterImpl's constructor calls setPresenter with itself, so presenter ends up
        // assigned twice to the same object.
        presenter = new BasketPresenterImpl(this, BasketServiceFactory.create(apiService));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rewinds to page 1 and starts a new load. The old cart is then rebound so totals stay
        // visible until the reply arrives, unless loadPage found no stored rows and cleared cart.
        resetBasket();
        if (cart != null) bindCart(cart);
    }


    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // Throws ClassCastException if the host isn't a FragmentActivity. The stored value is used
        // for snackbars, resources and navigation.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public String getTitle() {
        return strBasket;
    }

    @Override
    public void onCartLoaded(Cart cart) {
        // When pagination is absent, lastPage keeps its earlier value.
        if (cart.getResults() != null && cart.getResults().getPagination() != null) {
            lastPage = cart.getResults().getPagination().getLast_page();
        }
        // Clearing the flag here lets the scroll listener ask for the next page again.
        isLoadingMore = false;
        imgDelete.setVisibility(View.GONE);
        // Every reply ends edit mode and hides the delete icon, whatever page it is for.
        adapter.setEditMode(false);
        // Each returned item is written to the local cart as its product id, count and side
        // features.
        if (cart.getResults() != null && cart.getResults().getCart() != null && cart.getResults().getCart().getItems() != null)
            for (int i = 0; i < cart.getResults().getCart().getItems().size(); i++) {
                database.getDatabase(App.getInstance()).cartDao().insert(new CartEntity(cart.getResults().getCart().getItems().get(i).getProduct().getId(), cart.getResults().getCart().getItems().get(i).getCount(), cart.getResults().getCart().getItems().get(i).getProduct_side_features()));
            }
        // Page 1 replaces the cart and chooses between the list and the empty state. Later pages
        // only append items and leave the totals unchanged.
        if (page == 1) {

            if (cart.getResults() != null && cart.getResults().getCart() != null && cart.getResults().getCart().getItems() != null) {
                this.cart = cart.getResults().getCart();
                bindCart(cart.getResults().getCart());

                // An empty item list leads to state 0, which also clears the adapter; so does a
                // missing list, through the else below.
                if (cart.getResults().getCart().getItems() != null && cart.getResults().getCart().getItems().size() > 0) {
                    showState(2);
                } else {
                    showState(0);
                }
            } else {
                showState(0);
            }
        } else {
            if (cart.getResults() != null && cart.getResults().getCart() != null && cart.getResults().getCart().getItems() != null) {
                adapter.addItems(cart.getResults().getCart().getItems());
            }

        }
        // Logs the number of stored rows after the inserts.
        App.getLogger().log(AppUtils.countItems(database.getDatabase(App.getInstance()).cartDao()) + "");
    }



    // Show Message Error
    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, rvProduct, message);
    }

    @Override
    public void showError() {
        isLoadingMore = false;
        if (page > 1) page--;
        loading.setVisibility(View.GONE);
        rvProduct.setVisibility(View.VISIBLE);
        SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.serverErorr));
    }

    // Update Cart On Delete Items
    @Override
    public void onItemsDeleted(CartBase cartResponse) {
        // Only the first stored row with a matching product id is deleted for each ticked item,
        // because of the break.
        selectedItems.clear();
        for (int i = 0; i < cartItems.size(); i++) {
            if (cartItems.get(i).getProduct().isCbSelected()) {
                selectedItems.add(cartItems.get(i));
                for (int j = 0; j < cartEntities.size(); j++) {
                    if (cartEntities.get(j).getProductId() == cartItems.get(i).getProduct().getId()) {
                        database.getDatabase(App.getInstance()).cartDao().delete(cartEntities.get(j));
                        break;
                    }
                }
            }
        }
        cartEntities.clear();
        // Rereads the store after the deletions so refreshCart decides on the current rows.
        cartEntities = database.getDatabase(App.getInstance()).cartDao().getAll();
        cartItems.removeAll(selectedItems);
        // Totals from the delete reply are shown at once. refreshCart then requests the current
        // page, or resets the basket if no rows remain.
        if (cartResponse != null) bindCart(cartResponse);
        refreshCart();
        App.getLogger().log(AppUtils.countItems(database.getDatabase(App.getInstance()).cartDao()) + "");
    }


    @Override
    @SuppressLint("SetTextI18n")
    public void showDeleteError(String message) {
        SnackbarHelper.show(activity, rvProduct, message);
        // Every cart reply whose success flag isn't 1 ends here. It wipes all stored rows, zeroes
        // the count and price labels and shows the empty state.
        database.getDatabase(App.getInstance()).cartDao().deleteAll();
        txtCountBasket.setText(requireContext().getString(R.string.countBasket, "۰", "۰"));
        txtTotalPrice.setText("۰ " + currencyProvider.getSymbol());
        txtOffPrice.setText("۰ " + currencyProvider.getSymbol());
        showState(0);
        App.getLogger().log(database.getDatabase(App.getInstance()).cartDao().getAll().size() + "");

        if (imgDelete != null) {
            imgDelete.setVisibility(View.GONE);
        }
    }

    // Progress Loading
    @Override
    public void showContent() {
        // Undoes showLoading; empty_view keeps whatever visibility showState gave it.
        rvProduct.setVisibility(View.VISIBLE);
        loading.setVisibility(View.GONE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
    }

    @Override
    public void setPresenter(BasketPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showLoading() {
        loading.setVisibility(View.VISIBLE);
        // The count label doubles as the loading message until bindCart or a reset overwrites it.
        txtCountBasket.setText(strLoading);
        rvProduct.setVisibility(View.GONE);
    }

    @OnClick(R.id.layerPayment)
    void nextStage() {
        // Without a bound cart there is nothing to pass to PaymentActivity, so a prompt is shown
        // instead.
        if (cart != null) {
            NavigationUtils.openActivity(activity, PaymentActivity.class, false, cart);
        } else {
            SnackbarHelper.show(activity, rvProduct, activity.getResources().getString(R.string.selectProduct));
        }
    }

    // Delete Selected Items
    @OnClick(R.id.imgDelete)
    void delete() {
        // Needs a bound cart with at least one item; otherwise the tap does nothing.
        if (cart != null && cartItems.size() > 0) {
            final ShowMsgDeleteBasketSheet sheet = ShowMsgDeleteBasketSheet.newInstance(cart, this);
            AppUtils.showSheet(activity, sheet);
        }
    }

    // Adapter Count Changed
    @Override
    public void onCountChanged(Products products) {
        // Any count change from the adapter triggers a new request for page 1, built
        // from the stored rows.
        refreshCart();
    }

    // 0: empty cart, 1: no internet, 2: product list
    private void showState(int state) {
        // Both defaults are applied first, so only state 2 shows the list. Any other value leaves
        // the empty view with its previous image and text.
        empty_view.setVisibility(View.VISIBLE);
        rvProduct.setVisibility(View.GONE);
        if (state == 0) {
            if (adapter != null) {
                adapter.clearItems();
            }
            empty_image.setImageResource(R.drawable.empty);
            empty_title1.setText(activity.getResources().getString(R.string.basketEmpty));
        } else if (state == 1) {
            empty_image.setImageResource(R.drawable.net);
            empty_title1.setText(activity.getResources().getString(R.string.nointernet));
        } else if (state == 2) {
            empty_view.setVisibility(View.GONE);
            rvProduct.setVisibility(View.VISIBLE);

        }

    }

    // Reloads the cart from the locally stored items
    private void refreshCart() {
        // Decides on the snapshot held before the reload; the reload then picks up any rows
        // changed since.
        if (cartEntities.size() > 0) {
            txtEditBasket.setVisibility(View.VISIBLE);
            txtDoneEditBasket.setVisibility(View.GONE);
            showState(2);
            cartEntities.clear();
            cartEntities = database.getDatabase(App.getInstance()).cartDao().getAll();
            // Starts again from page 1, so the reply replaces the list rather than appending to it
            // (a later page would add the rows again).
            page = 1;
            presenter.loadCart(new CartPageRequest(page, cartEntities));
        } else {
            // Cart is empty; Show message & Reset Cart
            txtEditBasket.setVisibility(View.GONE);
            showState(0);
            // Clearing cart blocks payment, delete and edit until a new cart is bound.
            cart = null;
            txtCountBasket.setText(requireContext().getString(R.string.countBasket, "۰", "۰"));
            txtTotalPrice.setText("۰ " + currencyProvider.getSymbol());
            txtOffPrice.setText("۰ " + currencyProvider.getSymbol());
            if (imgDelete != null) {
                imgDelete.setVisibility(View.GONE);
            }
            txtEditBasket.setVisibility(View.VISIBLE);
            txtDoneEditBasket.setVisibility(View.GONE);
        }
    }

    // Sets up the product list, the edit buttons and paging
    @SuppressLint("CheckResult")
    private void setupRecyclerView() {
        rvProduct.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(activity);
        rvProduct.setLayoutManager(layoutManager);
        rvProduct.setItemViewCacheSize(10);  // Cache 10 items
        rvProduct.setDrawingCacheEnabled(false);
        rvProduct.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_LOW);

        // The adapter takes the injected helpers at construction, so they must already be set.
        adapter = new BasketAdapter(requestManager, currencyProvider, database);
        // Items start selectable with edit mode off; onEditClick turns edit mode on.
        adapter.setSelectable(true);
        adapter.setCallback(this);
        adapter.setEditMode(false);
        rvProduct.setAdapter(adapter);
        Refresh.setOnRefreshListener(this);

        /* Edit button on click listener */

        txtEditBasket.setOnClickListener(this::onEditClick);
        txtDoneEditBasket.setOnClickListener(this::onDoneEditClick);

        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                int visibleItemCount = layoutManager.getChildCount();
                int totalItemCount = layoutManager.getItemCount();
                int firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition();
                // Example: with visibleItemCount 3, firstVisibleItemPosition 7 and totalItemCount 10, the
                // check 3 + 7 >= 10 passes. With page 1 and lastPage 3, page becomes 2 and
                // loadPage runs.
                if (!isLoadingMore && (visibleItemCount + firstVisibleItemPosition >= totalItemCount) && firstVisibleItemPosition >= 0) {
                    // The flag is set even when page has already reached lastPage, so scrolling
                    // triggers nothing more until onCartLoaded clears it.
                    isLoadingMore = true;
                    if (page < lastPage) {
                        page++;
                        loadPage();
                    }
                }
            }
        });
    }


    private void onEditClick(View view) {
        // Edit mode is entered only with a bound cart, after which the Done button replaces the
        // Edit button.
        if (cart != null) {
            txtEditBasket.setVisibility(View.GONE);
            txtDoneEditBasket.setVisibility(View.VISIBLE);
            adapter.setEditMode(true);
        }
    }

    private void onDoneEditClick(View view) {
        // Done opens the delete confirmation rather than just leaving edit mode; edit mode ends
        // when the next cart reply arrives.
        delete();
    }

    private void loadPage() {


        cartEntities.clear();
        // Always rereads the store, so every page request carries the full set of stored rows
        // together with the page number.
        cartEntities = database.getDatabase(App.getInstance()).cartDao().getAll();
        if (cartEntities.size() > 0) {
            txtEditBasket.setVisibility(View.VISIBLE);
            showState(2);
            presenter.loadCart(new CartPageRequest(page, cartEntities));
        } else {
            // Cart is empty; Show message & Reset Cart
            txtEditBasket.setVisibility(View.GONE);
            showState(0);
            cart = null;
            txtCountBasket.setText(requireContext().getString(R.string.countBasket, "۰", "۰"));
            txtTotalPrice.setText("۰ " + currencyProvider.getSymbol());
            txtOffPrice.setText("۰ " + currencyProvider.getSymbol());
            if (imgDelete != null) {
                imgDelete.setVisibility(View.GONE);
            }
            // No rows, no request: a pull to refresh has its answer already.
            Refresh.setRefreshing(false);
        }
    }

    // Bind Cart with Adapter
    @SuppressLint("SetTextI18n")
    private void bindCart(CartBase cart) {
        // The label gets the number of item lines and the server's total_count.
        txtCountBasket.setText(requireContext().getString(R.string.countBasket, cart.getItems().size() + "", cart.getTotal_count() + ""));

        txtTotalPrice.setText(AppUtils.formatPrice(cart.getPayable()) + " " + currencyProvider.getSymbol());
        txtOffPrice.setText(AppUtils.formatPrice(cart.getTotal_discount()) + " " + currencyProvider.getSymbol());
        cartItems = cart.getItems();
        this.cart = cart;
        // The cash-only label needs local_pay 1 and online, wallet and credit pay all 0. For
        // example, local_pay 1 with credit_pay 1 gives strPayment, and so does a missing market.
        if (this.cart.getMarket() != null && this.cart.getMarket().getLocal_pay() == 1 && this.cart.getMarket().getOnline_pay() == 0 && this.cart.getMarket().getWallet_pay() == 0 && this.cart.getMarket().getCredit_pay() == 0) {
            txtPayment.setText(strCashPayment);
        } else {
            txtPayment.setText(strPayment);
        }

        // Replaces the adapter contents, so the list shows exactly this cart's items.
        adapter.setItems(cart.getItems());
        if (imgDelete != null) {
            imgDelete.setVisibility(View.GONE);
        }
        // A total_tax of exactly 0 picks the without-tax caption; any other value picks the tax
        // caption.
        txtPriceSubText.setText(cart.getTotal_tax() == 0 ? strWithoutTax : strWithTax);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
           // When the tab is shown again, the basket is rewound and reloaded and the cached cart
           // rebound, the same sequence as onResume.
           resetBasket();
            if (cart != null) bindCart(cart);
        }
    }

    @Override
    public void onRefresh() {
        resetBasket();
    }

    @Override
    public void resetBasket() {
        AppUtils.hide(imgDelete);
        cartEntities.clear();
        // Back to page 1 so the next reply replaces the list rather than appending to it.
        page = 1;
        // adapter is still null if this runs before setupRecyclerView.
        if (adapter != null) adapter.clearItems();
        loadPage();
    }
}
