/*
 * Lists the products of an order: picture, title, count and price.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.utils.AppUtils;

/**
 * Each row shows an order detail: the product image loaded through the injected Glide
 * RequestManager, its title, its count, and its price followed by the CurrencyProvider's symbol.
 */
public class OrderProductAdapter extends RecyclerView.Adapter<OrderProductAdapter.ProductHolder> {

    private final RequestManager requestManager;
    private final CurrencyProvider currency;
    private List<OrderCreate.OrderDetail> items = new ArrayList<>();

    public OrderProductAdapter(RequestManager requestManager, CurrencyProvider currency) {
        this.requestManager = requestManager;
        this.currency = currency;
    }

    public void setItems(List<OrderCreate.OrderDetail> items) {
        // A null list is replaced by an empty one, so getItemCount and onBindViewHolder never see
        // null.
        this.items = items != null ? items : new ArrayList<>();
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ProductHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProductHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order_product, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ProductHolder holder, int position) {
        OrderCreate.OrderDetail item = items.get(position);
        // Glide loads the image asynchronously into this row's ImageView. Because the holder's
        // view is the target, a recycled row's earlier load is replaced by this one.
        requestManager.load(item.getImage()).into(holder.imgProduct);
        holder.txtProductTitle.setText(item.getTitle());
        double count = item.getCount();
        // Whole counts print without a decimal part. For example, 3.0 passes the count % 1 == 0
        // test and prints "3" through the long cast, while 2.5 fails it and prints "2.5".
        holder.txtProductCount.setText(count % 1 == 0 ? String.valueOf((long) count) : String.valueOf(count));
        // The price is turned into a string before AppUtils.formatPrice formats it, and the
        // currency symbol is added after one space.
        holder.txtProductPrice.setText(AppUtils.formatPrice(String.valueOf(item.getPrice())) + " " + currency.getSymbol());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Keeps the four views found once per inflated row, so binding does not look them up again.
     */
    static class ProductHolder extends RecyclerView.ViewHolder {
        final ImageView imgProduct;
        final TextView txtProductTitle;
        final TextView txtProductCount;
        final TextView txtProductPrice;

        ProductHolder(View itemView) {
            super(itemView);
            imgProduct = itemView.findViewById(R.id.imgProduct);
            txtProductTitle = itemView.findViewById(R.id.txtProductTitle);
            txtProductCount = itemView.findViewById(R.id.txtProductCount);
            txtProductPrice = itemView.findViewById(R.id.txtProductPrice);
        }
    }
}
