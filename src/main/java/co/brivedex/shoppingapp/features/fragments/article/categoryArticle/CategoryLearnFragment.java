/*
 * Screen for the learning-article categories. It has a fixed layout and title, and the app
 * component fills its currency, image-loading and API fields once its view is created.
 */
package co.brivedex.shoppingapp.features.fragments.article.categoryArticle;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** The learning articles' categories, opened from the profile menu. */
public class CategoryLearnFragment extends BaseFragment {

    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_category_learn;
    }

    @Override
    public void injectDependencies() {
        // Called from BaseFragment.onViewCreated after view binding and before initViews, so the
        // three fields are not set by this class before the view exists.
        App.getInstance().getAppComponent().injectCategoryLearn(this);
    }

    @Override
    public String getTitle() {
        return getString(R.string.categoryLearnTitle);
    }
}
