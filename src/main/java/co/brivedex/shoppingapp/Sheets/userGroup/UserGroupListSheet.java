/*
 * A ListSheet of user groups. newInstance stores the current group id and a type as arguments, and
 * onAttach has the app component fill apiInterface. loadItems fetches the groups of that type and
 * passes the request to the base class's load. Rows show titles, and the row whose id equals
 * userGroupId counts as checked.
 */
package co.brivedex.shoppingapp.Sheets.userGroup;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.UserGroupBase;
import co.brivedex.shoppingapp.Sheets.ListSheet;
import co.brivedex.shoppingapp.rasooli.R;

/** Lists the user groups of a type; the chosen UserGroupBase is posted on the bus. */
public class UserGroupListSheet extends ListSheet<UserGroupBase> {

    @Inject
    ApiInterface apiInterface;

    public static UserGroupListSheet newInstance(int userGroupId, int type) {
        UserGroupListSheet sheet = new UserGroupListSheet();
        Bundle args = new Bundle();
        args.putInt("userGroupId", userGroupId);
        args.putInt("type", type);
        sheet.setArguments(args);
        return sheet;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // onAttach runs before any view callback, so apiInterface is set before loadItems can use
        // it.
        App.getInstance().getAppComponent().injectUserGroupList(this);
    }

    @Override
    protected int getTitleId() {
        return R.string.userGroupTitle;
    }

    @Override
    protected void loadItems() {
        // type decides which groups come back; userGroupId is used only to mark the checked row.
        load(apiInterface.getUserGroups(requireArguments().getInt("type")));
    }

    @Override
    protected String getRowText(UserGroupBase item) {
        return item.getTitle();
    }

    @Override
    protected boolean isChecked(UserGroupBase item) {
        return item.getId() == requireArguments().getInt("userGroupId");
    }
}
