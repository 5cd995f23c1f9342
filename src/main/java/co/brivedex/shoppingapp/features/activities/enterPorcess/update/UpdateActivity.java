package co.brivedex.shoppingapp.features.activities.enterPorcess.update;

import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** The app update screen. Only the component names it: it holds what its injector sets. */
public class UpdateActivity extends BaseMvpActivity {

    @Inject
    RequestManager requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.layout_blank;
    }
}
