/*
 * Shows the signed-in user's summary of name, city, wallet balance and avatar straight from the
 * stored session, then asks the profile presenter to reload and lets it drive the loading spinner,
 * errors and messages. Most other members are click handlers that open an activity or push a
 * fragment onto the navigation stack. setupViews reads userSession, imageLoader and presenter,
 * which initPresenter injects and builds. Profile update events are written back into userSession
 * before the same fields are refreshed, and a city change can arrive as a String on the app event
 * bus.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import javax.inject.Inject;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;
import co.brivedex.shoppingapp.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shoppingapp.features.activities.aboutUs.AboutUsActivity;
import co.brivedex.shoppingapp.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shoppingapp.features.activities.chat.ChatActivity;
import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivity;
import co.brivedex.shoppingapp.features.activities.message.MessageActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.activities.wallet.WalletFragment;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.features.fragments.article.categoryArticle.CategoryLearnFragment;
import co.brivedex.shoppingapp.features.fragments.news.NewsFragment;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shoppingapp.features.fragments.share.InviteFragment;

import com.bumptech.glide.RequestManager;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class ProfileFragment extends BaseFragment implements ProfileView
        , SwipeRefreshLayout.OnRefreshListener,
        ShowMessageSheet.MessageSheetListener {
    @Inject
    AppDatabase database;
    @Inject
    ApiInterface apiService;
    @Inject
    RequestManager imageLoader;
    @Inject
    CurrencyProvider userSession;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.txtName)
    TextView txtName;
    @BindView(R.id.txtAbout)
    TextView txtAbout;
    @BindView(R.id.txtCityName)
    TextView txtCityName;
    @BindView(R.id.txtWalletPrice)
    TextView txtWalletPrice;
    @BindView(R.id.viewMessages)
    View viewMessages;
    @BindView(R.id.txtMessages)
    TextView txtMessages;
    @BindView(R.id.layoutArticle)
    LinearLayout layoutArticle;
    @BindView(R.id.layoutNews)
    LinearLayout layoutNews;
    @BindView(R.id.layoutWallet)
    ConstraintLayout layoutWallet;
    @BindView(R.id.layoutChat)
    LinearLayout layoutChat;

    @BindString(R.string.appName)
    String strAppName;
    @BindString(R.string.signOutMessage)
    String strAppSignOutMsg;
    @BindString(R.string.signOutButtonTxt)
    String strAppSignOutButton;
    @BindString(R.string.selectCity)
    String strSelectCity;
    @BindString(R.string.noHeader)
    String strNoHeader;
    /**
     * Assigned in initPresenter; setPresenter can replace it later.
     */
    private ProfilePresenter presenter;
    /**
     * Stored by attachActivity and used for navigation, snackbars and sheets; it stays null until
     * attachActivity runs.
     */
    private FragmentActivity activity;
    /** The bus listener of setupViews, dropped when the view goes. */
    private final CompositeDisposable busEvents = new CompositeDisposable();

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void setupViews() {
        // Messages, wallet and chat entries are always shown here, while the article and news
        // entries are always hidden, whatever the layout declares.
        viewMessages.setVisibility(View.VISIBLE);
        txtMessages.setVisibility(View.VISIBLE);
        layoutArticle.setVisibility(View.GONE);
        layoutNews.setVisibility(View.GONE);
        layoutWallet.setVisibility(View.VISIBLE);
        layoutChat.setVisibility(View.VISIBLE);
        refresh.setColorSchemeResources(R.color.refresh1, R.color.refresh2, R.color.refresh3);
        // Formats the about string resource with the bound app name as its argument and stores the
        // result back in strAppName, so from here on strAppName no longer holds the plain name.
        strAppName = requireContext().getString(R.string.about, strAppName);
        txtAbout.setText(strAppName);
        // Every event on the app bus reaches setCityText, which acts only on String events; events
        // of any other type are ignored.
        busEvents.add(App.getRxBus().observe().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::setCityText));

        if (userSession.getProfile() != null && userSession.getProfile().getUser() != null) { // nothing is stored before the first load
        // The first name is used only when it is non-null and non-empty, and the last name falls
        // back to a fixed placeholder when null. For example, an empty first name with last name X
        // gives " X" with a leading space, and two null names give a space followed by the
        // placeholder.
        txtName.setText(
                (userSession.getProfile().getUser().getFirst_name() != null && !userSession.getProfile().getUser().getFirst_name().equals("") ? userSession.getProfile().getUser().getFirst_name() : "") + " " + (userSession.getProfile().getUser().getLast_name() != null ? userSession.getProfile().getUser().getLast_name() : "بدون نام")
        );

        // Without a city, the select-city prompt is shown in its place.
        txtCityName.setText(userSession.getProfile().getUser().getCity() != null ? userSession.getProfile().getUser().getCity().getTitle() : strSelectCity);
        // The wallet value becomes text through String.valueOf before AppUtils.formatPrice formats
        // it for display.
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(userSession.getProfile().getWallet())));
        // The avatar is loaded only when present; otherwise imgAvatar keeps whatever it already
        // showed.
        if (userSession.getProfile().getUser().getAvatar() != null) {
            imageLoader.load(userSession.getProfile().getUser().getAvatar()).into(imgAvatar);
        }
        }
        // The session values above give an immediate display before this reload; the refresh
        // listener is attached only after the first load has been requested.
        presenter.loadProfile();
        refresh.setOnRefreshListener(this);

    }

    private void setCityText(Object s) throws Exception {
        if (s instanceof String) {
            // The null check covers bus events that arrive while txtCityName is not bound.
            if (txtCityName != null)
                txtCityName.setText(s + "");
        }
    }

    @Override
    public void onConfirm() {
        // Local rows are deleted first, and only then are the activity and userSession passed to
        // AppUtils.logout.
        database.getDatabase(App.getInstance()).cartDao().deleteAll();
        AppUtils.logout(activity, userSession);
    }

    private void openFragment(Fragment f) {
        // Any exception from pushFragment is caught and ignored, so a failed push produces no
        // error on screen.
        try {
            navigator.pushFragment(f);
        } catch (Exception e) {
        }
    }

    @Override
    public void initViews() {
        setupViews();

    }

    @Override
    public void injectDependencies() {
        // Injection has to happen before the presenter is built, because the factory is handed
        // apiService; setupViews reads the same injected fields later.
        App.getInstance().getAppComponent().injectProfile(this);
        presenter = new ProfilePresenterImpl(this,
                ProfilePresenterFactory.getInstance(
                        apiService
                )
        );
    }

    @Override
    public boolean hasBackButton() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile;
    }



    @OnClick(R.id.Guide)
    void Guide() {
        // Opens WebActivity with a title and a URL that are both read from string resources; rolls
        // and supClick follow the same pattern.
        NavigationUtils.openActivityWithData(activity, WebActivity.class, false, activity.getResources().getString(R.string.guide),
                activity.getResources().getString(R.string.guideUrl));
    }


    @Override
    public void releaseResources() {
        presenter.dispose();
        busEvents.clear();
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host activity is not a FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public String getTitle() {
        return strNoHeader;
    }

    @OnClick(R.id.News)
    void News() {
        openFragment(new NewsFragment());
    }

    @Override
    public void setPresenter(ProfilePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showError() {
        // Stops the pull-to-refresh spinner, guarding against an unbound refresh view, before
        // showing the server-error text anchored on txtName.
        if (refresh != null)
            refresh.setRefreshing(false);
        SnackbarHelper.show(activity, txtName, activity.getResources().getString(R.string.serverErorr));
    }

    @OnClick(R.id.aboutClick)
    void aboutClick() {
        NavigationUtils.openActivity(activity, AboutUsActivity.class, false);
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, txtName, message);
    }

    @Override
    public void hideLoading() {
        // showLoading and hideLoading only toggle the pull-to-refresh spinner, so the presenter's
        // loading state is visible only through it.
        if (refresh != null)
            refresh.setRefreshing(false);
    }

    @OnClick(R.id.chat)
    void chat(){
        NavigationUtils.openActivity(activity,ChatActivity.class,false);
    }

    @Override
    public void showLoading() {
        if (refresh != null)
            refresh.setRefreshing(true);
    }

    @OnClick(R.id.editProfileClick)
    void editProfileClick() {
        openFragment(new ProfileEditFragment());
    }

    @OnClick(R.id.invite)
    void invite() {
        openFragment(new InviteFragment());
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void updateUserInfo(UserProfileEvent event) {
        // The session is updated first, so later readers such as the city click handler see the
        // new profile.
        userSession.setProfile(event.getProfile());
        // Name and city are refreshed only when the event carries a user; the wallet text is
        // updated in every case.
        if (event.getProfile().getUser() != null) {
            txtName.setText(
                    (event.getProfile().getUser().getFirst_name() != null && !event.getProfile().getUser().getFirst_name().equals("") ? event.getProfile().getUser().getFirst_name() : "") + " " + (event.getProfile().getUser().getLast_name() != null ? event.getProfile().getUser().getLast_name() : "بدون نام")
            );
            txtCityName.setText(event.getProfile().getUser().getCity() != null ? event.getProfile().getUser().getCity().getTitle() : strSelectCity);
        }
        txtWalletPrice.setText(AppUtils.formatPrice(String.valueOf(event.getProfile().getWallet())));
        if (event.getProfile().getUser() != null && event.getProfile().getUser().getAvatar() != null) {
            imageLoader.load(event.getProfile().getUser().getAvatar()).into(imgAvatar);
        }
    }

    @OnClick(R.id.manageAddressListClick)
    void manageAddressListClick() {
        NavigationUtils.openActivity(activity, ManageAddressActivity.class, false);
    }

    @OnClick(R.id.messages)
    void messages() {
        NavigationUtils.openActivity(activity, MessageActivity.class, false);
    }

    @Override
    public void onRefresh() {
        // A pull-to-refresh repeats the same profile load that setupViews starts.
        presenter.loadProfile();
    }

    @OnClick(R.id.orderClick)
    void orderClick() {
        NavigationUtils.openActivity(activity, OrderListActivity.class, false);
    }

    @OnClick(R.id.rolls)
    void rolls() {
        NavigationUtils.openActivityWithData(activity, WebActivity.class, false, activity.getResources().getString(R.string.rolls),
                activity.getResources().getString(R.string.rollsUrl));
    }

    @OnClick(R.id.signOutClick)
    void signOutClick() {
        // Passes this fragment as the sheet's listener, so the sheet can call back into it.
        ShowMessageSheet sheet = ShowMessageSheet.newInstance(strAppSignOutMsg, strAppSignOutButton, this);
        sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
    }

    @OnClick(R.id.supClick)
    void supClick() {
        NavigationUtils.openActivityWithData(activity, WebActivity.class, false, activity.getResources().getString(R.string.contact),
                activity.getResources().getString(R.string.contactUrl));
    }

    @OnClick(R.id.txtArticle)
    void txtArticle() {
        openFragment(new CategoryLearnFragment());
    }

    @OnClick(R.id.txtCityName)
    void txtCityName() {
        // Requires a session profile with a user; without one the click does nothing. The sheet
        // starts from the user's current province and city.
        if (userSession.getProfile() != null && userSession.getProfile().getUser() != null) {
            ChangeCitySheet sheet = ChangeCitySheet.newInstance(userSession.getProfile().getUser().getProvince(), userSession.getProfile().getUser().getCity());
            sheet.show(activity.getSupportFragmentManager(), sheet.getTag());
        }
    }

    @OnClick(R.id.txtFav)
    void txtFav() {
        NavigationUtils.openActivity(activity, FavoriteActivity.class, false);
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        // The super call runs first; each call with hidden false then reloads the profile, while a
        // call with hidden true does nothing more.
        super.onHiddenChanged(hidden);
        if (!hidden)
            presenter.loadProfile();
    }

    @OnClick(R.id.wallet)
    void wallet() {
        openFragment(new WalletFragment());
    }

}
