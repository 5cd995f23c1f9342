/*
 * Shows one order's products, status, descriptions and invoice totals, loaded by the id in the
 * "int" intent extra through a presenter built in setupDependencies. showOrder fills the views
 * from the response and keeps its results for the rate screen. A reject tap opens a confirmation
 * sheet, and its result is shown as a toast followed by a reload. An "OrderDetailBroadcast" with
 * an id string reloads that id. Back goes to MainActivity when the screen was opened with the
 * "home" extra.
 */
package co.brivedex.shoppingapp.features.activities.order.orderDetail;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.adapter.OrderProductAdapter;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import co.brivedex.shoppingapp.shared.util.NotificationUtils;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.rate.RateServiceActivity;
import co.brivedex.shoppingapp.rasooli.R;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

public class OrderDetailActivity extends BaseMvpActivity implements OrderDetailView, ShowMessageSheet.MessageSheetListener {

    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.txtPeygiri)
    TextView txtPeygiri;
    @BindView(R.id.txtAddress)
    TextView txtAddress;
    @BindView(R.id.txtCustomerDesc)
    TextView txtCustomerDesc;
    @BindView(R.id.txtManagerDesc)
    TextView txtManagerDesc;
    @BindView(R.id.txtMarketDesc)
    TextView txtMarketDesc;
    @BindView(R.id.txtFactorCount)
    TextView txtFactorCount;
    @BindView(R.id.txtFactorTotalPrice)
    TextView txtFactorTotalPrice;
    @BindView(R.id.txtFactorOffPrice)
    TextView txtFactorOffPrice;
    @BindView(R.id.txtDateOrder)
    TextView txtDateOrder;
    @BindView(R.id.txtState)
    TextView txtState;
    @BindView(R.id.txtPaymentDoDate)
    TextView txtPaymentDoDate;
    @BindView(R.id.txtRejOrder)
    TextView txtRejOrder;
    @BindView(R.id.txtRegRate)
    TextView txtRegRate;
    @BindView(R.id.layoutDescCustomer)
    LinearLayout layoutDescCustomer;
    @BindView(R.id.layoutDescManager)
    LinearLayout layoutDescManager;
    @BindView(R.id.layoutDescMarket)
    LinearLayout layoutDescMarket;
    @BindView(R.id.layoutPaymentDoDate)
    LinearLayout layoutPaymentDoDate;
    @BindView(R.id.rvProduct)
    RecyclerView rvProduct;
    @BindString(R.string.strDetail)
    String strDetail;
    @BindString(R.string.strPeygiri)
    String strPeygiri;
    @BindString(R.string.strMsg)
    String strMsg;
    @BindString(R.string.strButtonText)
    String strButtonText;
    @BindString(R.string.strAddress)
    String strAddress;
    @BindString(R.string.strDateOrder)
    String strDateOrder;
    @BindString(R.string.strPageTitle)
    String strPageTitle;
    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @BindView(R.id.layout_loading)
    ConstraintLayout layout_loading;
    @Inject
    CurrencyProvider currency;
    /**
     * Set to this and used for snackbars, resources, navigation and the sheet.
     */
    private Context context;
    private OrderDetailPresenter presenter;
    private OrderProductAdapter productAdapter;
    /**
     * Stays 0 when the intent has no extras, and keeps its launch value even after a broadcast
     * loads another id.
     */
    private int orderId;
    /**
     * Null until showOrder runs; rate() uses it to choose which navigation call to make.
     */
    private OrderCreate.Results results;
    private boolean fromHome = false;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void setupDependencies() {
        // Injection must come first, because the repository is built from the injected
        // apiInterface.
        App.getInstance().getAppComponent().injectOrderDetail(this);
        presenter = new PaymentPresenter(this, PaymentRepositoryImpl.getInstance(apiInterface));
        context = this;
        if (getIntent().getExtras() != null) {
            // Bundle.getInt gives 0 when the "int" key is absent.
            orderId = getIntent().getExtras().getInt(NavigationUtils.EXTRA_ID);
        }

    }

    @Override
    public void releaseResources() {
        presenter.dispose();
        // Pairs with enterScreen("OrderDetail") in onResume.
        App.leaveScreen("OrderDetail");
    }

    @Override
    public void setPresenter(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        setupViews();
    }

    private void setupViews() {

        // Always visible; when the order has no due date its text is set to " - ".
        layoutPaymentDoDate.setVisibility(View.VISIBLE);
        readHomeExtra();
        toolbar_title.setText(strDetail);
        // The adapter is attached before loadOrder, so showOrder can fill it right away.
        productAdapter = new OrderProductAdapter(requestManager, currency);
        rvProduct.setAdapter(productAdapter);
        presenter.loadOrder(orderId);
    }


    @Override
    public void onConfirm() {
        // Rejects the order with the launch id, even if a broadcast has since shown a different
        // order.
        presenter.rejectOrder(orderId);
    }

    @Override
    public void showServerError() {
        // The snackbar is anchored to txtAddress, a view that is always in the layout.
        SnackbarHelper.show(context, txtAddress, context.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showUserMessage(String messages) {
        SnackbarHelper.show(context, txtAddress, messages);

    }

    @OnClick(R.id.imgBack)
    void back() {
        onBackPressed();
    }

    @Override
    public void hideLoading() {
        layout_loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        layout_loading.setVisibility(View.VISIBLE);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void showOrder(OrderCreate orderCreate) {

        // Stored before any null checks, so rate() can pass on the results even when the order is
        // missing.
        results = orderCreate.getResults();

        if (orderCreate.getResults().getOrder() != null) {
            productAdapter.setItems(orderCreate.getResults()
                    .getOrder()
                    .getOrder_detail());

            // Label, a space, then the code; a tracking code of "A12" gives the label followed by
            // " A12".
            txtPeygiri.setText(strPeygiri + " " + orderCreate.getResults()
                    .getOrder()
                    .getTracking_code());

            // A missing address object shows " - " instead of an address.
            txtAddress.setText(strAddress + " " + (orderCreate.getResults()
                    .getOrder()
                    .getAddress() != null ? orderCreate.getResults()
                    .getOrder()
                    .getAddress()
                    .getAddress() : " - "));

            txtDateOrder.setText(strDateOrder + " " + orderCreate.getResults()
                    .getOrder()
                    .getCreated_at());

            // Without a status, txtState, its color and txtRejOrder keep whatever the layout or an
            // earlier load gave them.
            if (orderCreate.getResults()
                    .getOrder()
                    .getOrder_status() != null) {

                txtState.setText(orderCreate.getResults()
                        .getOrder()
                        .getOrder_status() != null ? orderCreate.getResults()
                        .getOrder()
                        .getOrder_status()
                        .getTitle() : " - ");

                // The color is applied only when it is non-empty; Color.parseColor accepts forms
                // such as "#RRGGBB".
                if (orderCreate.getResults()
                        .getOrder()
                        .getOrder_status()
                        .getColor() != null && !orderCreate.getResults()
                        .getOrder()
                        .getOrder_status()
                        .getColor()
                        .equals("")) {
                    txtState.setTextColor(Color.parseColor(orderCreate.getResults()
                            .getOrder()
                            .getOrder_status()
                            .getColor()));
                }

                // Reject is hidden only when the status type's id equals
                // NON_REJECTABLE_STATUS_TYPE; a status with no type leaves it visible.
                txtRejOrder.setVisibility(orderCreate.getResults().getOrder().getOrder_status().getType() != null && orderCreate.getResults().getOrder().getOrder_status().getType().getId() == AppConstants.NON_REJECTABLE_STATUS_TYPE ? View.GONE : View.VISIBLE);
            }
            // An empty or null description hides its layout, so the " - " fallback text is set but
            // not shown.
            txtCustomerDesc.setText(orderCreate.getResults().getOrder().getDescription() != null && !orderCreate.getResults().getOrder().getDescription().equals("") ? orderCreate.getResults().getOrder().getDescription() : " - ");
            layoutDescCustomer.setVisibility(orderCreate.getResults()
                    .getOrder()
                    .getDescription() != null && !orderCreate.getResults()
                    .getOrder()
                    .getDescription()
                    .equals("") ? View.VISIBLE : View.GONE);
            // Follows the same rule as the customer description: an empty or null market note
            // hides its layout.
            layoutDescMarket.setVisibility(orderCreate.getResults()
                    .getOrder()
                    .getMarket_description() != null && !orderCreate.getResults()
                    .getOrder()
                    .getMarket_description()
                    .equals("") ? View.VISIBLE : View.GONE);
            txtMarketDesc.setText(orderCreate.getResults()
                    .getOrder()
                    .getMarket_description() != null && !orderCreate.getResults()
                    .getOrder()
                    .getMarket_description()
                    .equals("") ? orderCreate.getResults()
                    .getOrder()
                    .getMarket_description() : " - ");

            txtManagerDesc.setText(orderCreate.getResults().getOrder().getManager_description() != null && !orderCreate.getResults().getOrder().getManager_description().equals("") ? orderCreate.getResults().getOrder().getManager_description() : " - ");
            layoutDescManager.setVisibility(orderCreate.getResults().getOrder().getManager_description() != null && !orderCreate.getResults().getOrder().getManager_description().equals("") ? View.VISIBLE : View.GONE);
            // The rating prompt stays visible until the order carries a comment with a
            // user_comment.
            txtRegRate.setVisibility(orderCreate.getResults().getOrder().getComment() != null && orderCreate.getResults().getOrder().getComment().getUser_comment() != null ? View.GONE : View.VISIBLE);
        }
        if (orderCreate.getResults()
                .getFactor_details() != null) {
            // Appending "" turns the numeric count into text for setText.
            txtFactorCount.setText(orderCreate.getResults()
                    .getFactor_details()
                    .getTotal_count() + "");
            // Amounts are formatted by AppUtils.formatPrice and followed by a space and the
            // currency unit; a discount of 5000 is shown as that formatted text plus the unit.
            txtFactorOffPrice.setText(AppUtils.formatPrice(String.valueOf(orderCreate.getResults()
                    .getFactor_details()
                    .getTotal_discount())) + " " + currency.getSymbol());
            txtFactorTotalPrice.setText(AppUtils.formatPrice(String.valueOf(orderCreate.getResults()
                    .getFactor_details()
                    .getPayable_price())) + " " + currency.getSymbol());
        }
        // Checks the order again here, because this line runs even when the order block above was
        // skipped.
        txtPaymentDoDate.setText(orderCreate.getResults()
                .getOrder() != null && orderCreate.getResults()
                .getOrder()
                .getPayment_due_date() != null && !orderCreate.getResults()
                .getOrder()
                .getPayment_due_date()
                .equals("") ? orderCreate.getResults()
                .getOrder()
                .getPayment_due_date() : " - ");

    }

    @Override
    public void onBackPressed() {
        // When the screen was opened with "home" set to true, back starts MainActivity and closes
        // this screen.
        if (fromHome) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        } else {
            super.onBackPressed();
        }
    }

    private void readHomeExtra() {
        if (getIntent() != null) {
            fromHome = getIntent().getBooleanExtra("home", false);
        }
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The id comes as a string extra, unlike the int extra read at launch.
            String orderIdText = intent.getStringExtra(NavigationUtils.EXTRA_ID);
            NotificationUtils.onNotificationReceived(context);
            Log.d("Notif  : onReceive", intent.getAction() + ": " + orderIdText);
            // Loads the broadcast's order id; orderId is left unchanged, so reject and rate still
            // use the launch id.
            if (orderIdText != null)
                presenter.loadOrder(Integer.parseInt(orderIdText));
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        presenter.start();
        App.enterScreen("OrderDetail");
        LocalBroadcastManager.getInstance(this)
                .registerReceiver(receiver, new IntentFilter("OrderDetailBroadcast"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
    }

    @OnClick(R.id.txtRegRate)
    void rate() {
        // Once an order has loaded, the whole results object is passed on. Before that, only
        // orderId and an empty string are sent.
        if (results != null)
            NavigationUtils.startActivityWithResults(context, RateServiceActivity.class, false, results);
        else
            NavigationUtils.startActivityWithId(context, RateServiceActivity.class, false, orderId, "");
    }

    @OnClick(R.id.txtRejOrder)
    void txtRejOrder() {
        // Passing this as the listener is what brings the sheet's response back to onSheetResult.
        ShowMessageSheet sheet =
                ShowMessageSheet.newInstance(strMsg, strButtonText,this);
        AppUtils.showSheet(context, sheet);
    }

    @Override
    public void onSheetResult(SimpleResponse response) {
        // Shows the server's message and then reloads, so the status and the reject button reflect
        // the change.
        Toast.makeText(context,""+response.getUser_message(),Toast.LENGTH_SHORT).show();
        presenter.loadOrder(orderId);
    }


}
