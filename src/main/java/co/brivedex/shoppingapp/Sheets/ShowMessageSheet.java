/*
 * Builds a confirm-or-cancel bottom sheet. newInstance stores the message and the button text in
 * the fragment arguments and keeps the listener in a plain field. onViewCreated reads the
 * arguments back to fill the views. Cancel only dismisses, while confirm dismisses first and then
 * calls the listener.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.text.HtmlCompat;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * Asks the user to confirm: shows a message (it may carry HTML such as &lt;b&gt;) and a confirm
 * button with the given text. Confirming closes the sheet and calls the listener's onConfirm.
 */
public class ShowMessageSheet extends BottomSheetDialogFragment {

    public interface MessageSheetListener {
        void onConfirm();
    }

    /**
     * Held only in memory, not in the arguments, so a sheet the system rebuilds from saved state
     * has a null listener and confirm then only closes it.
     */
    private MessageSheetListener listener;

    public static ShowMessageSheet newInstance(String message, String buttonText, MessageSheetListener listener) {
        ShowMessageSheet sheet = new ShowMessageSheet();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("buttonText", buttonText);
        sheet.setArguments(args);
        sheet.listener = listener;
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_show_message, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // A missing message falls back to an empty string, so fromHtml never gets null; LEGACY
        // mode separates block elements such as paragraphs with blank lines.
        String message = requireArguments().getString("message", "");
        TextView txtMessage = view.findViewById(R.id.txtSheetMessage);
        txtMessage.setText(HtmlCompat.fromHtml(message, HtmlCompat.FROM_HTML_MODE_LEGACY));
        Button btnConfirm = view.findViewById(R.id.btnSheetConfirm);
        btnConfirm.setText(requireArguments().getString("buttonText", ""));
        btnConfirm.setOnClickListener(v -> {
            // Dismiss runs before onConfirm, so the listener acts while the sheet is already
            // closing; with a null listener, confirm behaves like cancel.
            dismiss();
            if (listener != null) {
                listener.onConfirm();
            }
        });
        view.findViewById(R.id.btnSheetCancel).setOnClickListener(v -> dismiss());
    }
}
