package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists a market's delivery times; the chosen time is posted on the bus as a String. */
public class TimeListSheet extends BottomSheetDialogFragment {

    public static TimeListSheet newInstance(List<String> deliveryTimes, String current) {
        TimeListSheet sheet = new TimeListSheet();
        Bundle args = new Bundle();
        args.putStringArrayList("times", deliveryTimes != null ? new ArrayList<>(deliveryTimes) : new ArrayList<>());
        args.putString("current", current);
        sheet.setArguments(args);
        return sheet;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtSheetTitle)).setText(R.string.deliveryTimeTitle);
        List<String> times = requireArguments().getStringArrayList("times");
        ListView listView = view.findViewById(R.id.listSheet);
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, times));
        int checked = times.indexOf(requireArguments().getString("current"));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener((parent, row, position, id) -> {
            App.getRxBus().post(times.get(position));
            dismiss();
        });
    }
}
