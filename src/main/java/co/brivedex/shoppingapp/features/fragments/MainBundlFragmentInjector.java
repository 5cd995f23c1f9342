/*
 * One static setter that writes a Glide RequestManager into MainBundlFragment's requestManager
 * field. The class cannot be instantiated.
 */
package co.brivedex.shoppingapp.features.fragments;

import com.bumptech.glide.RequestManager;

/** Writes the component's services into MainBundlFragment's fields. */
public final class MainBundlFragmentInjector {

    private MainBundlFragmentInjector() {
    }

    public static void setRequestManager(MainBundlFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
