/*
 * A ListSheet of cities. newInstance stores the current city id and the province id as arguments,
 * and onAttach has the app component fill apiInterface. loadItems then fetches that province's
 * cities and hands the request to the base class's load. Rows show each title, and the row whose
 * id equals cityId counts as checked.
 */
package co.brivedex.shoppingapp.Sheets.cityStateSheet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.CityBase;
import co.brivedex.shoppingapp.Sheets.ListSheet;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists a province's cities; the chosen CityBase is posted on the bus. */
public class CityStateListSheet extends ListSheet<CityBase> {

    @Inject
    ApiInterface apiInterface;

    public static CityStateListSheet newInstance(int cityId, int provinceId) {
        CityStateListSheet sheet = new CityStateListSheet();
        Bundle args = new Bundle();
        args.putInt("cityId", cityId);
        args.putInt("provinceId", provinceId);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before any view callback, so apiInterface is set by the time the view
        // exists.
        App.getInstance().getAppComponent().injectCityStateList(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.cityTitle;
    }

    @Override
    protected void loadItems() {
        load(apiInterface.getCities(requireArguments().getInt("provinceId")));
    }

    @Override
    protected String getRowText(CityBase item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(CityBase item) {
        // Ids compare by value; a cityId that matches no city leaves no row checked.
        return item.getId() == requireArguments().getInt("cityId");
    }
}
