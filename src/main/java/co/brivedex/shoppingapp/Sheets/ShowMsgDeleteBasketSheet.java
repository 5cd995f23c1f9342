/*
 * Asks whether the ticked basket rows should be deleted. Confirming hands the cart back to the
 * basket, which deletes the ticked rows from the cart table and prices the rest again; with no row
 * ticked the basket is simply reset.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartItem;
import co.brivedex.shoppingapp.rasooli.R;

public class ShowMsgDeleteBasketSheet extends BottomSheetDialogFragment {

    /** What the basket does with the answer. */
    public interface DeleteSheetListener {
        void onItemsDeleted(CartBase cart);

        void resetBasket();
    }

    private CartBase cart;
    private DeleteSheetListener listener;

    public static ShowMsgDeleteBasketSheet newInstance(CartBase cart, DeleteSheetListener listener) {
        ShowMsgDeleteBasketSheet sheet = new ShowMsgDeleteBasketSheet();
        sheet.cart = cart;
        sheet.listener = listener;
        return sheet;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_delete_basket, container, false);
        TextView txtMessage = view.findViewById(R.id.txtDeleteMessage);
        txtMessage.setText(getString(R.string.deleteBasketMessage, String.valueOf(countSelected())));
        view.findViewById(R.id.txtDeleteConfirm).setOnClickListener(v -> confirm());
        view.findViewById(R.id.txtDeleteCancel).setOnClickListener(v -> dismiss());
        return view;
    }

    private int countSelected() {
        int count = 0;
        if (cart != null && cart.getItems() != null) {
            for (CartItem item : cart.getItems()) {
                if (item.getProduct() != null && item.getProduct().isCbSelected()) {
                    count++;
                }
            }
        }
        return count;
    }

    private void confirm() {
        if (listener != null) {
            if (countSelected() > 0) {
                listener.onItemsDeleted(cart);
            } else {
                listener.resetBasket();
            }
        }
        dismiss();
    }
}
