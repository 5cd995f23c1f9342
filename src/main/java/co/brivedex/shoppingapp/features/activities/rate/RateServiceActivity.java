package co.brivedex.shoppingapp.features.activities.rate;

import android.os.Bundle;
import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;
import org.parceler.Parcels;

/**
 * Rating of an order's service, opened from the order detail with the order ("list") or only its
 * id ("int").
 */
public class RateServiceActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;
    @Inject
    CurrencyProvider currencyProvider;

    /** The order, when the detail had loaded it; otherwise null. */
    private OrderCreate.Results results;
    /** The order's id, when only that was known; otherwise 0. */
    private int orderId;

    @Override
    public int getLayoutId() {
        return R.layout.activity_rate_service;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectRateService(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        results = Parcels.unwrap(getIntent().getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        orderId = getIntent().getIntExtra(NavigationUtils.EXTRA_ID, 0);
    }
}
