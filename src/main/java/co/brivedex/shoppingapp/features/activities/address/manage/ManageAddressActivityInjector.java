/*
 * One static setter writes the ApiInterface into ManageAddressActivity's package-private field.
 * The class has only static members and cannot be instantiated.
 */
package co.brivedex.shoppingapp.features.activities.address.manage;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into ManageAddressActivity's fields. */
public final class ManageAddressActivityInjector {

    private ManageAddressActivityInjector() {
    }

    public static void setApiInterface(ManageAddressActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
