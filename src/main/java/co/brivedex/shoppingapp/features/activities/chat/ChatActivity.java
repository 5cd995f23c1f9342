/*
 * Shows the activity_chat layout and receives three services from the app component during
 * setupDependencies: a Glide RequestManager, the CurrencyProvider and the ApiInterface. The class
 * itself fills no views and sends no requests.
 */
package co.brivedex.shoppingapp.features.activities.chat;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import com.bumptech.glide.RequestManager;
import javax.inject.Inject;

/** Chat with support, opened from the profile menu. */
public class ChatActivity extends BaseMvpActivity {

    @Inject
    RequestManager requestManager;
    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectChat(this);
    }
}
