/*
 * Flattens a list of SideFeatures into one row per FeatureValues, using two parallel lists where
 * the same index gives a value and the feature that owns it. Binding shows the feature title only
 * on the first row of each feature's run. When selectable, rows show plus and minus buttons that
 * write the new count into the FeatureValues object itself and notify the SideFeatureListener.
 * setSelectable triggers no redraw, so it must be called before setItems to affect rows already
 * shown.
 */
package co.brivedex.shoppingapp.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.FeatureValues;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;
import co.brivedex.shoppingapp.rasooli.R;

/**
 * Lists the values of a product's side features, one row each, under their feature's title. When
 * selectable, each row has plus and minus; a change sets the value's count and tells the listener.
 */
public class SideFeaturesAdapter extends RecyclerView.Adapter<SideFeaturesAdapter.ValueHolder> {

    /** Told the feature and value whose count the user changed. */
    public interface SideFeatureListener {
        void onSideFeatureSelected(SideFeatures sideFeatures, FeatureValues value);
    }

    /**
     * Parallel to values: features[i] is the feature that owns values[i]. setItems clears and
     * refills both together, so their sizes stay equal.
     */
    private final List<SideFeatures> features = new ArrayList<>();
    private final List<FeatureValues> values = new ArrayList<>();
    private boolean selectable;
    private SideFeatureListener listener;

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
    }

    public void setListener(SideFeatureListener listener) {
        this.listener = listener;
    }

    /**
     * For example, feature A with values x and y followed by B with z gives features [A, A, B] and
     * values [x, y, z], which is three rows. A feature with no values adds no rows, so its title
     * never appears.
     */
    public void setItems(List<SideFeatures> items) {
        features.clear();
        values.clear();
        for (SideFeatures feature : items) {
            for (FeatureValues value : feature.getFeature_values()) {
                features.add(feature);
                values.add(value);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ValueHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ValueHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_side_feature, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ValueHolder holder, int position) {
        SideFeatures feature = features.get(position);
        FeatureValues value = values.get(position);
        // The feature is compared with the previous row's by reference, so consecutive values of
        // one SideFeatures object share a single heading. In the example above, rows 0 and 2 show
        // a title and row 1 hides it.
        boolean first = position == 0 || features.get(position - 1) != feature;
        holder.txtFeatureTitle.setVisibility(first ? View.VISIBLE : View.GONE);
        holder.txtFeatureTitle.setText(feature.getFeature_title());
        holder.txtValue.setText(value.getValue());
        holder.txtValueCount.setText(String.valueOf(value.getCount()));
        holder.imgValuePlus.setVisibility(selectable ? View.VISIBLE : View.GONE);
        holder.imgValueMinus.setVisibility(selectable ? View.VISIBLE : View.GONE);
        // The count is read when the click happens, so repeated taps build on the latest value.
        // Plus has no upper limit.
        holder.imgValuePlus.setOnClickListener(v -> changeCount(holder, feature, value, value.getCount() + 1));
        // Minus is clamped at zero: a count of 0 stays 0, and the listener is still told.
        holder.imgValueMinus.setOnClickListener(v -> changeCount(holder, feature, value, Math.max(0, value.getCount() - 1)));
    }

    private void changeCount(ValueHolder holder, SideFeatures feature, FeatureValues value, int count) {
        // The count is written into the FeatureValues object taken from the caller's list, so that
        // list sees the change. The row's text is updated directly instead of being rebound.
        value.setCount(count);
        holder.txtValueCount.setText(String.valueOf(count));
        if (listener != null) {
            listener.onSideFeatureSelected(feature, value);
        }
    }

    @Override
    public int getItemCount() {
        // Equals features.size(), because setItems always adds to both lists in pairs.
        return values.size();
    }

    static class ValueHolder extends RecyclerView.ViewHolder {
        final TextView txtFeatureTitle;
        final TextView txtValue;
        final TextView txtValueCount;
        final View imgValuePlus;
        final View imgValueMinus;

        ValueHolder(View itemView) {
            super(itemView);
            txtFeatureTitle = itemView.findViewById(R.id.txtFeatureTitle);
            txtValue = itemView.findViewById(R.id.txtValue);
            txtValueCount = itemView.findViewById(R.id.txtValueCount);
            imgValuePlus = itemView.findViewById(R.id.imgValuePlus);
            imgValueMinus = itemView.findViewById(R.id.imgValueMinus);
        }
    }
}
