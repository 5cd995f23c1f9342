/*
 * A ListSheet of all provinces. newInstance stores the current province id as an argument, and
 * onAttach has the app component fill apiInterface. loadItems fetches the provinces through
 * apiInterface and passes the request to the base class's load. Rows show titles, and the row
 * whose id equals provinceId counts as checked.
 */
package co.brivedex.shoppingapp.Sheets.provinceSheet;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;
import co.brivedex.shoppingapp.Sheets.ListSheet;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists the provinces; the chosen ProvinceBase is posted on the bus. */
public class ProvinceListSheet extends ListSheet<ProvinceBase> {

    @Inject
    ApiInterface apiInterface;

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
        // onAttach runs before any view callback, so apiInterface is ready before loadItems can
        // use it.
        App.getInstance().getAppComponent().injectProvinceList(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.provinceTitle;
    }

    @Override
    protected void loadItems() {
        load(apiInterface.getProvinces());
    }

    @Override
    protected String getRowText(ProvinceBase item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(ProvinceBase item) {
        // An id that matches no province leaves no row checked.
        return item.getId() == requireArguments().getInt("provinceId");
    }
}
