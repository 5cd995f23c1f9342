/*
 * Lists the user's addresses on the checkout screen. The radio button marks the address the order
 * goes to: ticking it calls onAddressPicked, unticking onAddressRemoved; a tap on the row's text
 * calls onAddressSelected to show that address and its delivery cost.
 */
package co.brivedex.shoppingapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.rasooli.R;

/**
 * The radio button's checked state is read from each AddressBase's isSelected flag on every bind.
 * The adapter never writes that flag, so a pick or removal stays on screen only after the listener
 * updates the items and rebinds through setItems.
 */
public class PaymentAddresssAdapter extends RecyclerView.Adapter<PaymentAddresssAdapter.AddressHolder> {

    public interface AddressSelectListener {
        void onAddressSelected(int position, AddressBase address);

        void onAddressPicked(int position, AddressBase address);

        void onAddressRemoved(int position);
    }

    private final Context context;
    /**
     * This field is optional: each click handler returns early while it is null.
     */
    private AddressSelectListener listener;
    private List<AddressBase> items = new ArrayList<>();

    public PaymentAddresssAdapter(Context context) {
        this.context = context;
    }

    public void setAddressSelectListener(AddressSelectListener listener) {
        this.listener = listener;
    }

    public void setItems(List<AddressBase> items) {
        // Stored as given. getItemCount counts a null list as zero rows.
        this.items = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public AddressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the Context given to the constructor rather than the parent's.
        return new AddressHolder(LayoutInflater.from(context).inflate(R.layout.item_payment_address, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressHolder holder, int position) {
        AddressBase address = items.get(position);
        holder.txtAddressRow.setText(address.getAddress());
        // Resetting the checked state on each bind matters because a recycled holder still shows
        // the previous row's state.
        holder.rbAddress.setChecked(address.isSelected());
        holder.rbAddress.setOnClickListener(v -> {
            // The position is read when the click happens, not captured at bind time, so a moved
            // row reports its current index. NO_POSITION means the holder no longer matches a row,
            // and the click is ignored.
            int row = holder.getAdapterPosition();
            if (listener == null || row == RecyclerView.NO_POSITION) {
                return;
            }
            // The branch follows the stored flag, not the button's look. A selected address
            // reports onAddressRemoved with only its index, and an unselected one reports
            // onAddressPicked with the address.
            if (items.get(row).isSelected()) {
                listener.onAddressRemoved(row);
            } else {
                listener.onAddressPicked(row, items.get(row));
            }
        });
        // A tap on the text reports onAddressSelected whether or not the address is the selected
        // one.
        holder.txtAddressRow.setOnClickListener(v -> {
            int row = holder.getAdapterPosition();
            if (listener != null && row != RecyclerView.NO_POSITION) {
                listener.onAddressSelected(row, items.get(row));
            }
        });
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class AddressHolder extends RecyclerView.ViewHolder {
        final RadioButton rbAddress;
        final TextView txtAddressRow;

        AddressHolder(View itemView) {
            super(itemView);
            rbAddress = itemView.findViewById(R.id.rbAddress);
            txtAddressRow = itemView.findViewById(R.id.txtAddressRow);
        }
    }
}
