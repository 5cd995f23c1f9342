package co.brivedex.shoppingapp.Sheets;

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

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.BaseModel.ListResponse;
import co.brivedex.shoppingapp.rasooli.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A sheet that lists items as single-choice rows under a title, the current choice checked. The
 * items come from the sheet itself or from a request; a tapped item is posted on the bus.
 */
public abstract class ListSheet<T> extends BottomSheetDialogFragment {

    private ListView listView;
    private Disposable disposable;

    /** The title, a string resource. */
    protected abstract int getTitleId();

    /** Fills the list: showItems with the sheet's own items, or load with a request. */
    protected abstract void loadItems();

    /** The text of an item's row. */
    protected abstract String getRowText(T item);

    /** Whether the item is the current choice. */
    protected boolean isChecked(T item) {
        return false;
    }

    /** A tapped item: posted on the bus, and the sheet closes. */
    protected void onItemChosen(T item) {
        App.getRxBus().post(item);
        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtSheetTitle)).setText(getTitleId());
        listView = view.findViewById(R.id.listSheet);
        loadItems();
    }

    /** Shows the items the request returns; a failed reply shows its message. */
    protected void load(Observable<ListResponse<T>> request) {
        disposable = request
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getSuccess() != 1 || response.getResults() == null) {
                        Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    showItems(response.getResults());
                }, error -> Toast.makeText(requireContext(), R.string.serverErorr, Toast.LENGTH_SHORT).show());
    }

    protected void showItems(List<T> items) {
        List<String> rows = new ArrayList<>();
        int checked = -1;
        for (int i = 0; i < items.size(); i++) {
            rows.add(getRowText(items.get(i)));
            if (isChecked(items.get(i))) {
                checked = i;
            }
        }
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, rows));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
        listView.setOnItemClickListener((parent, row, position, id) -> onItemChosen(items.get(position)));
    }

    @Override
    public void onDestroyView() {
        if (disposable != null) {
            disposable.dispose();
        }
        super.onDestroyView();
    }
}
