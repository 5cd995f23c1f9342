/*
 * Runs checkout for one cart. It shows the cart's store and totals, loads the user's wallet
 * balance and the store's addresses through the presenter, and then walks the user through
 * address, delivery time, payment type and confirmation. Choices arrive from adapter and sheet
 * callbacks and from the app-wide event bus, and are kept in fields that later steps read. Sending
 * takes two steps: the presenter creates the order, then showOrderCreated asks for its payment,
 * and showPaymentResult either opens a payment URL or clears the local cart and opens the order.
 * initData relies on cart and presenter having been set in setupDependencies.
 */
package co.brivedex.shoppingapp.features.activities.address.payment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.Models.BaseModel.Markets;
import co.brivedex.shoppingapp.Models.BaseModel.PaymentTypeItem;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.Models.profile.PaymentDateInfo;
import co.brivedex.shoppingapp.Sheets.CalenderView;
import co.brivedex.shoppingapp.Sheets.PaymentTypeSheet;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet.MessageSheetListener;
import co.brivedex.shoppingapp.Sheets.TimeListSheet;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheet;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheet.BankSelectListener;
import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.shoppingapp.adapter.PaymentAddresssAdapter;
import co.brivedex.shoppingapp.adapter.PaymentAddresssAdapter.AddressSelectListener;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.data.user.RefreshEvent;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.rasooli.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import org.parceler.Parcels;

/**
 * Implements PaymentView to receive presenter results, and the adapter, message-sheet and
 * bank-sheet listener interfaces, so every step's callback lands on this activity and shares its
 * fields.
 */
public class PaymentActivity extends BaseMvpActivity
        implements PaymentView,
        SwipeRefreshLayout.OnRefreshListener,
        AddressSelectListener,
        MessageSheetListener,
        BankSelectListener {

    @Inject
    ApiInterface apiService;

    @Inject
    AppDatabase appDatabase;

    @Inject
    CurrencyProvider currencyManager;

    @Inject
    RequestManager imageLoader;

    @BindString(R.string.btn_payment)
    String strSendOrderButtonText;

    @BindString(R.string.regOrder)
    String strSendOrderButtonTextCash;

    @BindString(R.string.cashPayment)
    String strCash;

    @BindString(R.string.onlinePayment)
    String strOnline;

    @BindString(R.string.walletPayment)
    String strWallet;

    @BindString(R.string.payByCredit)
    String strCredit;

    @BindString(R.string.addAddressFirst)
    String strAddAddressFirst;

    @BindString(R.string.regOrderMsg)
    String strSendOrderMsg;

    @BindString(R.string.cashPayment2)
    String strCash2;

    @BindString(R.string.haveCredit)
    String strHaveCredit;

    @BindString(R.string.noCredit)
    String strNoCredit;

    @BindString(R.string.fastTimeDelivery)
    String strFastTimeDelivery;

    @BindString(R.string.configOrder)
    String configOrder;

    @BindView(R.id.txtPercent)
    TextView txtPercent;

    @BindView(R.id.txtPost)
    TextView txtPost;

    @BindView(R.id.txtPrice)
    TextView txtPrice;

    @BindView(R.id.txtTotalPrice)
    TextView txtTotalPrice;

    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;

    @BindView(R.id.txtTax)
    TextView txtTax;

    @BindView(R.id.txtDate)
    TextView txtDate;

    @BindView(R.id.imgLogo)
    ImageView imgLogo;

    @BindView(R.id.txtTitleMarket)
    TextView txtTitleMarket;

    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;

    @BindView(R.id.imgShow)
    ImageView imgShow;

    @BindView(R.id.addressLayout)
    ConstraintLayout addressLayout;

    @BindView(R.id.clyPaymentDoDate)
    ConstraintLayout clyPaymentDoDate;

    @BindView(R.id.txtAddress)
    TextView txtAddress;

    @BindView(R.id.txtTitlePaymentType)
    TextView txtTitlePaymentType;

    @BindView(R.id.txtPaymentDoDate)
    AppCompatTextView txtPaymentDoDate;

    @BindView(R.id.viegw3ftt)
    View dividerTaxView;

    @BindView(R.id.txtTime)
    TextView txtTime;

    @BindView(R.id.txtTimeDesc)
    TextView txtTimeDesc;

    @BindView(R.id.tax)
    TextView tax;

    @BindView(R.id.rvAddress)
    RecyclerView rvAddress;

    @BindView(R.id.layoutAddress)
    RelativeLayout layoutAddress;

    @BindView(R.id.layoutPayment)
    RelativeLayout layoutPayment;

    @BindView(R.id.layoutWallet)
    ConstraintLayout layoutWallet;

    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;

    @BindView(R.id.layoutPostPrice)
    LinearLayout layoutPostPrice;

    @BindView(R.id.layoutParent)
    NestedScrollView layoutParent;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout Refresh;

    @BindView(R.id.txtTitlePaymentDesc)
    TextView txtPaymentDesc;

    @BindView(R.id.edtDec)
    EditText edtDec;

    /**
     * Self-reference set in setupDependencies and used wherever a Context or FragmentActivity is
     * needed.
     */
    private PaymentActivity activity;
    private PaymentPresenter presenter;
    private CartBase cart;
    /**
     * Tracks whether the address list is expanded, so the expand/collapse icon and the visibility
     * of layoutAddress stay in step across the toggle and the "add an address first" prompts.
     */
    private boolean addressListVisible = false;
    private List<AddressBase> addresses = new ArrayList<>();
    private List<CartEntity> cartItems = new ArrayList<>();
    /**
     * Starts true and is cleared only by bindCartInfo when the market reports no delivery. When it
     * is false, the checkout flows skip every address check.
     */
    private boolean hasDelivery = true;
    /**
     * Written only by findSelectedAddress: true while an address is marked.
     */
    private boolean addressSelected = false;
    /**
     * Filled by the String branch of the bus handler. It is sent with the order and passed to
     * TimeListSheet as the current choice.
     */
    private String deliveryTime = "";
    private String paymentTypeName = "";
    /**
     * Holds one of the codes listed in the switch comment in initData. onConfirm,
     * showOrderConfirm and showPaymentResult all branch on it.
     */
    private int paymentType;
    /**
     * Set from the user profile in showAppMenu. showOrderConfirm and layoutAddCredit compare it
     * with the cart's payable amount.
     */
    private int walletAmount;
    private PaymentAddresssAdapter addressAdapter;
    /**
     * The payable amount plus the picked address's delivery cost, when there is one. It feeds the
     * price shown in the confirmation message.
     */
    private double totalPrice;
    private int addressId;
    private Markets deliveryMarket;
    /**
     * Stays empty unless the online path goes through onBankConfirmed. showOrderCreated sends it
     * in PaymentInfo.
     */
    private String selectedBank = "";
    /**
     * Set once the order is created. If it is still zero when the result arrives,
     * showPaymentResult opens the order list instead of the order's detail.
     */
    private int orderId;
    /**
     * True when the market allows only local payment. The payment-type sheet is then skipped and
     * the confirmation message is built up front, and again at confirmation with totalPrice.
     */
    private boolean cashPayment = false;
    /** The bus listeners of initData, dropped when the screen goes. */
    private final CompositeDisposable busEvents = new CompositeDisposable();

    /**
     * Wires the screen after injection: the due-date bus listener, the address adapter, the
     * profile and address requests, the main bus listener, and the cart display.
     */
    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void initData() {
        clyPaymentDoDate.setVisibility(View.VISIBLE);
        // PaymentDateInfo events from the bus write the due date into txtPaymentDoDate.
        // onConfirm and onBankConfirmed later read the date back from that view's text. The null
        // check guards against a view that is not bound.
        busEvents.add(App.getRxBus().observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(value -> {
            if (value instanceof PaymentDateInfo) {
                if (txtPaymentDoDate != null) {
                    txtPaymentDoDate.setText(((PaymentDateInfo) value).getDate());
                }
            }
        }));
        addressAdapter = new PaymentAddresssAdapter(activity);
        addressAdapter.setAddressSelectListener(this);
        rvAddress.setAdapter(addressAdapter);
        Refresh.setOnRefreshListener(this);

        // Asks for the profile data. The wallet balance only becomes known when showAppMenu stores
        // it in walletAmount.
        presenter.loadAppMenu();
        if (cart.getMarket() != null) {
            if (cart.getMarket() != null) {
                // Cash-only mode applies only when local_pay is 1 and the online, wallet and
                // credit flags are all 0. For example, flags 1/0/0/0 fix the type to cash, while
                // 1/1/0/0 leaves the choice to PaymentTypeSheet. The total here is the bare
                // payable amount, because no address has been priced yet.
                if (cart.getMarket().getLocal_pay() == 1 && cart.getMarket().getOnline_pay() == 0
                        && cart.getMarket().getWallet_pay() == 0 && cart.getMarket().getCredit_pay() == 0) {
                    cashPayment = true;
                    paymentTypeName = strCash2;
                    paymentType = 48;
                    totalPrice = Double.parseDouble(cart.getPayable());
                    String formattedPrice = "<big><b>" + AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol() + "</b></big>";
                    String paymentMethodHtml = "<big><b>" + paymentTypeName + "</b></big>";
                    strSendOrderMsg = getResources().getString(R.string.regOrderMsg, formattedPrice, paymentMethodHtml);
                    txtTitlePaymentType.setText(strSendOrderButtonTextCash);
                } else {
                    cashPayment = false;
                    txtTitlePaymentType.setText(strSendOrderButtonText);
                }
            }

            // Loads the market's saved addresses. They arrive in showAddresses.
            presenter.getAddressList(cart.getMarket().getId());
        }

        // A single bus listener that dispatches on the event's type. A String is a delivery time,
        // a PaymentTypeItem is the chosen payment method, and a RefreshEvent reloads the
        // addresses.
        busEvents.add(App.getRxBus().observe().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object -> {
            if (object instanceof String) {
                if (txtTime != null && txtTimeDesc != null) {
                    txtTime.setText(object + "");
                    deliveryTime = object + "";
                    // The extra description is shown only when the chosen time equals the
                    // fast-delivery label text.
                    if (object.equals(strFastTimeDelivery)) {
                        txtTimeDesc.setVisibility(View.VISIBLE);
                    } else {
                        txtTimeDesc.setVisibility(View.GONE);
                    }
                }
            }

            if (object instanceof PaymentTypeItem) {
                PaymentTypeItem paymentTypeItem = (PaymentTypeItem) object;
                paymentTypeName = paymentTypeItem.getName();
                paymentType = paymentTypeItem.getPaymentType();
                // Uses totalPrice, so the message includes any delivery cost applied by
                // onAddressSelected or onAddressPicked.
                String formattedPrice = "<big><b>" + AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol() + "</b></big>";
                String paymentMethodType = "";

                // 48 cash, 49 online, 50 wallet, 113 credit
                switch (paymentType) {
                    case 48:
                        paymentMethodType = "<big><b>" + strCash + "</b></big>";
                        break;
                    case 49:
                        paymentMethodType = "<big><b>" + strOnline + "</b></big>";
                        break;
                    case 50:
                        paymentMethodType = "<big><b>" + strWallet + "</b></big>";
                        break;
                    case 113:
                        paymentMethodType = "<big><b>" + strCredit + "</b></big>";
                        break;
                }

                // For a code that matches no case, the method part of the message is passed as an
                // empty string.
                strSendOrderMsg = getResources().getString(R.string.regOrderMsg, formattedPrice, paymentMethodType);

                // Runs checkAddressAndProceed on the main thread 50 ms after the payment type
                // arrives, rather than inside the bus callback itself.
                new Handler().postDelayed(() -> checkAddressAndProceed(), 50);

            }

            // Reloads addresses only when the flag is set and the presenter, cart, market and
            // adapter all exist. The adapter check matters because showAddresses writes into it.
            if (object instanceof RefreshEvent) {
                if (((RefreshEvent) object).isRefresh()) {
                    if (presenter != null) {
                        if (cart != null) {
                            if (cart.getMarket() != null) {
                                if (addressAdapter != null) {
                                    presenter.getAddressList(cart.getMarket().getId());
                                }
                            }
                        }
                    }
                }
            }
        }));

        // Runs last, so hasDelivery and totalPrice are set from the cart here, after the cash-only
        // block has already set totalPrice once.
        bindCartInfo();
    }

    /**
     * Reloads the cart rows from the Room database into cartItems; those rows are the items sent
     * in the order. The address gate then either re-prompts for an address or moves on to
     * confirmation.
     */
    private void checkAddressAndProceed() {
        cartItems.clear();
        cartItems = appDatabase.getDatabase(App.getContext()).cartDao().getAll();

        if (hasDelivery) {
            findSelectedAddress();
            if (!addressSelected) {
                // Without a selected address, a snackbar is shown and the address list is expanded
                // if collapsed, using the same steps as showAddressList.
                SnackbarHelper.show(activity, txtDate, strAddAddressFirst);

                if (!addressListVisible) {
                    addressListVisible = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
            } else {
                showOrderConfirm();
            }
        } else {
            showOrderConfirm();
        }
    }

    /**
     * Takes the first address flagged as selected and stores its id in addressId. With none
     * flagged, addressSelected is false and addressId keeps its old value.
     */
    private void findSelectedAddress() {
        addressSelected = false;
        if (addresses != null && addresses.size() > 0) {
            for (int i = 0; i < addresses.size(); i++) {
                if (addresses.get(i).isSelected()) {
                    addressId = addresses.get(i).getId();
                    addressSelected = true;
                    break;
                }
            }
        }
    }

    /**
     * Cash-only, online (49) and cash (48) go straight to the confirmation sheet; the cash-only
     * message is rebuilt first, so a picked address's delivery cost counts. Any other type
     * needs walletAmount to cover totalPrice; otherwise the wallet-charge sheet opens. For
     * example, payable 120000 with wallet 100000 opens the charge sheet for 20000. This check uses
     * totalPrice, so a picked address's delivery cost counts.
     */
    private void showOrderConfirm() {
        if (cashPayment) {
            strSendOrderMsg = getResources().getString(R.string.regOrderMsg, "<big><b>" + AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol() + "</b></big>", "<big><b>" + strCash2 + "</b></big>");
            ShowMessageSheet sheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
            AppUtils.showSheet(activity, sheet);
        } else {
            if (paymentType == 49) {
                ShowMessageSheet sheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
                AppUtils.showSheet(activity, sheet);
            } else if (paymentType == 48) {
                ShowMessageSheet sheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
                AppUtils.showSheet(activity, sheet);
            } else {
                if (walletAmount >= totalPrice) {
                    ShowMessageSheet sheet = ShowMessageSheet.newInstance(strSendOrderMsg, strSendOrderButtonText, this);
                    AppUtils.showSheet(activity, sheet);
                } else {
                    layoutAddCredit();
                }
            }
        }
    }

    /**
     * Shows store details and the price breakdown from the cart, and resets totalPrice to the
     * payable amount with no delivery cost.
     */
    @SuppressLint("SetTextI18n")
    private void bindCartInfo() {
        txtDate.setText(cart.getDate() != null ? "" + cart.getDate() : " - ");
        if (cart.getMarket() != null) {
            imageLoader.load(cart.getMarket().getCover()).into(imgLogo);
            txtTitleMarket.setText(cart.getMarket().getTitle() != null ? "" + cart.getMarket().getTitle() : " - ");
            txtMarketDesc.setText(cart.getMarket().getAddress() != null ? "" + cart.getMarket().getAddress() : " - ");
            // A market with have_delivery 0 hides all address UI and turns off address checks for
            // the rest of the flow.
            if (cart.getMarket().getHave_delivery() == 0) {
                addressLayout.setVisibility(View.GONE);
                layoutAddress.setVisibility(View.GONE);
                hasDelivery = false;
            }
        }
        totalPrice = Double.parseDouble(cart.getPayable());
        txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(cart.getPayable())) + " " + currencyManager.getSymbol());
        // The tax row is shown only for a non-zero tax. INVISIBLE rather than GONE keeps its space
        // in the layout.
        if (cart.getTotal_tax() != 0.0) {
            tax.setVisibility(View.VISIBLE);
            dividerTaxView.setVisibility(View.VISIBLE);
            txtTax.setVisibility(View.VISIBLE);
            txtTax.setText(AppUtils.formatPrice(String.valueOf(cart.getTotal_tax())) + " " + currencyManager.getSymbol());
        } else {
            tax.setVisibility(View.INVISIBLE);
            dividerTaxView.setVisibility(View.INVISIBLE);
            txtTax.setVisibility(View.INVISIBLE);
        }

        txtPrice.setText(AppUtils.formatPrice(String.valueOf(cart.getTotal_price())) + " " + currencyManager.getSymbol());
        txtPercent.setText(AppUtils.formatPrice(String.valueOf(cart.getTotal_discount())) + " " + currencyManager.getSymbol());
    }

    /**
     * Second step of sending: asks for payment of the new order using the current paymentType and
     * selectedBank. The id is kept for navigation in showPaymentResult.
     */
    @Override
    public void showOrderCreated(OrderCreate order) {
        presenter.orderPayment(order.getResults().getOrder().getId(), new PaymentInfo(paymentType, selectedBank));
        orderId = order.getResults().getOrder().getId();
    }

    @Override
    public void showPaymentResult(OrderResponse orderResponse) {
        // For online payment, only the gateway URL is opened, when present. The local cart is kept
        // and no navigation happens here.
        if (paymentType == 49) {
            if (orderResponse.getResults().getPaymentUrl() != null) {
                AppUtils.openUrl(activity, orderResponse.getResults().getPaymentUrl());
            }
        } else {
            // Every other type empties the local cart, updates the app's cart count from the
            // now-queried rows, and leaves this screen.
            appDatabase.getDatabase(App.getContext()).cartDao().deleteAll();
            App.getBasketCounter().setCount(appDatabase.getDatabase(App.getContext()).cartDao().getAll().size() + "");

            Toast.makeText(activity, "" + orderResponse.getUser_message(), Toast.LENGTH_SHORT).show();
            if (orderId != 0) {
                NavigationUtils.startActivityWithId(activity, OrderDetailActivity.class, true, orderId, "");
            } else {
                NavigationUtils.startActivity(activity, OrderListActivity.class, true);
            }
        }
    }

    /**
     * Online payment first collects a bank through SelectBankSheet, and onBankConfirmed then sends
     * the order. Every other type sends it right away with selectedBank still empty.
     */
    @Override
    public void onConfirm() {
        if (paymentType == 49) {
            SelectBankSheet selectBankSheet = new SelectBankSheet(this);
            AppUtils.showSheet(activity, selectBankSheet);
        } else {
            // cartItems holds the rows reloaded in checkAddressAndProceed, and the due date is
            // read from the view's current text.
            OrderRequest orderRequest = new OrderRequest(cartItems, edtDec.getText().toString(),
                    AppConstants.PLATFORM,
                    addressId,
                    71,
                    paymentType,
                    deliveryTime,
                    txtPaymentDoDate.getText().toString());

            presenter.sendOrder(orderRequest);
        }
    }

    /**
     * Updates the shown address and total without changing any selection flags. A delivery cost of
     * -1 or 0 counts as none. For example, payable "150000" with cost 20000 gives totalPrice
     * 170000 and shows the post-price row.
     */
    @Override
    public void onAddressSelected(int position, AddressBase address) {

        // The text is read from addresses by position, not from the address argument, so the
        // position must index the list last passed to the adapter.
        txtAddress.setText(addresses.get(position).getAddress());

        if (address.getDelivery_cost() == -1 || address.getDelivery_cost() == 0) {
            layoutPostPrice.setVisibility(View.GONE);
            totalPrice = Double.parseDouble(cart.getPayable());
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol());
        } else {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(AppUtils.formatPrice(String.valueOf(address.getDelivery_cost())) + " " + currencyManager.getSymbol());
            totalPrice = Double.parseDouble(cart.getPayable()) + address.getDelivery_cost();
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol());
        }

    }

    /**
     * Makes the selection exclusive: every address is cleared, then only the picked one is marked.
     * findSelectedAddress later reads this mark. The total is repriced with the same rule as
     * onAddressSelected.
     */
    @Override
    public void onAddressPicked(int position, AddressBase address) {
        for (int i = 0; i < addresses.size(); i++) {
            addresses.get(i).setSelected(false);
        }
        addresses.get(position).setSelected(true);
        addressAdapter.notifyDataSetChanged();
        txtAddress.setText(addresses.get(position).getAddress());
        if (address.getDelivery_cost() == -1 || address.getDelivery_cost() == 0) {
            layoutPostPrice.setVisibility(View.GONE);
            totalPrice = Double.parseDouble(cart.getPayable());
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol());
        } else {
            layoutPostPrice.setVisibility(View.VISIBLE);
            txtPost.setText(AppUtils.formatPrice(String.valueOf(address.getDelivery_cost())) + " " + currencyManager.getSymbol());
            totalPrice = Double.parseDouble(cart.getPayable()) + address.getDelivery_cost();
            txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol());
        }
    }

    /**
     * Reveals the content; the server-error toast is showError's, shown only when a request fails.
     */
    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
        layoutParent.setVisibility(View.VISIBLE);
        Refresh.setRefreshing(false);
    }

    @Override
    public void showError() {
        Toast.makeText(activity, "" + activity.getResources().getString(R.string.serverErorr), Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @OnClick(R.id.txtAddNewAddress)
    void addNewAddress() {
        NavigationUtils.startActivity(activity, NewAddressActivity.class, false);
    }

    @Override
    public void showMessage(String message) {
        Toast.makeText(activity, "" + message, Toast.LENGTH_SHORT).show();
    }

    @OnClick(R.id.imgBack)
    void backPress() {
        onBackPressed();
    }

    /**
     * Reveals the payment content and hides the loading layout.
     */
    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.GONE);
        layoutPayment.setVisibility(View.VISIBLE);
        layoutParent.setVisibility(View.VISIBLE);
    }

    /**
     * Main order button. With delivery, an address must be selected, otherwise the user is
     * prompted to add or expand one. Cash-only checkout goes straight to the confirmation check.
     * Other checkouts open PaymentTypeSheet, whose choice returns through the PaymentTypeItem
     * branch of the bus handler.
     */
    @OnClick(R.id.layoutPayment)
    void credit() {
        // Runs before the branch so that addressSelected and addressId reflect the adapter's
        // current marks.
        findSelectedAddress();
        if (hasDelivery) {
            if (addressSelected) {
                paymentTypeName = "";
                if (cashPayment) {
                    checkAddressAndProceed();
                } else {
                    if (cart.getMarket() != null) {
                        PaymentTypeSheet sheet = PaymentTypeSheet.newInstance(paymentTypeName, walletAmount, cart.getMarket());
                        AppUtils.showSheet(activity, sheet);
                    }
                }
            } else {
                SnackbarHelper.show(activity, txtDate, strAddAddressFirst);

                if (!addressListVisible) {
                    addressListVisible = true;
                    imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
                    layoutAddress.setVisibility(View.VISIBLE);
                }
            }
        } else {
            paymentTypeName = "";
            if (cashPayment) {
                checkAddressAndProceed();
            } else {
                if (cart.getMarket() != null) {
                    PaymentTypeSheet sheet = PaymentTypeSheet.newInstance(paymentTypeName, walletAmount, cart.getMarket());
                    AppUtils.showSheet(activity, sheet);
                }
            }
        }
    }

    public void showProgress() {
        layoutParent.setVisibility(View.GONE);
        layoutPayment.setVisibility(View.GONE);
        layout_loading.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        initData();
    }

    /**
     * The cart must arrive as a Parceler-wrapped extra named "list". initData and bindCartInfo
     * dereference cart without a null check.
     */
    @Override
    public void setupDependencies() {
        this.activity = this;
        ((App) getApplication()).getAppComponent().injectPayment(this);
        // Builds the presenter over the shared data source. setPresenter can later replace it.
        presenter = new PaymentPresenterImpl(this, PaymentDataSourceImpl.getInstance(apiService));
        if (getIntent().getParcelableExtra(NavigationUtils.EXTRA_OBJECT) != null) {
            cart = Parcels.unwrap(getIntent().getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        }
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
        busEvents.clear();
    }

    /**
     * Stores the profile's wallet balance used by the wallet-coverage checks and shows it
     * formatted with the currency symbol.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showAppMenu(UserProfileEvent event) {
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(event.getUser().getWalletAmount())) + " " + currencyManager.getSymbol());
        walletAmount = event.getUser().getWalletAmount();
    }

    /**
     * Opens the wallet-charge sheet with the shortfall, rounded to a whole number. For example,
     * payable 120000 with wallet 50000 passes "70000", and a wallet that covers the amount passes
     * "0". The amount is totalPrice, delivery cost included.
     */
    @OnClick(R.id.layoutAddCredit)
    void layoutAddCredit() {
        double remainingAmount = 0;
        double payable = totalPrice;
        if (payable > walletAmount) {
            remainingAmount = payable - walletAmount;
        }
        WalletChargeSheet walletChargeSheet = WalletChargeSheet.newInstance(String.valueOf(Math.round(remainingAmount)));
        AppUtils.showSheet(activity, walletChargeSheet);
    }

    /**
     * Clears the mark at the given position and drops any delivery cost from the shown total.
     */
    @Override
    public void onAddressRemoved(int position) {
        addresses.get(position).setSelected(false);
        addressAdapter.notifyDataSetChanged();
        totalPrice = Double.parseDouble(cart.getPayable());
        txtTotalPrice.setText(AppUtils.formatPrice(String.valueOf(totalPrice)) + " " + currencyManager.getSymbol());
        layoutPostPrice.setVisibility(View.GONE);
    }

    /**
     * Swipe refresh only reloads the profile data, and with it the wallet balance.
     */
    @Override
    public void onRefresh() {
        presenter.loadAppMenu();
    }

    /**
     * Stores the bank before sending, because showOrderCreated reads selectedBank once the order
     * exists.
     */
    @Override
    public void onBankConfirmed(String bank) {
        selectedBank = bank;
        OrderRequest orderRequest = new OrderRequest(cartItems, edtDec.getText().toString(),
                AppConstants.PLATFORM,
                addressId,
                71,
                paymentType,
                deliveryTime,
                txtPaymentDoDate.getText().toString());

        presenter.sendOrder(orderRequest);
    }

    /**
     * txtPaymentDoDate is written only by the PaymentDateInfo bus handler in initData.
     */
    @OnClick(R.id.clyPaymentDoDate)
    void paymentDoDate() {
        CalenderView calenderView = new CalenderView();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        calenderView.show(fragmentManager, calenderView.getTag());
    }

    /**
     * Opens the delivery-time list from the fresh market data and passes the current deliveryTime.
     * The String branch of the bus handler is what stores a chosen time.
     */
    @SuppressLint("SetTextI18n")
    @Override
    public void showMarketInformation(MarketResponse marketResponse) {
        if (marketResponse.getData() != null) {
            if (marketResponse.getData().getMarket() != null) {
                deliveryMarket = marketResponse.getData().getMarket();
                TimeListSheet timeListSheet = TimeListSheet.newInstance(deliveryMarket.getDelivery_times(), deliveryTime);
                AppUtils.showSheet(activity, timeListSheet);
            }
        }
    }

    @Override
    public void setPresenter(PaymentPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Toggles the address list and keeps the arrow icon and addressListVisible in step.
     */
    @OnClick({R.id.imgShow, R.id.addressLayout})
    void showAddressList() {
        if (!addressListVisible) {
            addressListVisible = true;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_less_black_24dp));
            layoutAddress.setVisibility(View.VISIBLE);
        } else {
            addressListVisible = false;
            imgShow.setImageDrawable(activity.getResources().getDrawable(R.drawable.ic_expand_more_black_24dp));
            layoutAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Fetches the market information each time, so the time list is built from the market's
     * current delivery times.
     */
    @OnClick(R.id.timeLayout)
    void timeLayout() {
        if (cart.getMarket() != null) {
            presenter.loadMarketInformation(cart.getMarket().getId());
        }

    }

    /**
     * Replaces the address list with the server's, including each address's selection state, and
     * hands the same list to the adapter. After the loop, the final assignment leaves the first
     * address in the text field.
     */
    @Override
    public void showAddresses(Address addressList) {
        if (addressList.getResults() != null) {
            if (addressList.getResults().getAddress() != null) {
                addresses = addressList.getResults().getAddress();
                addressAdapter.setItems(addressList.getResults().getAddress());
                for (int i = 0; i < addressList.getResults().getAddress().size(); i++) {
                    txtAddress.setText(addressList.getResults().getAddress().get(i).getAddress());
                }
                if (addressList.getResults().getAddress().size() > 0) {
                    txtAddress.setText(addressList.getResults().getAddress().get(0).getAddress());
                }

            }
        }
    }
}
