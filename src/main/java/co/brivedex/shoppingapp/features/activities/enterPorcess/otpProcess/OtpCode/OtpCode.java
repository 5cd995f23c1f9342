package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCode;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import javax.inject.Inject;
import retrofit2.Retrofit;

/** The OTP code screen. Only the component names it: it holds what its injector sets. */
public class OtpCode extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    Retrofit retrofit;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
