/*
 * Static setters that write injected objects into MessageActivity's package-visible fields, one
 * per field. They do no checks and can run in any order.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.Injection.ApiInterface;

import com.bumptech.glide.RequestManager;

public final class MessageActivityInjector {

    public static void injectRequestManager(MessageActivity activity, RequestManager requestManager) {
        activity.requestManager = requestManager;
    }

    public static void injectApiInterface(MessageActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
