package co.brivedex.shoppingapp.features.fragments.article.detailArticle;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import javax.inject.Inject;

/** An article. Only the component names it: it holds what its injector sets. */
public class DetailArticleFragment extends BaseFragment {

    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
