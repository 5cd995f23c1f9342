/*
 * Holds one static setter per @Inject field of AboutUsActivity. Each setter assigns its argument
 * to the matching package-private field, which is reachable because both classes share a package.
 * The private constructor keeps the class from being instantiated.
 */
package co.brivedex.shoppingapp.features.activities.aboutUs;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into AboutUsActivity's fields. */
public final class AboutUsActivityInjector {

    private AboutUsActivityInjector() {
    }

    public static void setApiInterface(AboutUsActivity instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }

    public static void setRequestManager(AboutUsActivity instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
