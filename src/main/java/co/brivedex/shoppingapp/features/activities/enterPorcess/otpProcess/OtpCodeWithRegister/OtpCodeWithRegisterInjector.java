/*
 * Static setters that store the activity's injected dependencies in its package-visible fields:
 * the Retrofit instance, the api used to build the presenter, and the CurrencyProvider kept in
 * currencyProvider. Each setter only assigns and checks nothing for null.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import retrofit2.Retrofit;

public final class OtpCodeWithRegisterInjector {
    public static void setRetrofit(OtpCodeWithRegister activity, Retrofit retrofit) {
        activity.retrofit = retrofit;
    }

    public static void setApiInterface(OtpCodeWithRegister activity, ApiInterface mApiInterface) {
        activity.apiInterface = mApiInterface;
    }

    public static void setCurrencyProvider(OtpCodeWithRegister activity, CurrencyProvider currencyProvider) {
        activity.currencyProvider = currencyProvider;
    }
}
