/*
 * Writes an ApiInterface straight into WebActivity's package-private field. Sharing WebActivity's
 * package is what allows the access, and the private constructor prevents instances.
 */
package co.brivedex.shoppingapp.features.activities.BaseActivity.web;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into WebActivity's fields. */
public final class WebActivityInjector {

    private WebActivityInjector() {
    }

    public static void setApiInterface(WebActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
