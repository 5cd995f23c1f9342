/*
 * Lets the user pick a due date no earlier than the moment the sheet was made, then posts it as
 * text on the app bus. Calendar taps are written into one Calendar field, and the confirm button
 * formats that field, posts it and closes the sheet.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.profile.PaymentDateInfo;
import co.brivedex.shoppingapp.rasooli.R;

/** Picks the payment due date; confirming posts it on the bus as a PaymentDateInfo. */
public class CalenderView extends BottomSheetDialogFragment {

    /**
     * Starts at the current time, so confirming without touching the calendar posts today; the
     * same instant becomes the minimum date.
     */
    private final Calendar selected = Calendar.getInstance();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_calender, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CalendarView calendarView = view.findViewById(R.id.calendarView);
        calendarView.setMinDate(selected.getTimeInMillis());
        // The listener's month is zero-based, like Calendar's, so it passes straight to set. The
        // time of day stays as it was at creation and the format drops it.
        calendarView.setOnDateChangeListener((v, year, month, dayOfMonth) -> selected.set(year, month, dayOfMonth));
        view.findViewById(R.id.btnSheetConfirm).setOnClickListener(v -> {
            // Locale.US keeps the digits ASCII on any device. MM prints the zero-based month as
            // one-based and padded, so month index 0 and day 7 end in /01/07.
            String date = new SimpleDateFormat("yyyy/MM/dd", Locale.US).format(selected.getTime());
            App.getRxBus().post(new PaymentDateInfo(date));
            dismiss();
        });
    }
}
