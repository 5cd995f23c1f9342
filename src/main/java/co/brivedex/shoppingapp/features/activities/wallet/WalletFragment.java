/*
 * Wallet screen built on BaseFragment. It supplies its layout and title, and once its view exists
 * it asks the app component to fill its currency and API fields.
 */
package co.brivedex.shoppingapp.features.activities.wallet;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import javax.inject.Inject;

/** The user's wallet, opened from the profile menu. */
public class WalletFragment extends BaseFragment {

    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    ApiInterface apiInterface;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet;
    }

    @Override
    public void injectDependencies() {
        // BaseFragment calls this in onViewCreated, after views are bound and before initViews, so
        // initViews can already read the injected fields.
        App.getInstance().getAppComponent().injectWallet(this);
    }

    @Override
    public String getTitle() {
        // getString throws if the fragment is not attached to a context.
        return getString(R.string.walletTitle);
    }
}
