/*
 * A ListSheet of regions. newInstance stores the current region id and the city id as arguments,
 * and onAttach has the app component fill apiInterface. loadItems fetches that city's regions and
 * passes the request to the base class's load. Rows show titles, and the row whose id equals
 * regionId counts as checked.
 */
package co.brivedex.shoppingapp.Sheets.region;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.RegionBase;
import co.brivedex.shoppingapp.Sheets.ListSheet;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists a city's regions; the chosen RegionBase is posted on the bus. */
public class RegionListSheet extends ListSheet<RegionBase> {

    @Inject
    ApiInterface apiInterface;

    public static RegionListSheet newInstance(int regionId, int cityId) {
        RegionListSheet sheet = new RegionListSheet();
        Bundle args = new Bundle();
        args.putInt("regionId", regionId);
        args.putInt("cityId", cityId);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before any view callback, so apiInterface is set before loadItems needs
        // it.
        App.getInstance().getAppComponent().injectRegion(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.regionTitle;
    }

    @Override
    protected void loadItems() {
        // cityId decides which regions come back; regionId is used only to mark the checked row.
        load(apiInterface.getRegions(requireArguments().getInt("cityId")));
    }

    @Override
    protected String getRowText(RegionBase item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(RegionBase item) {
        return item.getId() == requireArguments().getInt("regionId");
    }
}
