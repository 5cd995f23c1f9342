/*
 * Shows the activity_manage_address layout. setupDependencies gets its ApiInterface from the app
 * component, and BaseMvpActivity calls it after binding views and before initViews. Nothing else
 * is done in code here.
 */
package co.brivedex.shoppingapp.features.activities.address.manage;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import javax.inject.Inject;

/** The user's addresses, opened from the profile menu. */
public class ManageAddressActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_manage_address;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectManageAddress(this);
    }
}
