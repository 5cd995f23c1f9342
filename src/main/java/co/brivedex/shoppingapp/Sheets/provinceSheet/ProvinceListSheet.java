package co.brivedex.shoppingapp.Sheets.provinceSheet;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ListResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;
import co.brivedex.shoppingapp.rasooli.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Lists the provinces; the chosen ProvinceBase is posted on the bus. */
public class ProvinceListSheet extends BottomSheetDialogFragment {

    @Inject
    ApiInterface apiInterface;

    private Disposable disposable;

    public static ProvinceListSheet newInstance(int provinceId) {
        ProvinceListSheet sheet = new ProvinceListSheet();
        Bundle args = new Bundle();
        args.putInt("provinceId", provinceId);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectProvinceList(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtSheetTitle)).setText(R.string.provinceTitle);
        ListView listView = view.findViewById(R.id.listSheet);
        disposable = apiInterface.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> show(listView, response), error ->
                        Toast.makeText(requireContext(), R.string.serverErorr, Toast.LENGTH_SHORT).show());
    }

    private void show(ListView listView, ListResponse<ProvinceBase> response) {
        if (response.getSuccess() != 1 || response.getResults() == null) {
            Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<ProvinceBase> items = response.getResults();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            titles.add(items.get(i).getTitle());
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, titles));
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getId() == requireArguments().getInt("provinceId")) {
                listView.setItemChecked(i, true);
            }
        }
        listView.setOnItemClickListener((parent, row, position, id) -> {
            App.getRxBus().post(items.get(position));
            dismiss();
        });
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
