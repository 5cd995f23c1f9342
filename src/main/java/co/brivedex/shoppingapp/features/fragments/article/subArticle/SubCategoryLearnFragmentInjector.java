/*
 * Three static setters, each writing one service into a SubCategoryLearnFragment field: the
 * CurrencyProvider, the Glide RequestManager and the ApiInterface. They can be called in any
 * order, since each only overwrites its own field. The private constructor blocks instances.
 */
package co.brivedex.shoppingapp.features.fragments.article.subArticle;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into SubCategoryLearnFragment's fields. */
public final class SubCategoryLearnFragmentInjector {

    private SubCategoryLearnFragmentInjector() {
    }

    public static void setCurrencyProvider(SubCategoryLearnFragment instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(SubCategoryLearnFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(SubCategoryLearnFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
