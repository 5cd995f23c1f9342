/*
 * One static setter writes the Glide RequestManager into UpdateActivity's package-private field.
 * The private constructor prevents instances.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.update;

import com.bumptech.glide.RequestManager;

/** Writes the component's services into UpdateActivity's fields. */
public final class UpdateActivityInjector {

    private UpdateActivityInjector() {
    }

    public static void setRequestManager(UpdateActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
