/*
 * Sets DetailArticleFragment's apiInterface field through one static method. The private
 * constructor means the class is never instantiated.
 */
package co.brivedex.shoppingapp.features.fragments.article.detailArticle;

import co.brivedex.shoppingapp.Injection.ApiInterface;

/** Writes the component's services into DetailArticleFragment's fields. */
public final class DetailArticleFragmentInjector {

    private DetailArticleFragmentInjector() {
    }

    public static void setApiInterface(DetailArticleFragment instance, ApiInterface apiInterface) {
        instance.apiInterface = apiInterface;
    }
}
