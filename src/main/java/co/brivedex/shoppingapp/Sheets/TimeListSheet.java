/*
 * A ListSheet over plain strings. newInstance copies the delivery times and the current choice
 * into the arguments, and the overrides read them back to fill the rows and mark the current one.
 */
package co.brivedex.shoppingapp.Sheets;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.rasooli.R;

/** Lists a market's delivery times; the chosen time is posted on the bus as a String. */
public class TimeListSheet extends ListSheet<String> {

    public static TimeListSheet newInstance(List<String> deliveryTimes, String current) {
        TimeListSheet sheet = new TimeListSheet();
        Bundle args = new Bundle();
        // A null list is stored as an empty one, and the copy is an ArrayList as
        // putStringArrayList needs, so loadItems always finds a list.
        args.putStringArrayList("times", deliveryTimes != null ? new ArrayList<>(deliveryTimes) : new ArrayList<>());
        args.putString("current", current);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    protected int getTitleId() {
        return R.string.deliveryTimeTitle;
    }

    @Override
    protected void loadItems() {
        showItems(requireArguments().getStringArrayList("times"));
    }

    @Override
    protected String getRowText(String time) {
        return time;
    }

    @Override
    protected boolean isChecked(String time) {
        // Matching is exact text equality, and a null current choice matches no row.
        return time.equals(requireArguments().getString("current"));
    }
}
