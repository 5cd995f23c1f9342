package co.brivedex.shoppingapp.features.activities.responsePayment;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import javax.inject.Inject;

/** The screen the bank returns to after a payment. Only the component names it: it holds what its injector sets. */
public class ResponsePaymentActivity extends BaseMvpActivity {

    @Inject
    AppDatabase database;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
