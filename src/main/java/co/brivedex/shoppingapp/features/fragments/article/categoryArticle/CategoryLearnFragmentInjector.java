/*
 * Three static setters, each writing one service into a CategoryLearnFragment field: the
 * CurrencyProvider, the Glide RequestManager and the ApiInterface. They can be called in any
 * order, since each only overwrites its own field. The private constructor blocks instances.
 */
package co.brivedex.shoppingapp.features.fragments.article.categoryArticle;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;

/** Writes the component's services into CategoryLearnFragment's fields. */
public final class CategoryLearnFragmentInjector {

    private CategoryLearnFragmentInjector() {
    }

    public static void setCurrencyProvider(CategoryLearnFragment instance, CurrencyProvider currencyProvider) {
        instance.currencyProvider = currencyProvider;
    }

    public static void setRequestManager(CategoryLearnFragment instance, RequestManager requestManager) {
        instance.requestManager = requestManager;
    }

    public static void setApiInterface(CategoryLearnFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
