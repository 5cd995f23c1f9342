package co.brivedex.shoppingapp.features.activities.enterPorcess.splashScreen;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import javax.inject.Inject;

/** The splash screen. Only the component names it: it holds what its injector sets. */
public class SplashScreen extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyProvider currencyProvider;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
