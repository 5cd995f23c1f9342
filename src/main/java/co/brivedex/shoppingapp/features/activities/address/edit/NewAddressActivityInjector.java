/*
 * Writes an ApiInterface into NewAddressActivity's package-private field. It sits in the same
 * package for that access, and its private constructor prevents instances.
 */
package co.brivedex.shoppingapp.features.activities.address.edit;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into NewAddressActivity's fields. */
public final class NewAddressActivityInjector {

    private NewAddressActivityInjector() {
    }

    public static void setApiInterface(NewAddressActivity activity, ApiInterface apiInterface) {
        activity.apiInterface = apiInterface;
    }
}
