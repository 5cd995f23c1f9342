package co.brivedex.shoppingapp.Sheets.selectBank;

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

import com.bumptech.glide.RequestManager;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import java.util.List;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ListResponse;
import co.brivedex.shoppingapp.rasooli.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/** Lists the banks that take online payment; the chosen one goes to the listener. */
public class SelectBankSheet extends BottomSheetDialogFragment {

    public interface BankSelectListener {
        void onBankConfirmed(String bank);
    }

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    private BankSelectListener listener;
    private Disposable disposable;

    public SelectBankSheet() {
    }

    public SelectBankSheet(BankSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectSelectBank(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtSheetTitle)).setText(R.string.selectBankTitle);
        ListView listView = view.findViewById(R.id.listSheet);
        disposable = apiInterface.getBanks()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> show(listView, response), error ->
                        Toast.makeText(requireContext(), R.string.serverErorr, Toast.LENGTH_SHORT).show());
    }

    private void show(ListView listView, ListResponse<String> response) {
        if (response.getSuccess() != 1 || response.getResults() == null) {
            Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
            return;
        }
        List<String> banks = response.getResults();
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, banks));
        listView.setOnItemClickListener((parent, row, position, id) -> {
            dismiss();
            if (listener != null) {
                listener.onBankConfirmed(banks.get(position));
            }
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
