/*
 * Asks the user for a quantity. newInstance stores the current count, the unit and a type in the
 * arguments and keeps the listener in a field. On confirm the typed text is trimmed: empty text
 * marks the field with an error and keeps the sheet open, and any other text goes to the listener
 * before the sheet closes.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.brivedex.shoppingapp.rasooli.R;

/** A sheet where the user types how many of a product to buy; the number goes to the listener. */
public class EnterCountSheet extends BottomSheetDialogFragment {

    /** Told the count the user typed. */
    public interface CountEnteredListener {
        void onCountEntered(String count);
    }

    private static final String ARG_COUNT = "count";
    private static final String ARG_UNIT = "unit";
    private static final String ARG_TYPE = "type";

    /**
     * Held only in this field and not in the arguments, so a sheet the system rebuilds has no
     * listener; the null check on confirm then simply closes the sheet.
     */
    private CountEnteredListener listener;

    public static EnterCountSheet newInstance(String count, String unit, int type, CountEnteredListener listener) {
        EnterCountSheet sheet = new EnterCountSheet();
        Bundle args = new Bundle();
        args.putString(ARG_COUNT, count);
        args.putString(ARG_UNIT, unit);
        args.putInt(ARG_TYPE, type);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_enter_count, container, false);
        EditText edtCount = view.findViewById(R.id.edtCount);
        TextView txtUnit = view.findViewById(R.id.txtUnit);
        edtCount.setText(requireArguments().getString(ARG_COUNT));
        txtUnit.setText(requireArguments().getString(ARG_UNIT));
        view.findViewById(R.id.btnConfirm).setOnClickListener(v -> {
            // The text goes on as typed, minus surrounding spaces; nothing in this sheet checks
            // that it is a number or above zero.
            String count = edtCount.getText().toString().trim();
            if (count.isEmpty()) {
                edtCount.setError(getString(R.string.enterCount));
                return;
            }
            if (listener != null) {
                listener.onCountEntered(count);
            }
            dismiss();
        });
        return view;
    }
}
