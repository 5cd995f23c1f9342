/*
 * Sets NewsDetailsSheet's injected field directly, which works from this package because the field
 * is package-private; the private constructor means this class is never instantiated.
 */
package co.brivedex.shoppingapp.Sheets;

import com.bumptech.glide.RequestManager;

/** Writes the component's services into NewsDetailsSheet's fields. */
public final class NewsDetailsSheetInjector {

    private NewsDetailsSheetInjector() {
    }

    public static void setRequestManager(NewsDetailsSheet instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }
}
