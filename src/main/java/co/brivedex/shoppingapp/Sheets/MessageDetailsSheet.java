/*
 * Shows one inbox message in a bottom sheet. newInstance wraps the Notifications with Parceler
 * into the fragment arguments, and onCreateView unwraps it to fill the title and text views.
 * Because the message lives in the arguments, it comes back when the system recreates the sheet.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import org.parceler.Parcels;

import co.brivedex.shoppingapp.Models.BaseModel.Notifications;
import co.brivedex.shoppingapp.rasooli.R;

/** Shows one inbox message: its title and its text. */
public class MessageDetailsSheet extends BottomSheetDialogFragment {

    private static final String ARG_NOTIFICATION = "notification";

    public static MessageDetailsSheet newInstance(Notifications notification) {
        MessageDetailsSheet sheet = new MessageDetailsSheet();
        Bundle args = new Bundle();
        // Parcels.wrap gives a Parcelable holder that the Bundle can store; the unwrap in
        // onCreateView must use the same key.
        args.putParcelable(ARG_NOTIFICATION, Parcels.wrap(notification));
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.sheet_message_details, container, false);
        // requireArguments throws when the sheet was made without newInstance, so the sheet must
        // always be created through it.
        Notifications notification = Parcels.unwrap(requireArguments().getParcelable(ARG_NOTIFICATION));
        ((TextView) view.findViewById(R.id.txtDetailTitle)).setText(notification.getTitle());
        ((TextView) view.findViewById(R.id.txtDetailText)).setText(notification.getText());
        return view;
    }
}
