package co.brivedex.shoppingapp.features.fragments.article.subArticle;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** A sub-category of the articles. Only the component names it: it holds what its injector sets. */
public class SubCategoryLearnFragment extends BaseFragment {

    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
