/*
 * Shows cart items in a RecyclerView and lets each row change the product's quantity, with every
 * row using one of two layouts picked by an edit-mode flag. Callers fill the list with setItems or
 * addItems, empty it with clearItems, and switch layouts with setEditMode, which rebuilds every
 * row. Row holders read and write quantities through the cart DAO of the AppDatabase passed in,
 * and set the global basket counter from the number of cart rows. Most quantity changes are
 * reported through the AdapterCallback, which must be set with setCallback before holders are
 * created, because each holder keeps the callback it was given.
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

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.ButterKnife;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.CartItem;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.rasooli.R;

import com.bumptech.glide.RequestManager;

import java.util.ArrayList;
import java.util.List;

public class BasketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    /**
     * Null until setItems or addItems runs, and getItemCount treats null as empty. setItems and
     * addItems always build a new ArrayList, so the caller's list is never changed by the adapter.
     */
    private List<CartItem> items;
    /**
     * Given by the constructor and used by both holders' bind, which pass it the product's cover
     * and the row's logo ImageView.
     */
    private RequestManager glide;
    private AdapterCallback callback;
    private CurrencyProvider currencyProvider;
    /**
     * Holders never use this reference directly as a DAO; every read and write goes through
     * getDatabase(App.getContext()).cartDao().
     */
    private AppDatabase database;

    /**
     * Starts false; the flag sets the view type for every position at once, not for each row.
     */
    private boolean editMode;

    /**
     * Starts false; when true, the edit rows show their check boxes, so rows can be ticked for
     * deletion.
     */
    private boolean selectable;

    /**
     * Only the shared collaborators are stored here; the list and the callback stay unset until
     * setItems/addItems and setCallback run.
     */
    public BasketAdapter(RequestManager glide, CurrencyProvider currencyProvider, AppDatabase appDatabase) {
        try {
            this.glide = glide;
            this.currencyProvider = currencyProvider;
            this.database = appDatabase;
        } catch (final ClassCastException e) {
            throw new ClassCastException("Activity must implement AdapterCallback.");
        }
    }

    /**
     * Append the next page's data into the adapter.
     *
     * @param items The next page's data.
     */
    public void addItems(List<CartItem> items) {

        // Copying a null list makes the ArrayList constructor throw, so the first call starts from
        // an empty list instead. The argument itself must be non-null, because size and addAll are
        // called on it.
        try {
            this.items = new ArrayList<CartItem>(this.items);
        } catch (Exception e) {
            this.items = new ArrayList<CartItem>();
        }

        // When rows already exist, only the new range is announced: the start is the old size
        // and the length is the added count. For example, 5 existing items plus 3 new ones gives
        // notifyItemRangeInserted(5, 3). When the list is empty, a full refresh is used instead.
        if (this.items.size() > 0) {
            int index = this.items.size();
            this.items.addAll(items);
            notifyItemRangeInserted(index, items.size());
        } else {
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Clear the total data to start over.
     */
    public void clearItems() {
        // The list is cleared in place, so the adapter keeps the same list object; a null list is
        // skipped, but the refresh still runs.
        if (items != null) {
            items.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Set the chunk of data.
     *
     * @param items The items to set.
     */
    public void setItems(List<CartItem> items) {
        // A null argument makes the copy throw, which leaves an empty list; because the caller's
        // list is copied, later changes to it are not seen here.
        try {
            this.items = new ArrayList<CartItem>(items);
        } catch (Exception e) {
            this.items = new ArrayList<CartItem>();
        }
        notifyDataSetChanged();
    }

    public void setCallback(BasketAdapter.AdapterCallback callback) {
        this.callback = callback;
    }

    /**
     * The list must already be set (it must not be null). When it holds items, position must be in
     * range: the product's selected flag is set and that row is refreshed. An empty list, or a
     * row that has no position any more (NO_POSITION), only triggers a full refresh.
     */
    public void setItemSelected(int position, boolean selected) {
        if (items.size() > 0 && position != RecyclerView.NO_POSITION) {

            items.get(position).getProduct().setSelected(selected);
            notifyItemChanged(position);

        } else {
            notifyDataSetChanged();
        }
    }

    /**
     * Every row's view type changes, so a full refresh is needed for RecyclerView to create
     * holders with the other layout.
     */
    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
        notifyDataSetChanged();
    }

    /**
     * Shows or hides the edit rows' check boxes; every row is bound again to pick it up.
     */
    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * The id is derived from the CartItem's hashCode, so two equal items at different positions
     * give the same id.
     */
    @Override
    public long getItemId(int position) {
        return items.get(position).hashCode();
    }

    /**
     * Returns ViewType.ITEM_EDIT in edit mode and ViewType.ITEM otherwise, the same for all
     * positions.
     */
    @Override
    public int getItemViewType(int position) {
        return editMode ? ViewType.ITEM_EDIT : ViewType.ITEM;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The holder's class decides how to bind, not the view type, and both holder kinds receive
        // the CartItem at this position.
        if (holder instanceof BasketAdapter.ContactViewSelectHolder) {
            ((BasketAdapter.ContactViewSelectHolder) holder).bind(items.get(position));
        } else if (holder instanceof BasketAdapter.ContactViewEditHolder) {
            ((BasketAdapter.ContactViewEditHolder) holder).bind(items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 2 inflates item_product_checked into an edit holder, and type 1 inflates
        // item_product_selected into a select holder. Each holder copies the callback as it is at
        // this moment, so calling setCallback later does not reach holders that already exist.
        switch (viewType) {


            case ViewType.ITEM_EDIT: {

                ContactViewEditHolder holder;

                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_checked, parent, false);
                holder = new BasketAdapter.ContactViewEditHolder(v, callback);

                return holder;
            }

            case ViewType.ITEM: {

                ContactViewSelectHolder holder;

                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_product_selected, parent, false);
                holder = new BasketAdapter.ContactViewSelectHolder(v, callback);

                return holder;
            }

        }
        return null;
    }

    /**
     * Receives the Products whose quantity a row changed, after the cart DAO has been written.
     */
    public interface AdapterCallback {
        void onCountChanged(Products products);
    }

    /**
     * The row types that getItemViewType returns and onCreateViewHolder builds.
     */
    interface ViewType {
        int ITEM = 1;
        int ITEM_EDIT = 2;
    }

    /**
     * Row used outside edit mode. It shows the product's details, prices and unit lines, and
     * offers basket, plus and minus buttons that change the stored quantity.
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
        @BindView(R.id.imgFAV)
        ImageView imgFAV;
        @BindView(R.id.edtCnts)
        EditText edtCnts;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.imgBasket)
        ImageView imgBasket;
        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;
        @BindView(R.id.txtCountUnit)
        TextView txtCountUnit;

        @BindView(R.id.txtboxPrice)
        TextView txtboxPrice;


        /**
         * Filled from resources by the ButterKnife binding; strBoxPrice starts both the unit line
         * and the box-price line.
         */
        @BindString(R.string.countUnit)
        String strCntUnit;
        @BindString(R.string.boxPrice)
        String strBoxPrice;
        @BindString(R.string.count_in_box)
        String strCount_in_box;

        @BindView(R.id.txtCount_in_box)
        TextView txtCount_in_box;

        @BindView(R.id.txtMsg)
        TextView txtMsg;

        @BindView(R.id.txtUnit)
        TextView txtUnit;

        private final AdapterCallback callback;


        ContactViewSelectHolder(View itemView, AdapterCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        /**
         * Fills the row from the item's product. It first reloads the product's quantity from the
         * cart DAO, so the row shows the stored count rather than the one the CartItem carried in.
         */
        @SuppressLint("SetTextI18n")
        void bind(CartItem item) {
            imgFAV.setVisibility(View.GONE);
            // OR-ing in the strike-through flag keeps the view's other paint flags, and setting it
            // again on a recycled view leaves it unchanged.
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            txtTitle.setText(item.getProduct().getName());
            txtDesc.setText(item.getProduct().getBrief_description());
            // The description is hidden when it is null or an empty string.
            txtDesc.setVisibility((item.getProduct().getBrief_description() != null && !item.getProduct().getBrief_description().equals("")) ? View.VISIBLE : View.GONE);

            glide.load(item.getProduct().getCover()).into(imgLogo);

            // The count is looked up by product id on every bind and overwrites the in-memory
            // value; the visibility checks and the edit field below depend on it.
            item.getProduct().setCount(database.getDatabase(App.getContext()).cartDao().getCount(item.getProduct().getId()));

            // The unit title, wrapped as bold HTML in unit, is reused later in the count-in-box
            // line and in the volume-discount message.
            if (item.getProduct().getCount_unit() != null) {
                String unit = " <font color='#404042'><big><b>" + item.getProduct().getCount_unit().getTitle() + "</b></big></font>";
                txtUnit.setText(strBoxPrice + " هر " + item.getProduct().getCount_unit().getTitle());
                // The box-price line appears only when there is a box unit, a full price and a box
                // price that is not the string "0"; for example, a box price of "0" hides the
                // line.
                if (item.getProduct().getBox_count_unit() != null && item.getProduct().getFull_price() != null && item.getProduct().getFull_price().getBox_price() != null && !item.getProduct().getFull_price().getBox_price().equals("0")) {


                    String strBoxPriceCurrency = " <font color='#404042'><big><b>" + AppUtils.formatPrice(item.getProduct().getFull_price().getBox_price()) + " " + currencyProvider.getSymbol() + "</b></big></font>";
                    txtboxPrice.setText(Html.fromHtml(strBoxPrice + " " + item.getProduct().getBox_count_unit().getTitle() + "  : " + strBoxPriceCurrency));

                    txtboxPrice.setVisibility(View.VISIBLE);


                    // The count-in-box line appears only for a positive count and joins the box
                    // unit title, the count and the unit title.
                    if (item.getProduct().getCount_in_box() > 0) {

                        String count = " <font color='#404042'><big><b>" + item.getProduct().getCount_in_box() + "</b></big></font>";

                        txtCount_in_box.setVisibility(View.VISIBLE);
                        txtCount_in_box.setText(Html.fromHtml(strCount_in_box + " " + item.getProduct().getBox_count_unit().getTitle() + "  : " + count + " " + unit));

                    } else {
                        txtCount_in_box.setVisibility(View.GONE);
                    }

                } else {
                    txtboxPrice.setVisibility(View.GONE);
                    txtCount_in_box.setVisibility(View.GONE);
                }

                // The discount message appears unless the threshold is null, "0" or "0.00". The
                // voltrOffPrice format receives its three arguments in this order: threshold,
                // unit, percent.
                if (item.getProduct().getVolumetric_discount_threshold() != null && (!item.getProduct().getVolumetric_discount_threshold().equals("0")) && (!item.getProduct().getVolumetric_discount_threshold().equals("0.00"))) {

                    String strThreshold = " <font color='#404042'><big><b>" + item.getProduct().getVolumetric_discount_threshold() + "</b></big></font>";
                    String strPercent = " <font color='#404042'><big><b>" + item.getProduct().getVolumetric_discount_percent() + "</b></big></font>";

                    String msgs = String.format(App.getContext().getString(R.string.voltrOffPrice), strThreshold, unit, strPercent);
                    txtMsg.setText(Html.fromHtml(msgs));
                    txtMsg.setVisibility(View.VISIBLE);


                } else {
                    txtMsg.setVisibility(View.GONE);
                }
            } else {
                // Without a unit, none of a recycled row's unit, box or discount lines stay.
                txtUnit.setText("");
                txtboxPrice.setVisibility(View.GONE);
                txtCount_in_box.setVisibility(View.GONE);
                txtMsg.setVisibility(View.GONE);
            }

            // The old price turns INVISIBLE (it still takes space) when the sale price equals the
            // discounted price; the new price does the same when the discounted price is "0", and
            // the percent badge becomes GONE at "0".
            if (item.getProduct().getFull_price() != null) {
                txtOldPrice.setVisibility(item.getProduct().getFull_price().getSale_price().equals(item.getProduct().getFull_price().getSale_price_with_discount()) ? View.INVISIBLE : View.VISIBLE);

                txtOldPrice.setText(AppUtils.formatPrice(item.getProduct().getFull_price().getSale_price()) + " " + currencyProvider.getSymbol());
                txtNewPrice.setText(AppUtils.formatPrice(item.getProduct().getFull_price().getSale_price_with_discount()) + " " + currencyProvider.getSymbol());

                txtNewPrice.setVisibility(item.getProduct().getFull_price().getSale_price_with_discount().equals("0") ? View.INVISIBLE : View.VISIBLE);


                String priceOff = "<big><b>" + item.getProduct().getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(priceOff));
                txtPercent.setVisibility(item.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
            }


            // The quantity field only displays a value; quantities change only through the
            // buttons. The double is rounded for display, so 2.0 shows as 2.
            edtCnts.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtCnts.setEnabled(false);
            edtCnts.setClickable(false);
            edtCnts.setFocusable(false);
            edtCnts.setText("" + (int) Math.round(item.getProduct().getCount()));

            imgBasket.setVisibility(item.getProduct().getCount() > 0 ? View.GONE : View.VISIBLE);
            // The count controls are hidden only when the stored quantity is exactly 0.
            layoutCount.setVisibility(item.getProduct().getCount() == 0 ? View.GONE : View.VISIBLE);
            if (item.getProduct().getFull_price() != null && item.getProduct().getFull_price().getSale_price_with_discount().equals("0")) imgBasket.setVisibility(View.GONE);


            // The basket counter is the number of cart rows, not the sum of their quantities, and
            // this DAO query runs on every bind.
            App.getBasketCounter().setCount("" + database.getDatabase(App.getContext()).cartDao().getAll().size());


            // Listeners are attached again on every bind so that they capture this item and not
            // the one a recycled view showed before.
            imgBasket.setOnClickListener(view -> onBasketClicked(item, view));
            imgPluse.setOnClickListener(view -> onPlusClicked(item, view));
            imgMinus.setOnClickListener(view -> onMinusClicked(item, view));
            // Products with side features get no plus, minus or basket button in this row.
            imgMinus.setVisibility(item.getProduct().getSideFeatures() != null && item.getProduct().getSideFeatures().size() > 0 ? View.GONE : View.VISIBLE);
            imgPluse.setVisibility(item.getProduct().getSideFeatures() != null && item.getProduct().getSideFeatures().size() > 0 ? View.GONE : View.VISIBLE);
            if (item.getProduct().getSideFeatures() != null && item.getProduct().getSideFeatures().size() > 0) imgBasket.setVisibility(View.GONE);

            // tapping the whole row adds the product as well
            itemView.setOnClickListener(view -> onAddClicked(item, view));

        }

        private void onBasketClicked(CartItem item, View view) {
            addMinOrder(item.getProduct());

        }

        private void onPlusClicked(CartItem item, View view) {
            increaseCount(item.getProduct());

        }

        /**
         * Lowers the quantity by one but never below 0, then saves it. At 0, it passes the row position to
         * setItemSelected to clear the selected flag and deletes the cart row, so 1 becomes 0 and
         * the row is removed, while 0 stays 0.
         */
        private void onMinusClicked(CartItem item, View view) {


            item.getProduct().setCount(item.getProduct().getCount() <= 0 ? 0 : item.getProduct().getCount() - 1);
            edtCnts.setText("" + (int) Math.round(item.getProduct().getCount()));

            database.getDatabase(App.getContext()).cartDao().updateCount(item.getProduct().getId(), item.getProduct().getCount());

            if (item.getProduct().getCount() == 0) {
                setItemSelected(getAdapterPosition(), false);
                database.getDatabase(App.getContext()).cartDao().delete(item.getProduct().getId());
            }

            App.getBasketCounter().setCount("" + database.getDatabase(App.getContext()).cartDao().getAll().size());
            callback.onCountChanged(item.getProduct());
        }

        private void onAddClicked(CartItem item, View view) {
            addMinOrder(item.getProduct());
        }


        /**
         * When the minimum order is above the current quantity, the quantity jumps straight to the
         * minimum: a minimum of 3 with a count of 0 gives 3, a cart insert and visible count
         * controls. Otherwise the call acts like one press of plus.
         */
        private void addMinOrder(Products item) {
            if (item.getMinOrderNo() > 0 && item.getMinOrderNo() > item.getCount()) {
                item.setCount(item.getMinOrderNo());
                edtCnts.setText("" + (int) Math.round(item.getCount()));
                database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                imgBasket.setVisibility(View.GONE);
                layoutCount.setVisibility(View.VISIBLE);

                callback.onCountChanged(item);
            } else {
                increaseCount(item);
            }
        }

        /**
         * A negative existing number means there is no stock limit, and the count always rises by
         * one. Otherwise a nonzero maximum order number is checked first, and then the stock, when
         * there is an existing number. It must parse as an int, or Integer.parseInt throws.
         */
        void increaseCount(Products item) {
            if (item.getExisting_number() != null && (Integer.parseInt(item.getExisting_number())) < 0) {

                // Going from 0 to 1 also shows the count controls, which bind hides at 0.
                if (item.getCount() == 0) {
                    item.setCount(item.getCount() + 1);
                    edtCnts.setText("" + (int) Math.round(item.getCount()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                    layoutCount.setVisibility(View.VISIBLE);
                } else {
                    item.setCount(item.getCount() + 1);
                    edtCnts.setText("" + (int) Math.round(item.getCount()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));
                }
            } else {

                // With a maximum of 4 and a count of 4, the increase is refused with a toast; a
                // maximum of 0 means no maximum is checked.
                if (item.getMaximum_order_no() != 0 && item.getCount() >= item.getMaximum_order_no()) {
                    Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();
                } else if (item.getExisting_number() == null || item.getCount() <= Integer.parseInt(item.getExisting_number())) {
                    if (item.getCount() == 0) {
                        item.setCount(item.getCount() + 1);
                        edtCnts.setText("" + (int) Math.round(item.getCount()));
                        database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                        layoutCount.setVisibility(View.VISIBLE);
                    } else {
                        item.setCount(item.getCount() + 1);
                        if (item.getExisting_number() != null && item.getCount() > Integer.parseInt(item.getExisting_number())) {
                            item.setCount(item.getCount() - 1);
                            Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();
                        } else {
                            edtCnts.setText("" + (int) Math.round(item.getCount()));
                            database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                        }
                    }
                }
            }


            // The counter refresh and the callback run even when the increase was refused or
            // matched no branch.
            App.getBasketCounter().setCount("" + database.getDatabase(App.getContext()).cartDao().getAll().size());
            callback.onCountChanged(item);
        }


    }

    /**
     * Row used in edit mode. It has a checkbox tied to the product's cbSelected flag and plus and
     * minus buttons, but no basket button.
     */
    public class ContactViewEditHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.imgLogo)
        ImageView imgLogo;
        @BindView(R.id.txtTitle)
        TextView txtTitle;
        @BindView(R.id.txtPercent)
        TextView txtPercent;
        @BindView(R.id.txtDesc)
        TextView txtDesc;
        @BindView(R.id.txtMarketTitle)
        TextView txtMarketTitle;
        @BindView(R.id.txtNewPrice)
        TextView txtPrice;
        @BindView(R.id.txtboxPrice)
        TextView txtboxPrice;

        @BindView(R.id.txtOldPrice)
        TextView txtOldPrice;
        @BindView(R.id.edtCnts)
        EditText edtCnts;
        @BindView(R.id.imgMinus)
        ImageView imgMinus;
        @BindView(R.id.imgPluse)
        ImageView imgPluse;
        @BindView(R.id.cbSelect)
        AppCompatCheckBox cbSelect;
        @BindView(R.id.ConstraintLayoutf2)
        ConstraintLayout layoutCount;
        @BindString(R.string.boxPrice)
        String strBoxPrice;

        /**
         * Copied when the holder is created, so a later setCallback does not change it.
         */
        private final AdapterCallback callback;


        ContactViewEditHolder(View itemView, AdapterCallback callback) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            this.callback = callback;
        }

        private void onPlusClicked(CartItem item, View view) {
            // Plus starts from the count this row shows and keeps the result, as minus does.
            item.getProduct().setCount(item.getCount());
            increaseCount(item.getProduct());
            item.setCount(item.getProduct().getCount());
        }

        /**
         * Works on the CartItem's own count, not the product's count. At 0 it refreshes the whole
         * list and deletes the cart row; the counter is then taken from AppUtils.countItems over
         * the DAO.
         */
        private void onMinusClicked(CartItem item, View view) {
            item.setCount(item.getCount() <= 0 ? 0 : item.getCount() - 1);
            edtCnts.setText("" + (int) Math.round(item.getCount()));

            database.getDatabase(App.getContext()).cartDao().updateCount(item.getProduct().getId(), item.getCount());
            if (item.getCount() == 0) {
                notifyDataSetChanged();
                database.getDatabase(App.getContext()).cartDao().delete(item.getProduct().getId());
            }
            App.getBasketCounter().setCount("" + AppUtils.countItems(database.getDatabase(App.getContext()).cartDao()));
            callback.onCountChanged(item.getProduct());
        }

        /**
         * Unlike the select row, the quantity shown is the CartItem's count as passed in, without
         * a cart DAO lookup.
         */
        @SuppressLint("SetTextI18n")
        void bind(CartItem item) {
            txtOldPrice.setPaintFlags(txtOldPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

            txtTitle.setText(item.getProduct().getName());
            txtDesc.setText(item.getProduct().getBrief_description());
            txtDesc.setVisibility((item.getProduct().getBrief_description() != null && !item.getProduct().getBrief_description().equals("")) ? View.VISIBLE : View.GONE);
            txtMarketTitle.setVisibility(View.GONE);

            glide.load(item.getProduct().getCover()).into(imgLogo);

            double cnt = item.getCount();


            edtCnts.setInputType(InputType.TYPE_CLASS_NUMBER);
            edtCnts.setEnabled(false);
            edtCnts.setClickable(false);
            edtCnts.setFocusable(false);


            // Shown under the same conditions as the select row's box-price line: a box unit, a
            // full price and a box price other than "0".
            if (item.getProduct().getBox_count_unit() != null && item.getProduct().getFull_price() != null && item.getProduct().getFull_price().getBox_price() != null && !item.getProduct().getFull_price().getBox_price().equals("0")) {

                String strBoxPriceCurrency = " <font color='#404042'><big><b>" + AppUtils.formatPrice(item.getProduct().getFull_price().getBox_price()) + " " + currencyProvider.getSymbol() + "</b></big></font>";
                txtboxPrice.setText(Html.fromHtml(strBoxPrice + " " + item.getProduct().getBox_count_unit().getTitle() + "  : " + strBoxPriceCurrency));


                txtboxPrice.setVisibility(View.VISIBLE);
            } else {
                txtboxPrice.setVisibility(View.GONE);
            }


            // Math.round on a double returns a long, so the string gets a whole number without a
            // cast; for example, 3.0 becomes "3".
            edtCnts.setText("" + Math.round(cnt));


            if (item.getProduct().getFull_price() != null) {
                txtOldPrice.setVisibility(item.getProduct().getFull_price().getSale_price().equals(item.getProduct().getFull_price().getSale_price_with_discount()) ? View.INVISIBLE : View.VISIBLE);
                txtOldPrice.setText(AppUtils.formatPrice(item.getProduct().getFull_price().getSale_price()) + " " + currencyProvider.getSymbol());
                txtPrice.setText(AppUtils.formatPrice(item.getProduct().getFull_price().getSale_price_with_discount()) + " " + currencyProvider.getSymbol());
                txtPrice.setVisibility(item.getProduct().getFull_price().getSale_price_with_discount().equals("0") ? View.INVISIBLE : View.VISIBLE);


                String priceOff = "<big><b>" + item.getProduct().getFull_price().getDiscount_percent() + "%</b></big>";
                txtPercent.setText(Html.fromHtml(priceOff));
                txtPercent.setVisibility(item.getProduct().getFull_price().getDiscount_percent().equals("0") ? View.GONE : View.VISIBLE);
            }

            // Products with side features never get count controls. Other products hide them when
            // the price with tax and discount is "0"; without a full price they are shown.
            if (item.getProduct().getSideFeatures() != null && item.getProduct().getSideFeatures().size() != 0) {
                layoutCount.setVisibility(View.GONE);

            } else
                layoutCount.setVisibility(item.getProduct().getFull_price() != null && item.getProduct().getFull_price().getSale_price_with_tax_and_discount().equals("0") ? View.GONE : View.VISIBLE);


            imgPluse.setOnClickListener(view -> onPlusClicked(item, view));
            imgMinus.setOnClickListener(view -> onMinusClicked(item, view));

            // The checkbox writes straight to the product's cbSelected flag, and the next bind
            // reads that flag back to restore the check state. The listener of the item a recycled
            // row showed before is dropped first, so restoring the state does not overwrite its flag.
            cbSelect.setVisibility(selectable ? View.VISIBLE : View.GONE);
            cbSelect.setOnCheckedChangeListener(null);
            cbSelect.setChecked(item.getProduct().isCbSelected());
            cbSelect.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (isChecked) {
                    item.getProduct().setCbSelected(true);
                } else {
                    item.getProduct().setCbSelected(false);
                }
            });
        }

        /**
         * Applies the same stock and maximum-order rules as the select row's increaseCount, and
         * then reports the change through the callback, as minus does.
         */
        void increaseCount(Products item) {
            if (item.getExisting_number() != null && (Integer.parseInt(item.getExisting_number())) < 0) {

                if (item.getCount() == 0) {
                    item.setCount(item.getCount() + 1);
                    edtCnts.setText("" + (int) Math.round(item.getCount()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                    layoutCount.setVisibility(View.VISIBLE);
                } else {
                    item.setCount(item.getCount() + 1);
                    edtCnts.setText("" + (int) Math.round(item.getCount()));
                    database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));
                }
            } else {

                if (item.getMaximum_order_no() != 0 && item.getCount() >= item.getMaximum_order_no()) {
                    Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();
                } else if (item.getExisting_number() == null || item.getCount() <= Integer.parseInt(item.getExisting_number())) {
                    if (item.getCount() == 0) {
                        item.setCount(item.getCount() + 1);
                        edtCnts.setText("" + (int) Math.round(item.getCount()));
                        database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                        layoutCount.setVisibility(View.VISIBLE);
                    } else {
                        item.setCount(item.getCount() + 1);
                        if (item.getExisting_number() != null && item.getCount() > Integer.parseInt(item.getExisting_number())) {
                            item.setCount(item.getCount() - 1);
                            Toast.makeText(App.getContext(), "" + App.getContext().getResources().getString(R.string.cantCountMore), Toast.LENGTH_SHORT).show();
                        } else {
                            edtCnts.setText("" + (int) Math.round(item.getCount()));
                            database.getDatabase(App.getContext()).cartDao().insert(new CartEntity(item.getId(), item.getCount(), item.getSideFeatures()));

                        }
                    }
                }
            }
            // As in the select row, the counter is set from the number of cart rows.
            App.getBasketCounter().setCount("" + database.getDatabase(App.getContext()).cartDao().getAll().size());
            callback.onCountChanged(item);
        }
    }
}
