package co.brivedex.shoppingapp.features.fragments;

import co.brivedex.shoppingapp.rasooli.R;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** The main bundle page. Only the component names it: it holds what its injector sets. */
public class MainBundlFragment extends BaseFragment {

    @Inject
    RequestManager requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
