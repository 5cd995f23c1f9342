/*
 * Lists the user's orders (tracking code, status, date); a tap opens the order in
 * OrderDetailActivity.
 */
package co.brivedex.shoppingapp.features.activities.order.orderList;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderList;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The order list is fetched once, from initViews, with the loading layout visible during the
 * request; the reply fills a private adapter, and a tapped row opens the detail screen with that
 * order's id.
 */
public class OrderListActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyProvider currencyProvider;

    private RecyclerView rvOrders;
    private TextView txtOrderEmpty;
    private View layout_loading;
    /**
     * The adapter starts empty and is attached before loading, so the list stays blank until the
     * reply arrives.
     */
    private final OrderAdapter adapter = new OrderAdapter();
    /**
     * Only the single request is held here, and releaseResources disposes it.
     */
    private Disposable disposable;

    @Override
    public int getLayoutId() {
        return R.layout.activity_order_list;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectOrderList(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        rvOrders = findViewById(R.id.rvOrders);
        txtOrderEmpty = findViewById(R.id.txtOrderEmpty);
        layout_loading = findViewById(R.id.layout_loading);
        findViewById(R.id.imgBack).setOnClickListener(v -> onBackPressed());
        rvOrders.setAdapter(adapter);
        loadOrders();
    }

    private void loadOrders() {
        // Loading is shown before subscribing, and both the success path (showOrders) and the
        // error path hide it.
        layout_loading.setVisibility(View.VISIBLE);
        disposable = apiInterface.getOrderList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showOrders, error -> {
                    layout_loading.setVisibility(View.GONE);
                    SnackbarHelper.show(this, rvOrders, getString(R.string.serverErorr));
                });
    }

    private void showOrders(OrderList orderList) {
        layout_loading.setVisibility(View.GONE);
        // When success is not 1, the server's message is shown and the list and empty text stay as
        // they were.
        if (orderList.getSuccess() != 1) {
            SnackbarHelper.show(this, rvOrders, "" + orderList.getUser_message());
            return;
        }
        // Null results count as an empty list, so the empty message appears.
        List<OrderCreate.Order> orders = orderList.getResults() != null ? orderList.getResults() : new ArrayList<>();
        adapter.setItems(orders);
        txtOrderEmpty.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void openOrder(OrderCreate.Order order) {
        NavigationUtils.startActivityWithId(this, OrderDetailActivity.class, false, order.getId(), "");
    }

    @Override
    public void releaseResources() {
        if (disposable != null) {
            disposable.dispose();
        }
    }

    private class OrderAdapter extends RecyclerView.Adapter<OrderHolder> {
        private List<OrderCreate.Order> items = new ArrayList<>();

        /**
         * Swaps in the given list reference as is and redraws every row.
         */
        void setItems(List<OrderCreate.Order> items) {
            this.items = items;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public OrderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull OrderHolder holder, int position) {
            OrderCreate.Order order = items.get(position);
            // The tracking code is shown after the strPeygiri text and a space.
            holder.txtOrderCode.setText(getString(R.string.strPeygiri) + " " + order.getTracking_code());
            holder.txtOrderDate.setText(order.getCreated_at());
            if (order.getOrder_status() != null) {
                holder.txtOrderState.setText(order.getOrder_status().getTitle());
                // Only a non-empty colour string is passed to Color.parseColor, which throws
                // IllegalArgumentException for text it cannot parse.
                if (order.getOrder_status().getColor() != null && !order.getOrder_status().getColor().equals("")) {
                    holder.txtOrderState.setTextColor(Color.parseColor(order.getOrder_status().getColor()));
                }
            }
            // The listener is set again on every bind, so a recycled row opens the order it
            // currently shows.
            holder.itemView.setOnClickListener(v -> openOrder(order));
        }

        @Override
        public int getItemCount() {
            return items.size();
        }
    }

    /**
     * The holder looks up the three text views once, so binding a row needs no further lookups.
     */
    private static class OrderHolder extends RecyclerView.ViewHolder {
        final TextView txtOrderCode;
        final TextView txtOrderState;
        final TextView txtOrderDate;

        OrderHolder(View itemView) {
            super(itemView);
            txtOrderCode = itemView.findViewById(R.id.txtOrderCode);
            txtOrderState = itemView.findViewById(R.id.txtOrderState);
            txtOrderDate = itemView.findViewById(R.id.txtOrderDate);
        }
    }
}
