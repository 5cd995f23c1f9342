/*
 * Shows only the activity_about_us layout. setupDependencies takes its two services from the app
 * component, and BaseMvpActivity calls it right after binding the layout's views. No view is
 * filled from code here.
 */
package co.brivedex.shoppingapp.features.activities.aboutUs;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** About the shop, opened from the profile menu. */
public class AboutUsActivity extends BaseMvpActivity {

    @Inject
    ApiInterface apiInterface;
    @Inject
    RequestManager requestManager;

    @Override
    public int getLayoutId() {
        return R.layout.activity_about_us;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectAboutUs(this);
    }
}
