/*
 * Shows a list of products as cards and keeps each card's cart count in step with a local cart
 * table. The adapter holds its own copy of the product list, which appendProducts, setProducts and
 * updateProducts replace or edit while sending RecyclerView notifications for the rows they touch.
 * Every row is a ContactViewSelectHolder. On bind, the holder reads the product's count from the
 * cart DAO, fills in prices, units and stock state, and wires up the buttons. Plus, minus and
 * basket taps change the Products object in place, write the new count to the cart DAO and refresh
 * the app-wide cart counter, while favourite and row taps go to the AdapterCallback.
 */
package co.brivedex.shoppingapp.adapter;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.text.Html;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.rasooli.R;

import com.bumptech.glide.RequestManager;
import com.wang.avi.AVLoadingIndicatorView;

import java.util.ArrayList;
import java.util.List;

public class ProductAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set through setCallback. Each holder copies this reference when it is created, so holders
     * made before a later setCallback call keep the earlier value.
     */
    private ProductAdapter.AdapterCallback callback;
    private RequestManager requestManager;
    /**
     * Once set, this is always a private ArrayList copy. It stays null until the first setProducts
     * or appendProducts call, and getItemCount reports zero rows while it is null.
     */
    private List<Products> products;
    /**
     * The row whose favourite request is running, or NO_POSITION. setItemLoading refreshes that
     * row, and only that row shows the spinner instead of the favourite icon.
     */
    private int loadingPosition = RecyclerView.NO_POSITION;
    private CurrencyProvider settings;
    private AppDatabase database;


    public ProductAdapter(RequestManager requestManager, CurrencyProvider settings, AppDatabase database) {
        try {
            this.requestManager = requestManager;
            this.settings = settings;
            this.database = database;
        } catch (ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * i must lie between 0 and the current size, or List.add throws IndexOutOfBoundsException.
     * Only that single slot is announced as inserted.
     */
    private void addItem(int i, Products product) {
        products.add(i, product);
        notifyItemInserted(i);
    }

    /**
     * Walks the new list in order and inserts each item that has no equal in the current list, at
     * the index it holds in the new list. Membership is decided by Products.equals. When the new
     * list has no duplicates and removeMissingItems has already run, every earlier index is
     * filled, so i is a valid insert position.
     */
    private void addMissingItems(List<Products> itemList) {
        int totalItemCount = itemList.size();

        for (int i = 0; i < totalItemCount; i++) {
            Products item = itemList.get(i);

            if (!products.contains(item)) {
                addItem(i, item);
            }
        }
    }

    /**
     * Runs from the last index down, moving each item from its current index to its index in the
     * new list. Items not found (-1) or already in place are skipped. Because every position after
     * i already holds its final item, each later move stays within the front of the list and never
     * disturbs the settled tail.
     */
    private void reorderItems(List<Products> itemList) {
        for (int i = itemList.size() - 1; i >= 0; i--) {
            Products item = itemList.get(i);

            int fromPosition = products.indexOf(item);

            if (fromPosition >= 0 && fromPosition != i) {
                moveItem(fromPosition, i);
            }
        }
    }

    /**
     * Removes, from the back, every current item with no equal in the new list. Going backwards
     * means each removal only shifts items that were already checked. Does nothing while the list
     * is null.
     */
    private void removeMissingItems(List<Products> itemList) {
        if (products != null)
            for (int i = products.size() - 1; i >= 0; i--) {
                Products item = products.get(i);

                if (!itemList.contains(item)) {
                    removeItem(i);
                }
            }
    }

    /**
     * Removing before re-adding makes toPosition the item's index after the move, which is what
     * notifyItemMoved expects.
     */
    private void moveItem(int fromPosition, int toPosition) {
        final Products item = products.remove(fromPosition);

        products.add(toPosition, item);
        notifyItemMoved(fromPosition, toPosition);
    }

    private void removeItem(int position) {
        products.remove(position);

        notifyItemRemoved(position);
    }


    /**
     * The current list is copied first. new ArrayList<>(null) throws NullPointerException, and the
     * catch turns that into an empty starting list. With rows already present, only the new range
     * is announced: 10 existing rows plus 5 new ones gives notifyItemRangeInserted(10, 5). An
     * empty start triggers a full refresh instead.
     */
    public void appendProducts(List<Products> proData) {
        try {
            products = new ArrayList<>(products);
        } catch (Exception e) {
            products = new ArrayList<>();
        }

        if (products.size() > 0) {
            int lastItemReference = products.size();
            products.addAll(proData);
            notifyItemRangeInserted(lastItemReference, proData.size());
        } else {
            products.addAll(proData);
            notifyDataSetChanged();
        }
    }


    // Brings the current list in line with the new one using per-item notifications.
    public void updateProducts(List<Products> proData) {
        // Order matters. Removals first leave only surviving items, insertions then place new
        // items at their target indexes, and moves fix the rest. For current [A, B, C] and new [C,
        // A, D]: B is removed giving [A, C], D is inserted at 2 giving [A, C, D], then A moves
        // from 0 to 1 giving [C, A, D].
        removeMissingItems(proData);
        addMissingItems(proData);
        reorderItems(proData);
    }

    /**
     * favorite is the new favourite status of the product in row pos; it is stored on that
     * product, which bind reads for the favourite icon, and only row pos is refreshed.
     */
    public void setFavorite(int favorite, int pos) {
        if (pos >= 0 && pos < products.size()) products.get(pos).setIs_bookmarked(favorite);
        notifyItemChanged(pos);
    }

    /**
     * Keeps its own copy, so later edits to the caller's list do not reach the adapter without a
     * notification. A null argument makes the copy throw and leaves an empty list. Always
     * refreshes every row.
     */
    public void setProducts(List<Products> products) {
        try {
            this.products = new ArrayList<>(products);
        } catch (Exception e) {
            this.products = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    public void setCallback(ProductAdapter.AdapterCallback callback) {
        this.callback = callback;
    }


    public void setItemLoading(boolean loading, int pos) {
        this.loadingPosition = loading ? pos : RecyclerView.NO_POSITION;
        notifyItemChanged(pos);
    }

    /**
     * Marks the product at position and refreshes that row. On an empty list, or for a row that
     * has no position any more (NO_POSITION), there is nothing to mark, so it only refreshes
     * everything.
     */
    public void setItemSelected(int position, boolean isSelected) {
        if (products.size() > 0 && position != RecyclerView.NO_POSITION) {
            products.get(position).setSelected(isSelected);
            notifyItemChanged(position);
        } else {
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemCount() {
        return products == null ? 0 : products.size();
    }

    @Override
    public long getItemId(int i) {
        // The id is the product's hashCode, so two equal products produce the same id.
        return products.get(i).hashCode();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row uses one layout, and onCreateViewHolder only builds a holder for type 1.
        return 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof ContactViewSelectHolder) ((ContactViewSelectHolder) holder).bind(products.get(i));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == 1) {
            // The adapter's current callback is captured by the holder here, at creation time.
            return new ContactViewSelectHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_selected, parent, false), callback);

        }
        return null;
    }


    /**
     * onFavoriteRequested receives the row's adapter position. onProductSelected fires for both
     * available and unavailable rows.
     */
    public interface AdapterCallback {
        void onFavoriteRequested(Products products, int pos);

        void onProductSelected(Products products);
    }

    /**
     * Declared as an inner class so it can read the adapter's requestManager, database, settings,
     * and loadingPosition, and call setItemSelected.
     */
    public class ContactViewSelectHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgLogo)
        ImageView imgLogo;

        @BindView(R.id.txtTitle)
        TextView txtTitle;

        @BindView(R.id.txtDesc)
        TextView txtDesc;

        @BindView(R.id.txtNewPrice)
        TextView txtNewPrice;

        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;

        @BindView(R.id.txtPercent)
        TextView txtPercent;

        @BindView(R.id.txtCountUnit)
        TextView txtCountUnit;

        @BindView(R.id.txtboxPrice)
        TextView txtboxPrice;

        @BindView(R.id.txtCount_in_box)
        TextView txtCount_in_box;

        @BindView(R.id.txtMsg)
        TextView txtMsg;

        @BindView(R.id.txtUnit)
        TextView txtUnit;

        @BindView(R.id.txtCountBasket)
        TextView txtCountBasket;

        @BindView(R.id.edtCnts)
        EditText edtCnts;

        @BindView(R.id.imgMinus)
        ImageView imgMinus;

        @BindView(R.id.imgPluse)
        ImageView imgPluse;

        @BindView(R.id.imgBasket)
        ImageView imgBasket;

        @BindView(R.id.imgFAV)
        ImageView imgFAV;

        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;

        @BindView(R.id.layout)
        ConstraintLayout layout;

        @BindView(R.id.Loading)
        AVLoadingIndicatorView Loading;

        /**
         * The colour and the strings below are filled once from resources when the holder is
         * created.
         */
        @BindColor(R.color.redCount)
        int colorEmptyPrdct;

        @BindString(R.string.countUnit)
        String strCntUnit;

        @BindString(R.string.boxPrice)
        String strBoxPrice;

        @BindString(R.string.count_in_box)
        String strCount_in_box;

        @BindString(R.string.emptyProduct)
        String emptyProduct;

        private final ProductAdapter.AdapterCallback callback;

        ContactViewSelectHolder(View itemView, final ProductAdapter.AdapterCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;

        }

        private void onFavoriteClick(Products products, View view) {
            callback.onFavoriteRequested(products, getAdapterPosition());
        }

        private void onBasketClick(Products products, View view) {
            addMinOrder(products);
        }

        private void onPlusClick(Products products, View view) {
            increaseCount(products);
        }

        /**
         * The count never goes below 0. The new count is written to the cart table first. When it
         * reaches 0, the row's selected flag is cleared through setItemSelected and the cart row is
         * deleted.
         */
        private void onMinusClick(Products products, View view) {
            products.setCount(products.getCount() <= 0 ? 0 : products.getCount() - 1);

            edtCnts.setText((int) Math.round(products.getCount()) + "");
            database.getDatabase(App.getContext()).cartDao().updateCount(products.getId(), products.getCount());

            if (products.getCount() == 0) {
                setItemSelected(getAdapterPosition(), false);
                database.getDatabase(App.getContext()).cartDao().delete(products.getId());
            }
        }

        private void onUnavailableClick(Products products, View view) {
            callback.onProductSelected(products);
        }

        private void onAvailableClick(Products products, View view) {
            callback.onProductSelected(products);
        }

        /**
         * Runs on every bind, including after recycling, so each view's state is set explicitly.
         * The count is reloaded from the cart DAO instead of being taken from the Products object.
         * The listeners capture this products instance, so taps change the same object the row
         * shows.
         */
        @SuppressLint("SetTextI18n")
        void bind(final Products products) {

            // OR-ing keeps the view's other paint flags, and setting strike-through again on a
            // rebind changes nothing because the bit is already on.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            txtTitle.setText(products.getName());
            txtDesc.setText(products.getBrief_description());
            txtDesc.setVisibility(products.getBrief_description() == null || products.getBrief_description().equals("") ? View.GONE : View.VISIBLE);

            requestManager.load(products.getCover()).into(imgLogo);
            // The cart table, not the incoming product data, decides the count that is shown and
            // that the buttons below start from.
            products.setCount(database.getDatabase(App.getContext()).cartDao().getCount(products.getId()));

            imgFAV.setOnClickListener(v -> onFavoriteClick(products, v));

            if (loadingPosition != RecyclerView.NO_POSITION && getLayoutPosition() == loadingPosition) {
                Loading.setVisibility(View.VISIBLE);
                imgFAV.setVisibility(View.INVISIBLE);
            } else {
                Loading.setVisibility(View.GONE);
                imgFAV.setVisibility(View.VISIBLE);
            }

            imgFAV.setImageResource(products.getIs_bookmarked() == AppConstants.BOOKMARKED ? R.drawable.ic_favorite_select : R.drawable.ic_favorite);

            // All of the unit, box-price, count-in-box and volume-discount views below are set
            // inside this block; without a unit they are emptied or hidden.
            if (products.getCount_unit() != null) {

                String unit = " <font color='#404042'><big><b>" + products.getCount_unit().getTitle() + "</b></big></font>";

                txtUnit.setText(strBoxPrice + " هر " + products.getCount_unit().getTitle());

                // A box price needs a box unit, a full price, and a box price that is neither null
                // nor the string "0". The count-in-box line is only considered in this case.
                if (products.getBox_count_unit() != null && products.getFull_price() != null && products.getFull_price().getBox_price() != null && !products.getFull_price().getBox_price().equals("0")) {
                    String price = " <font color='#404042'><big><b>" + AppUtils.formatPrice(products.getFull_price().getBox_price()) + " " + settings.getSymbol() + "</b></big></font>";
                    txtboxPrice.setText(Html.fromHtml(strBoxPrice + " " + products.getBox_count_unit().getTitle() + "  : " + price));
                    txtboxPrice.setVisibility(View.VISIBLE);

                    if (products.getCount_in_box() > 0) {
                        String count_in_box = " <font color='#404042'><big><b>" + products.getCount_in_box() + "</b></big></font>";
                        txtCount_in_box.setVisibility(View.VISIBLE);
                        txtCount_in_box.setText(Html.fromHtml(strCount_in_box + " " + products.getBox_count_unit().getTitle() + "  : " + count_in_box + " " + unit));
                    } else {
                        txtCount_in_box.setVisibility(View.GONE);
                    }
                } else {
                    txtboxPrice.setVisibility(View.GONE);
                    txtCount_in_box.setVisibility(View.GONE);
                }

                // Both "0" and "0.00" count as no threshold. The message fills voltrOffPrice with
                // the threshold, the unit markup and the percent, in that order.
                if (products.getVolumetric_discount_threshold() != null && !products.getVolumetric_discount_threshold().equals("0") && !products.getVolumetric_discount_threshold().equals("0.00")) {
                    String strThreshold = " <font color='#404042'><big><b>" + products.getVolumetric_discount_threshold() + "</b></big></font>";
                    String strPercent = " <font color='#404042'><big><b>" + products.getVolumetric_discount_percent() + "</b></big></font>";
                    String msg = String.format(App.getContext().getString(R.string.voltrOffPrice), strThreshold, unit, strPercent);
                    txtMsg.setText(Html.fromHtml(msg));
                    txtMsg.setVisibility(View.VISIBLE);
                } else {
                    txtMsg.setVisibility(View.GONE);
                }


            } else {
                txtUnit.setText("");
                txtboxPrice.setVisibility(View.GONE);
                txtCount_in_box.setVisibility(View.GONE);
                txtMsg.setVisibility(View.GONE);
            }


            if (products.getFull_price() != null) {
                // Prices are strings, so equality and the "0" checks compare text. The old price
                // shows only when the sale price and the discounted price differ as strings, and a
                // discounted price of "0" hides the new price.
                txtOldPrice.setVisibility(!products.getFull_price().getSale_price().equals(products.getFull_price().getSale_price_with_discount()) ? View.VISIBLE : View.GONE);
                txtOldPrice.setText(AppUtils.formatPrice(products.getFull_price().getSale_price()) + " ");
                txtNewPrice.setText(AppUtils.formatPrice(products.getFull_price().getSale_price_with_discount()) + " " + settings.getSymbol());
                txtNewPrice.setVisibility(products.getFull_price().getSale_price_with_discount().equals("0") ? View.GONE : View.VISIBLE);

                String priceOff = "<big><b>" + products.getFull_price().getDiscount_percent() + "%" + "</b></big>";

                txtPercent.setText(Html.fromHtml(priceOff));
                txtPercent.setVisibility(products.getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
            }


            // The field only displays the count. It is disabled and cannot take focus, so the
            // count changes only through the plus, minus and basket buttons.
            edtCnts.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtCnts.setEnabled(false);
            edtCnts.setClickable(false);
            edtCnts.setFocusable(false);

            edtCnts.setText((int) Math.round(products.getCount()) + "");


            // Updates the global cart badge with the number of rows in the cart table, not with
            // the sum of their counts.
            App.getBasketCounter().setCount(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");


            imgBasket.setOnClickListener(v -> {

                onBasketClick(products, v);

            });

            imgPluse.setOnClickListener(v -> {
                onPlusClick(products, v);
            });

            imgMinus.setOnClickListener(v -> {
                onMinusClick(products, v);
            });

            // The count controls appear only once the product has a count. Products with side
            // features hide plus and minus.
            layoutCount.setVisibility(products.getCount() == 0 ? View.GONE : View.VISIBLE);
            imgMinus.setVisibility(products.getSideFeatures() != null && products.getSideFeatures().size() > 0 ? View.GONE : View.VISIBLE);
            imgPluse.setVisibility(products.getSideFeatures() != null && products.getSideFeatures().size() > 0 ? View.GONE : View.VISIBLE);


            // existing_number is a string read with Integer.parseInt, so a non-numeric value
            // throws NumberFormatException. Below 1, the row is dimmed to half opacity, the basket
            // is hidden, the empty-stock text is shown, and a tap still reaches onProductSelected.
            if (products.getExisting_number() != null && Integer.parseInt(products.getExisting_number()) < 1) {
                imgBasket.setVisibility(View.INVISIBLE);
                txtCountBasket.setVisibility(View.VISIBLE);
                txtCountBasket.setText(emptyProduct);
                txtCountBasket.setTextColor(colorEmptyPrdct);
                layout.setAlpha(.5f);
                itemView.setOnClickListener(v -> onUnavailableClick(products, v));

            } else {
                txtCountBasket.setVisibility(View.GONE);
                layout.setAlpha(1f);
                imgBasket.setVisibility(products.getCount() > 0 ? View.GONE : View.VISIBLE);
                if (products.getFull_price() != null && products.getFull_price().getSale_price_with_discount().equals("0")) imgBasket.setVisibility(View.GONE);
                if (products.getSideFeatures() != null && products.getSideFeatures().size() > 0) imgBasket.setVisibility(View.GONE);
                itemView.setOnClickListener(v -> onAvailableClick(products, v));
            }

        }

        /**
         * A negative existing_number skips both the maximum-order and stock checks. Otherwise a
         * maximum of 0 means no maximum, and a null existing_number skips the stock check. Going
         * from 0 to 1 also swaps the basket icon for the count controls. Each change is written
         * through cartDao().insert with the full new count, and the badge is refreshed on every path.
         */
        void increaseCount(Products products) {
            if (products.getExisting_number() != null && Integer.parseInt(products.getExisting_number()) < 0) {

                if (products.getCount() == 0) {
                    products.setCount(products.getCount() + 1);
                    edtCnts.setText((int) Math.round(products.getCount()) + "");
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(products.getId(), products.getCount(), products.getSideFeatures()));
                    imgBasket.setVisibility(View.GONE);
                    layoutCount.setVisibility(View.VISIBLE);
                } else {
                    products.setCount(products.getCount() + 1);

                    edtCnts.setText((int) Math.round(products.getCount()) + "");
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(products.getId(), products.getCount(), products.getSideFeatures()));
                }


            } else {

                if (products.getMaximum_order_no() != 0 && products.getCount() >= products.getMaximum_order_no()) {
                    Toast.makeText(App.getContext(), App.getContext().getResources().getString(R.string.cantCountMore) + "", Toast.LENGTH_SHORT).show();
                } else if (products.getExisting_number() == null || products.getCount() <= Integer.parseInt(products.getExisting_number())) {

                    if (products.getCount() == 0) {
                        products.setCount(products.getCount() + 1);
                        edtCnts.setText((int) Math.round(products.getCount()) + "");
                        database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(products.getId(), products.getCount(), products.getSideFeatures()));
                        imgBasket.setVisibility(View.GONE);
                        layoutCount.setVisibility(View.VISIBLE);
                    } else {
                        products.setCount(products.getCount() + 1);

                        // Example with existing_number "3": a count of 2 passes the check above,
                        // becomes 3 and is saved. A count of 3 also passes, becomes 4, exceeds
                        // stock, is set back to 3, and only the toast appears.
                        if (products.getExisting_number() != null && products.getCount() > Integer.parseInt(products.getExisting_number())) {
                            products.setCount(products.getCount() - 1);
                            Toast.makeText(App.getContext(), App.getContext().getResources().getString(R.string.cantCountMore) + "", Toast.LENGTH_SHORT).show();
                        } else {
                            edtCnts.setText((int) Math.round(products.getCount()) + "");
                            database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(products.getId(), products.getCount(), products.getSideFeatures()));
                        }

                    }
                }

            }
            App.getBasketCounter().setCount(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");

        }


        // Adds the product with at least its minimum order count, otherwise increments by one.
        void addMinOrder(Products products) {

            // Example: a minimum of 5 with a count of 0 jumps straight to 5 and saves it, without
            // the maximum and stock checks of increaseCount. Once the count reaches the minimum,
            // or when no minimum is set, each tap adds one through increaseCount.
            if (products.getMinOrderNo() > 0 && products.getMinOrderNo() > products.getCount()) {
                products.setCount(products.getMinOrderNo());

                edtCnts.setText((int) Math.round(products.getCount()) + "");
                database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(products.getId(), products.getCount(), products.getSideFeatures()));
                imgBasket.setVisibility(View.GONE);
                layoutCount.setVisibility(View.VISIBLE);
                App.getBasketCounter().setCount(database.getDatabase(App.getContext()).cartDao().getAll().size() + "");
            } else {
                increaseCount(products);
            }

        }


    }
}
