/*
 * A RecyclerView adapter over its own copy of a ProductGroup list. setItems replaces the copy and
 * redraws every row. Each bind sets the title, has Glide load the image with a placeholder, and
 * attaches a click handler that reads the listener at tap time. The row layout is fixed at
 * construction, so a subclass only picks a layout that holds the same two view ids.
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

import co.brivedex.shoppingapp.Models.BaseModel.ProductGroup;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists product groups as rows (image and title); a tap goes to the listener's openGroup. */
public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.GroupHolder> {

    public interface OnItemClickListener {
        void openGroup(ProductGroup group);
    }

    private final RequestManager requestManager;
    private final int layoutId;
    /**
     * Owned by the adapter: setItems copies into it, so later changes to the caller's list are not
     * seen until setItems is called again.
     */
    private final List<ProductGroup> items = new ArrayList<>();
    /**
     * May be set or changed at any time, since rows read it only when tapped; a null listener
     * makes taps do nothing.
     */
    private OnItemClickListener listener;

    public CategoryAdapter(RequestManager requestManager) {
        this(requestManager, R.layout.item_category);
    }

    /** The same list with another row layout, which holds imgCategory and txtCategoryTitle. */
    protected CategoryAdapter(RequestManager requestManager, int layoutId) {
        this.requestManager = requestManager;
        this.layoutId = layoutId;
    }

    public void setListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setItems(List<ProductGroup> groups) {
        // Clearing before addAll means an empty list empties the adapter; notifyDataSetChanged
        // redraws every row instead of working out which rows changed.
        items.clear();
        items.addAll(groups);
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public GroupHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new GroupHolder(LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull GroupHolder holder, int position) {
        ProductGroup group = items.get(position);
        holder.txtTitle.setText(group.getTitle());
        // The placeholder shows until the image arrives, and loading into a recycled ImageView
        // replaces that view's earlier request, so an old image does not land on a reused row.
        requestManager.load(group.getImage()).placeholder(R.drawable.placeholder).into(holder.imgCategory);
        // The lambda captures this position's group, and rebinding a recycled row sets a new
        // handler, so a tap always opens the group shown now.
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.openGroup(group);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Finds the two views once per holder, so each bind reuses them instead of searching the row
     * again.
     */
    static class GroupHolder extends RecyclerView.ViewHolder {
        final ImageView imgCategory;
        final TextView txtTitle;

        GroupHolder(View itemView) {
            super(itemView);
            imgCategory = itemView.findViewById(R.id.imgCategory);
            txtTitle = itemView.findViewById(R.id.txtCategoryTitle);
        }
    }
}
