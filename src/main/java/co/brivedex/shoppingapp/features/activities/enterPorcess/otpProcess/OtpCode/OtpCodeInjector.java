/*
 * Three static setters assign the ApiInterface, the CurrencyProvider and the Retrofit instance to
 * OtpCode's package-private @Inject fields, one field each. Sharing OtpCode's package allows these
 * direct writes. The private constructor means the class is used only through its static methods.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCode;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import retrofit2.Retrofit;

/** Writes the component's services into OtpCode's fields. */
public final class OtpCodeInjector {

    private OtpCodeInjector() {
    }

    public static void setApiInterface(OtpCode instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setCurrencyProvider(OtpCode instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRetrofit(OtpCode instance, Retrofit retrofit) {
        instance.retrofit = retrofit;
    }
}
