/*
 * Holds three static setters, one per @Inject field of ChatActivity, each assigning its argument
 * to the matching package-private field. Being in ChatActivity's package is what gives them
 * access. The private constructor keeps this a holder of static methods only.
 */
package co.brivedex.shoppingapp.features.activities.chat;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into ChatActivity's fields. */
public final class ChatActivityInjector {

    private ChatActivityInjector() {
    }

    public static void setRequestManager(ChatActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setCurrencyProvider(ChatActivity instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setApiInterface(ChatActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
