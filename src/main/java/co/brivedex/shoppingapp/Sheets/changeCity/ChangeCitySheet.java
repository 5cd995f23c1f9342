/*
 * Runs a two-step picker driven by server calls. With a known province it goes straight to that
 * province's cities; otherwise it lists the provinces, and a tap on one loads its cities into the
 * same ListView. A tap on a city asks the server to change the user's city, and success updates
 * the stored profile, posts on the bus and closes the sheet. The province and city fields are
 * shared state across these steps: a province tap replaces province, and city decides the
 * preselected row. Every request runs on the io scheduler and returns on the main thread.
 */
package co.brivedex.shoppingapp.Sheets.changeCity;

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

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.CityBase;
import co.brivedex.shoppingapp.Models.BaseModel.ListResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Changes the user's city: lists the cities of the user's province (or first the provinces, when
 * none is known). The chosen city is saved on the server and its name posted on the bus, where
 * the profile's city label picks it up.
 */
public class ChangeCitySheet extends BottomSheetDialogFragment {

    /**
     * Every request below goes through this; onAttach asks the app component to fill it, which
     * happens before any view callback.
     */
    ApiInterface apiInterface;

    /**
     * The province whose cities are listed. A province tap replaces it, and changeCity saves it
     * with the chosen city; it is always set by then, since cities load only from a given or
     * tapped province.
     */
    private ProvinceBase province;
    /**
     * Used only to mark the current row; null leaves no row checked.
     */
    private CityBase city;
    private ListView listView;
    /**
     * Holds all three kinds of request, so clearing it in onDestroyView drops any reply that would
     * otherwise reach a destroyed view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    public static ChangeCitySheet newInstance(ProvinceBase province, CityBase city) {
        ChangeCitySheet sheet = new ChangeCitySheet();
        sheet.province = province;
        sheet.city = city;
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        App.getInstance().getAppComponent().injectChangeCity(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.sheet_change_city, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((TextView) view.findViewById(R.id.txtChangeCityTitle)).setText(R.string.selectCity);
        listView = view.findViewById(R.id.listChangeCity);
        // Skips the province step when the caller already knows the province.
        if (province != null) {
            loadCities(province.getId());
        } else {
            loadProvinces();
        }
    }

    private void loadProvinces() {
        disposables.add(apiInterface.getProvinces()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isUsable(response)) {
                        List<ProvinceBase> items = response.getResults();
                        List<String> titles = new ArrayList<>();
                        for (ProvinceBase item : items) {
                            titles.add(item.getTitle());
                        }
                        show(titles, -1);
                        // The listener captures this reply's list, so position maps straight to
                        // the province shown in that row; loadCities later replaces this listener
                        // on the same ListView.
                        listView.setOnItemClickListener((parent, row, position, id) -> {
                            province = items.get(position);
                            loadCities(province.getId());
                        });
                    }
                }, this::showServerError));
    }

    private void loadCities(int provinceId) {
        disposables.add(apiInterface.getCities(provinceId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (isUsable(response)) {
                        List<CityBase> items = response.getResults();
                        List<String> titles = new ArrayList<>();
                        // Stays -1 when the current city is not in this province, so show checks
                        // no row; for example, a city id 7 found at index 2 gives checked = 2.
                        int checked = -1;
                        for (int i = 0; i < items.size(); i++) {
                            titles.add(items.get(i).getTitle());
                            if (city != null && items.get(i).getId() == city.getId()) {
                                checked = i;
                            }
                        }
                        show(titles, checked);
                        listView.setOnItemClickListener((parent, row, position, id) -> changeCity(items.get(position)));
                    }
                }, this::showServerError));
    }

    private void changeCity(CityBase chosen) {
        disposables.add(apiInterface.changeCity(chosen.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    // Only success code 1 counts; any other code shows the server's message and
                    // leaves the sheet open for another pick.
                    if (response.getSuccess() == 1) {
                        // The stored profile follows, so the sheet opens next time on the new city.
                        CurrencyProvider store = new CurrencyProvider(requireContext());
                        Profile profile = store.getProfile();
                        // Saves the province together with the city, so after a province tap both
                        // change at once.
                        profile.getUser().setPlace(province, chosen);
                        store.setProfile(profile);
                        // The bus carries only the title string, not the CityBase.
                        App.getRxBus().post(chosen.getTitle());
                        dismiss();
                    } else {
                        // Concatenating with "" turns a null message into the text null instead of
                        // throwing.
                        Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
                    }
                }, this::showServerError));
    }

    /**
     * Shared check for both list replies: success must be 1 and results non-null. Otherwise it
     * toasts the server message, and the list keeps whatever it showed before.
     */
    private boolean isUsable(ListResponse<?> response) {
        if (response.getSuccess() != 1 || response.getResults() == null) {
            Toast.makeText(requireContext(), "" + response.getUser_message(), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private void show(List<String> titles, int checked) {
        // Each call replaces the adapter, so the city list takes the province list's place;
        // single-choice rows let setItemChecked show the mark.
        listView.setAdapter(new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_single_choice, titles));
        if (checked >= 0) {
            listView.setItemChecked(checked, true);
        }
    }

    /**
     * Every request error ends here with the same generic message; the Throwable itself is not
     * shown.
     */
    private void showServerError(Throwable error) {
        Toast.makeText(requireContext(), R.string.serverErorr, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // clear rather than dispose, so the container stays usable if this fragment builds its
        // view again.
        disposables.clear();
        super.onDestroyView();
    }
}
