/*
 * Hands the app's shared services to its screens and sheets. A caller gets a Builder, supplies an
 * AppDependencies, calls build once, and then passes each activity, fragment or sheet to its
 * matching public inject method. Each public method forwards to a private helper that fetches the
 * needed objects and passes them, one by one, to the static setters of that target's Injector
 * class. The database, currency provider, request manager and, for a few targets, Retrofit are
 * fetched from dependencies again on every call. The ApiInterface comes from apiInterfaceProvider,
 * which initialize builds once per component from an AppModule factory fed by RetrofitProvider.
 */
package co.brivedex.shoppingapp.Injection;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Sheets.NewsDetailsSheet;
import co.brivedex.shoppingapp.Sheets.NewsDetailsSheetInjector;
import co.brivedex.shoppingapp.Sheets.PaymentTypeSheet;
import co.brivedex.shoppingapp.Sheets.PaymentTypeSheetInjector;
import co.brivedex.shoppingapp.Sheets.ShowSheetInjector;
import co.brivedex.shoppingapp.Sheets.ShowWebviewDetailSheet;
import co.brivedex.shoppingapp.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.shoppingapp.Sheets.changeCity.ChangeCitySheetInjector;
import co.brivedex.shoppingapp.Sheets.citySheet.CityListSheet;
import co.brivedex.shoppingapp.Sheets.citySheet.CityListSheetInjector;
import co.brivedex.shoppingapp.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shoppingapp.Sheets.cityStateSheet.CityStateListSheetInjector;
import co.brivedex.shoppingapp.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shoppingapp.Sheets.provinceSheet.ProvinceListSheetInjector;
import co.brivedex.shoppingapp.Sheets.region.RegionListSheet;
import co.brivedex.shoppingapp.Sheets.region.RegionListSheetInjector;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheet;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheetInjector;
import co.brivedex.shoppingapp.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shoppingapp.Sheets.userGroup.UserGroupListSheetInjector;
import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheetInjector;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shoppingapp.features.activities.BaseActivity.web.WebActivityInjector;
import co.brivedex.shoppingapp.features.activities.aboutUs.AboutUsActivity;
import co.brivedex.shoppingapp.features.activities.aboutUs.AboutUsActivityInjector;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivityInjector;
import co.brivedex.shoppingapp.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shoppingapp.features.activities.address.manage.ManageAddressActivityInjector;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivityInjector;
import co.brivedex.shoppingapp.features.activities.chat.ChatActivity;
import co.brivedex.shoppingapp.features.activities.chat.ChatActivityInjector;
import co.brivedex.shoppingapp.features.activities.enterPorcess.login.LoginActivity;
import co.brivedex.shoppingapp.features.activities.enterPorcess.login.LoginActivityInjector;
import co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCode.OtpCode;
import co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCode.OtpCodeInjector;
import co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegisterInjector;
import co.brivedex.shoppingapp.features.activities.enterPorcess.splashScreen.SplashScreen;
import co.brivedex.shoppingapp.features.activities.enterPorcess.splashScreen.SplashScreenInjector;
import co.brivedex.shoppingapp.features.activities.enterPorcess.update.UpdateActivity;
import co.brivedex.shoppingapp.features.activities.enterPorcess.update.UpdateActivityInjector;
import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivity;
import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivityInjector;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivityInjector;
import co.brivedex.shoppingapp.features.activities.message.MessageActivity;
import co.brivedex.shoppingapp.features.activities.message.MessageActivityInjector;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivityInjector;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivityInjector;
import co.brivedex.shoppingapp.features.activities.rate.RateServiceActivity;
import co.brivedex.shoppingapp.features.activities.rate.RateServiceActivityInjector;
import co.brivedex.shoppingapp.features.activities.responsePayment.ResponsePaymentActivity;
import co.brivedex.shoppingapp.features.activities.responsePayment.ResponsePaymentActivityInjector;
import co.brivedex.shoppingapp.features.activities.wallet.WalletFragment;
import co.brivedex.shoppingapp.features.activities.wallet.WalletFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.MainBundlFragment;
import co.brivedex.shoppingapp.features.fragments.MainBundlFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.article.categoryArticle.CategoryLearnFragment;
import co.brivedex.shoppingapp.features.fragments.article.categoryArticle.CategoryLearnFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.article.detailArticle.DetailArticleFragment;
import co.brivedex.shoppingapp.features.fragments.article.detailArticle.DetailArticleFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.article.subArticle.SubCategoryLearnFragment;
import co.brivedex.shoppingapp.features.fragments.article.subArticle.SubCategoryLearnFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.basket.BasketFragment;
import co.brivedex.shoppingapp.features.fragments.basket.BasketFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.category.CategoryFragment;
import co.brivedex.shoppingapp.features.fragments.category.CategoryFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.category.GridCategoryFragment;
import co.brivedex.shoppingapp.features.fragments.category.GridCategoryFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivityInjector;
import co.brivedex.shoppingapp.features.fragments.home.HomeFragment;
import co.brivedex.shoppingapp.features.fragments.home.HomeFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.news.NewsFragment;
import co.brivedex.shoppingapp.features.fragments.news.NewsFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.product.ProductFragment;
import co.brivedex.shoppingapp.features.fragments.product.ProductFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.shoppingapp.features.fragments.profile.profile.ProfileFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.search.SearchFragment;
import co.brivedex.shoppingapp.features.fragments.search.SearchFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.share.InviteFragment;
import co.brivedex.shoppingapp.features.fragments.share.InviteFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.special.SpecialFragment;
import co.brivedex.shoppingapp.features.fragments.special.SpecialFragmentInjector;
import co.brivedex.shoppingapp.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.shoppingapp.features.fragments.subCategory.SubCategoryFragmentInjector;

import javax.inject.Provider;

import com.bumptech.glide.RequestManager;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import retrofit2.Retrofit;

/**
 * Component implementation: each inject method checks the shared dependencies
 * for null and hands them to the target's members injector.
 */
public final class AppComponentImpl implements AppComponent {

    /**
     * The AppDependencies supplied through the builder. Every helper reads its database, currency
     * provider and request manager from here at injection time, and this class never keeps its own
     * copy of them, so each injection sees whatever these accessors return at that moment.
     */
    private final AppDependencies dependencies;
    /**
     * Source of the ApiInterface for every helper that needs one. It is assigned only in
     * initialize, which the constructor always runs, so any component made by build has it set
     * before an inject method can be called. Helpers call get() exactly once per injection.
     */
    private Provider<ApiInterface> apiInterfaceProvider;
    /**
     * Used in this class only as the input to the ApiInterface factory. MainActivity, OtpCode and
     * OtpCodeWithRegister do not get their Retrofit through this provider; their helpers call
     * dependencies.retrofit() directly.
     */
    private Provider<Retrofit> retrofitProvider;

    /**
     * Private, so Builder.build is the only way to create a component. By the time this runs,
     * build has already replaced a missing AppModule with a default one, so appModule is never
     * null here.
     */
    private AppComponentImpl(AppModule appModule, AppDependencies appDependenciesParam) {
        // Assigned before initialize runs. initialize uses its parameter rather than this field,
        // but every inject helper relies on the field being set.
        this.dependencies = appDependenciesParam;
        initialize(appModule, appDependenciesParam);
    }

    /**
     * Wraps dependencies.retrofit() in the Provider<Retrofit> shape that
     * AppModule_ProvideApiInterfaceFactory.create accepts. The factory therefore receives an
     * object whose get() asks dependencies each time, not a Retrofit value fixed when the
     * component was built.
     */
    private static class RetrofitProvider implements Provider<Retrofit> {
        private final AppDependencies dependencies;

        RetrofitProvider(AppDependencies appDependenciesParam) {
            this.dependencies = appDependenciesParam;
        }

        @Override
        public Retrofit get() {
            // Fetched anew on each get() and never stored. Two calls return whatever
            // dependencies.retrofit() yields at each moment.
            Retrofit retrofit = dependencies.retrofit();
            // The same Preconditions.checkNotNull call that the inject helpers apply to values taken from
            // dependencies also runs here, before the value is returned to the factory.
            Preconditions.checkNotNull(retrofit);
            return retrofit;
        }
    }


    /**
     * Builds both providers once per component. The order matters: retrofitProvider must be
     * assigned first, because the next statement reads the field and passes it to
     * AppModule_ProvideApiInterfaceFactory.create. Swapping the two statements would give the
     * factory null. The factory result is wrapped by DoubleCheck.provider, and that wrapped value is the
     * provider every helper uses.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final AppModule appModuleParam, final AppDependencies appDependenciesParam) {
        this.retrofitProvider = new RetrofitProvider(appDependenciesParam);
        this.apiInterfaceProvider =
                DoubleCheck.provider(
                        AppModule_ProvideApiInterfaceFactory.create(appModuleParam, retrofitProvider));
    }

    /**
     * Like every public inject method here, this one discards the helper's return value. The
     * caller only sees the effect on the sheet it passed in.
     */
    @Override
    public void injectChangeCity(ChangeCitySheet changeCitySheet) {
        injectChangeCitySheet(changeCitySheet);
    }

    /**
     * Needs only the ApiInterface, so this path calls apiInterfaceProvider.get() and never reads
     * dependencies. It returns the same instance it received.
     */
    private ChangeCitySheet injectChangeCitySheet(ChangeCitySheet changeCitySheet) {
        ChangeCitySheetInjector.setApiInterface(changeCitySheet, apiInterfaceProvider.get());
        return changeCitySheet;
    }

    @Override
    public void injectUpdate(UpdateActivity updateActivity) {
        injectUpdateActivity(updateActivity);
    }

    /**
     * UpdateActivity receives only the request manager. No ApiInterface is fetched, so
     * apiInterfaceProvider.get() is never called on this path.
     */
    private UpdateActivity injectUpdateActivity(UpdateActivity updateActivity) {
        RequestManager requestManager = dependencies.requestManager();
        // Values taken from dependencies go through Preconditions.checkNotNull before their setter runs. Values
        // from apiInterfaceProvider are set without that call in every helper.
        Preconditions.checkNotNull(requestManager);
        UpdateActivityInjector.setRequestManager(updateActivity, requestManager);
        return updateActivity;
    }

    /**
     * Helper for injectCityList, which appears further down. It sets only the ApiInterface and
     * returns the same sheet.
     */
    private CityListSheet injectCityListSheet(CityListSheet cityListSheet) {
        CityListSheetInjector.setApiInterface(cityListSheet, apiInterfaceProvider.get());
        return cityListSheet;
    }

    @Override
    public void injectShowSheet(ShowSheetInjector injector) {
    }

    @Override
    public void injectWebview(BaseMvpActivity baseMvpActivity) {

    }

    @Override
    public void injectShowWebviewDetail(ShowWebviewDetailSheet sheet) {

    }

    @Override
    public void injectSplash(SplashScreen splashScreen) {
        injectSplashScreen(splashScreen);
    }

    /**
     * Sets the ApiInterface first, then the currency provider. Each value is passed to its setter
     * as soon as it is fetched, so if the second fetch throws, the splash screen already holds its
     * ApiInterface but not the currency provider.
     */
    private SplashScreen injectSplashScreen(SplashScreen splashScreen) {
        SplashScreenInjector.setApiInterface(splashScreen, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        SplashScreenInjector.setCurrencyProvider(splashScreen, currencyProvider);
        return splashScreen;
    }

    @Override
    public void injectInvite(InviteFragment inviteFragment) {
        injectInviteFragment(inviteFragment);
    }

    private InviteFragment injectInviteFragment(InviteFragment inviteFragment) {
        InviteFragmentInjector.setApiService(inviteFragment, apiInterfaceProvider.get());
        return inviteFragment;
    }

    @Override
    public void injectMain(MainActivity mainActivity) {
        injectMainActivity(mainActivity);
    }

    /**
     * MainActivity gets the widest set: database, currency provider, request manager, ApiInterface
     * and Retrofit, in that order. Retrofit comes straight from dependencies.retrofit(), the same
     * call RetrofitProvider.get makes, without going through the provider object. If any fetch
     * throws partway, the setters before it have already run on the activity and those after it
     * have not.
     */
    private MainActivity injectMainActivity(MainActivity mainActivity) {
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        MainActivityInjector.setDatabase(mainActivity, database);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        MainActivityInjector.setCurrencyProvider(mainActivity, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        MainActivityInjector.setRequestManager(mainActivity, requestManager);
        MainActivityInjector.setApiInterface(mainActivity, apiInterfaceProvider.get());
        Retrofit retrofit = dependencies.retrofit();
        Preconditions.checkNotNull(retrofit);
        MainActivityInjector.setRetrofit(mainActivity, retrofit);
        return mainActivity;
    }

    @Override
    public void injectOtpCode(OtpCode otpCode) {
        injectOtpCodeActivity(otpCode);
    }

    /**
     * Sets the ApiInterface, the currency provider and then Retrofit, with Retrofit taken directly
     * from dependencies.
     */
    private OtpCode injectOtpCodeActivity(OtpCode otpCode) {
        OtpCodeInjector.setApiInterface(otpCode, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        OtpCodeInjector.setCurrencyProvider(otpCode, currencyProvider);
        Retrofit retrofit = dependencies.retrofit();
        Preconditions.checkNotNull(retrofit);
        OtpCodeInjector.setRetrofit(otpCode, retrofit);

        return otpCode;
    }

    @Override
    public void injectOtpCodeWithRegister(OtpCodeWithRegister otpCodeWithRegister) {
        injectOtpCodeWithRegisterActivity(otpCodeWithRegister);
    }

    /**
     * Receives the same three objects as OtpCode, in the same order. The currency provider reaches
     * this target through setCurrencyProvider, and Retrofit again comes from dependencies rather
     * than retrofitProvider.
     */
    private OtpCodeWithRegister injectOtpCodeWithRegisterActivity(OtpCodeWithRegister otpCodeWithRegister) {
        OtpCodeWithRegisterInjector.setApiInterface(otpCodeWithRegister, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        OtpCodeWithRegisterInjector.setCurrencyProvider(otpCodeWithRegister, currencyProvider);
        Retrofit retrofit = dependencies.retrofit();
        Preconditions.checkNotNull(retrofit);
        OtpCodeWithRegisterInjector.setRetrofit(otpCodeWithRegister, retrofit);

        return otpCodeWithRegister;
    }

    @Override
    public void injectLogin(LoginActivity loginActivity) {
        injectLoginActivity(loginActivity);
    }

    /**
     * LoginActivity receives the ApiInterface and the currency provider only. It is given no
     * request manager or database, so dependencies is read exactly once on this path.
     */
    private LoginActivity injectLoginActivity(LoginActivity loginActivity) {
        LoginActivityInjector.setApiInterface(loginActivity, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        LoginActivityInjector.setCurrencyProvider(loginActivity, currencyProvider);
        return loginActivity;
    }

    @Override
    public void injectHome(HomeFragment homeFragment) {
        injectHomeFragment(homeFragment);
    }

    /**
     * Sets the currency provider and request manager, each after its Preconditions.checkNotNull call, and sets the
     * ApiInterface last. Any exception from the provider therefore comes only after the two
     * earlier setters have taken effect.
     */
    private HomeFragment injectHomeFragment(HomeFragment homeFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        HomeFragmentInjector.setCurrencyProvider(homeFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        HomeFragmentInjector.setRequestManager(homeFragment, requestManager);
        HomeFragmentInjector.setApiInterface(homeFragment, apiInterfaceProvider.get());
        return homeFragment;
    }

    @Override
    public void injectMainBundl(MainBundlFragment mainBundlFragment) {
        injectMainBundlFragment(mainBundlFragment);
    }

    /**
     * Sets only the request manager. The fragment gets no ApiInterface, so the provider is not
     * touched.
     */
    private MainBundlFragment injectMainBundlFragment(MainBundlFragment mainBundlFragment) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        MainBundlFragmentInjector.setRequestManager(mainBundlFragment, requestManager);

        return mainBundlFragment;
    }

    @Override
    public void injectManageAddress(ManageAddressActivity manageAddressActivity) {
        injectManageAddressActivity(manageAddressActivity);
    }

    /**
     * Sets only the ApiInterface, taken from the shared provider.
     */
    private ManageAddressActivity injectManageAddressActivity(ManageAddressActivity manageAddressActivity) {
        ManageAddressActivityInjector.setApiInterface(manageAddressActivity, apiInterfaceProvider.get());

        return manageAddressActivity;
    }

    @Override
    public void injectPayment(PaymentActivity paymentActivity) {
        injectPaymentActivity(paymentActivity);
    }

    /**
     * Sets four objects in this order: ApiInterface, currency provider (passed through
     * setCurrencyProvider), database, request manager. The three values from dependencies each get their
     * own Preconditions.checkNotNull call immediately before their setter.
     */
    private PaymentActivity injectPaymentActivity(PaymentActivity paymentActivity) {
        PaymentActivityInjector.setApiInterface(paymentActivity, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        PaymentActivityInjector.setCurrencyProvider(paymentActivity, currencyProvider);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        PaymentActivityInjector.setDatabase(paymentActivity, database);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        PaymentActivityInjector.setRequestManager(paymentActivity, requestManager);

        return paymentActivity;
    }

    @Override
    public void injectNews(NewsFragment newsFragment) {
        injectNewsFragment(newsFragment);
    }

    /**
     * Uses the same three objects and the same order as the HomeFragment helper: currency
     * provider, request manager, then ApiInterface.
     */
    private NewsFragment injectNewsFragment(NewsFragment newsFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        NewsFragmentInjector.setCurrencyProvider(newsFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        NewsFragmentInjector.setRequestManager(newsFragment, requestManager);
        NewsFragmentInjector.setApiInterface(newsFragment, apiInterfaceProvider.get());
        return newsFragment;
    }

    @Override
    public void injectSelectBank(SelectBankSheet selectBankSheet) {
        injectSelectBankSheet(selectBankSheet);
    }

    /**
     * Sets the ApiInterface first and then the request manager. The sheet receives no currency
     * provider or database.
     */
    private SelectBankSheet injectSelectBankSheet(SelectBankSheet selectBankSheet) {
        SelectBankSheetInjector.setApiInterface(selectBankSheet, apiInterfaceProvider.get());
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        SelectBankSheetInjector.setRequestManager(selectBankSheet, requestManager);

        return selectBankSheet;
    }

    @Override
    public void injectProvinceList(ProvinceListSheet provinceListSheet) {
        injectProvinceListSheet(provinceListSheet);
    }

    /**
     * Like the region, city-state and user-group helpers below, this sets only the ApiInterface,
     * so the four list sheets share a single dependency.
     */
    private ProvinceListSheet injectProvinceListSheet(ProvinceListSheet provinceListSheet) {
        ProvinceListSheetInjector.setApiInterface(provinceListSheet, apiInterfaceProvider.get());

        return provinceListSheet;
    }

    @Override
    public void injectRegion(RegionListSheet regionListSheet) {
        injectRegionListSheet(regionListSheet);
    }

    private RegionListSheet injectRegionListSheet(RegionListSheet regionListSheet) {
        RegionListSheetInjector.setApiInterface(regionListSheet, apiInterfaceProvider.get());

        return regionListSheet;
    }

    @Override
    public void injectCityStateList(CityStateListSheet cityStateListSheet) {
        injectCityStateListSheet(cityStateListSheet);
    }

    /**
     * The public method above passes its parameter straight in, so this sheet gets only the
     * ApiInterface, like the other list sheets.
     */
    private CityStateListSheet injectCityStateListSheet(CityStateListSheet cityStateListSheet) {
        CityStateListSheetInjector.setApiInterface(cityStateListSheet, apiInterfaceProvider.get());
        return cityStateListSheet;
    }

    @Override
    public void injectUserGroupList(UserGroupListSheet userGroupListSheet) {
        injectUserGroupListSheet(userGroupListSheet);
    }

    private UserGroupListSheet injectUserGroupListSheet(UserGroupListSheet userGroupListSheet) {
        UserGroupListSheetInjector.setApiInterface(userGroupListSheet, apiInterfaceProvider.get());
        return userGroupListSheet;
    }

    @Override
    public void injectNewAddress(NewAddressActivity newAddressActivity) {
        injectNewAddressActivity(newAddressActivity);
    }

    /**
     * Sets only the ApiInterface. dependencies is not read on this path.
     */
    private NewAddressActivity injectNewAddressActivity(NewAddressActivity newAddressActivity) {

        NewAddressActivityInjector.setApiInterface(newAddressActivity, apiInterfaceProvider.get());

        return newAddressActivity;
    }

    @Override
    public void injectMessage(MessageActivity messageActivity) {
        injectMessageActivity(messageActivity);
    }

    /**
     * This Injector names its methods inject... rather than set..., but the flow is the same: the
     * request manager goes through Preconditions.checkNotNull first, then the ApiInterface is set from the
     * provider.
     */
    private MessageActivity injectMessageActivity(MessageActivity messageActivity) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        MessageActivityInjector.injectRequestManager(messageActivity, requestManager);
        MessageActivityInjector.injectApiInterface(messageActivity, apiInterfaceProvider.get());

        return messageActivity;
    }

    @Override
    public void injectOrderList(OrderListActivity orderListActivity) {
        injectOrderListActivity(orderListActivity);
    }

    /**
     * Sets the ApiInterface first and the currency provider second. No image-loading or database
     * object is given to the order list.
     */
    private OrderListActivity injectOrderListActivity(OrderListActivity orderListActivity) {

        OrderListActivityInjector.setApiInterface(orderListActivity, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        OrderListActivityInjector.setCurrencyProvider(orderListActivity, currencyProvider);

        return orderListActivity;
    }

    @Override
    public void injectOrderDetail(OrderDetailActivity orderDetailActivity) {
        injectOrderDetailActivity(orderDetailActivity);
    }

    /**
     * Builds on the order-list set by adding the request manager last. The order is ApiInterface,
     * currency provider, request manager.
     */
    private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity orderDetailActivity) {
        OrderDetailActivityInjector.setApiInterface(orderDetailActivity, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        OrderDetailActivityInjector.setCurrencyProvider(orderDetailActivity, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        OrderDetailActivityInjector.setRequestManager(orderDetailActivity, requestManager);

        return orderDetailActivity;
    }

    @Override
    public void injectProfile(ProfileFragment profileFragment) {
        injectProfileFragment(profileFragment);
    }

    /**
     * Sets four objects: currency provider, request manager, ApiInterface (through setApiService)
     * and then database. The ApiInterface sits between two dependencies fetches, so the database
     * fetch runs only after the provider's get() has returned.
     */
    private ProfileFragment injectProfileFragment(ProfileFragment profileFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        ProfileFragmentInjector.setCurrencyProvider(profileFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        ProfileFragmentInjector.setRequestManager(profileFragment, requestManager);
        ProfileFragmentInjector.setApiService(profileFragment, apiInterfaceProvider.get());
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        ProfileFragmentInjector.setDatabase(profileFragment, database);

        return profileFragment;
    }

    @Override
    public void injectProfileEdit(ProfileEditFragment profileEditFragment) {
        injectProfileEditFragment(profileEditFragment);
    }

    /**
     * Passes the currency provider through injectUserSession and the request manager through
     * injectImageLoader, then sets the ApiInterface through injectApiService. All three are used
     * by every other fragment helper under different setter names.
     */
    private ProfileEditFragment injectProfileEditFragment(ProfileEditFragment profileEditFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        ProfileEditFragmentInjector.injectUserSession(profileEditFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        ProfileEditFragmentInjector.injectImageLoader(profileEditFragment, requestManager);
        ProfileEditFragmentInjector.injectApiService(profileEditFragment, apiInterfaceProvider.get());
        return profileEditFragment;
    }

    @Override
    public void injectSearch(SearchFragment searchFragment) {
        injectSearchFragment(searchFragment);
    }

    /**
     * Fetches and sets the three values from dependencies first: request manager, currency
     * provider (through setFilterManager) and database. The ApiInterface is set last.
     */
    private SearchFragment injectSearchFragment(SearchFragment searchFragment) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        SearchFragmentInjector.setRequestManager(searchFragment, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        SearchFragmentInjector.setFilterManager(searchFragment, currencyProvider);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        SearchFragmentInjector.setAppDatabase(searchFragment, database);

        SearchFragmentInjector.setApiInterface(searchFragment, apiInterfaceProvider.get());

        return searchFragment;
    }

    @Override
    public void injectCategory(CategoryFragment categoryFragment) {
        injectCategoryFragment(categoryFragment);
    }

    /**
     * Sets the request manager, then the currency provider through setFilterHolder, then the
     * ApiInterface. The grid-category helper below repeats this exact sequence.
     */
    private CategoryFragment injectCategoryFragment(CategoryFragment categoryFragment) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        CategoryFragmentInjector.setRequestManager(categoryFragment, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        CategoryFragmentInjector.setFilterHolder(categoryFragment, currencyProvider);
        CategoryFragmentInjector.setApiInterface(categoryFragment, apiInterfaceProvider.get());

        return categoryFragment;
    }

    @Override
    public void injectSubCategory(SubCategoryFragment subCategoryFragment) {
        injectSubCategoryFragment(subCategoryFragment);
    }

    /**
     * Same three objects as CategoryFragment, but the ApiInterface is set first, before the two
     * dependencies fetches.
     */
    private SubCategoryFragment injectSubCategoryFragment(SubCategoryFragment subCategoryFragment) {
        SubCategoryFragmentInjector.setApiInterface(subCategoryFragment, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        SubCategoryFragmentInjector.setCurrencyProvider(subCategoryFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        SubCategoryFragmentInjector.setRequestManager(subCategoryFragment, requestManager);
        return subCategoryFragment;
    }

    @Override
    public void injectProduct(ProductFragment productFragment) {
        injectProductFragment(productFragment);
    }

    /**
     * Sets four objects: ApiInterface, currency provider, database, request manager. This is the
     * same set as DetailProductActivity below, but the ApiInterface comes first here instead of
     * last.
     */
    private ProductFragment injectProductFragment(ProductFragment productFragment) {
        ProductFragmentInjector.setApiInterface(productFragment, apiInterfaceProvider.get());
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        ProductFragmentInjector.setCurrencyProvider(productFragment, currencyProvider);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        ProductFragmentInjector.setDatabase(productFragment, database);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        ProductFragmentInjector.setRequestManager(productFragment, requestManager);
        return productFragment;
    }

    @Override
    public void injectBasket(BasketFragment basketFragment) {
        injectBasketFragment(basketFragment);
    }

    /**
     * Sets the request manager, then the currency provider through setCurrencyProvider, then the
     * database, and finally the ApiInterface through setApiService.
     */
    private BasketFragment injectBasketFragment(BasketFragment basketFragment) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        BasketFragmentInjector.setRequestManager(basketFragment, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        BasketFragmentInjector.setCurrencyProvider(basketFragment, currencyProvider);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        BasketFragmentInjector.setDatabase(basketFragment, database);
        BasketFragmentInjector.setApiService(basketFragment, apiInterfaceProvider.get());

        return basketFragment;
    }

    /**
     * Forwards to the helper defined earlier, which sets only the ApiInterface.
     */
    @Override
    public void injectCityList(CityListSheet cityListSheet) {
        injectCityListSheet(cityListSheet);
    }

    @Override
    public void injectDetailProduct(DetailProductActivity detailProductActivity) {
        injectDetailProductActivity(detailProductActivity);
    }

    /**
     * Fetches the currency provider, database and request manager from dependencies in that order,
     * each through Preconditions.checkNotNull, before setting the ApiInterface last.
     */
    private DetailProductActivity injectDetailProductActivity(DetailProductActivity detailProductActivity) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        DetailProductActivityInjector.setCurrencyProvider(detailProductActivity, currencyProvider);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        DetailProductActivityInjector.setDatabase(detailProductActivity, database);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        DetailProductActivityInjector.setRequestManager(detailProductActivity, requestManager);
        DetailProductActivityInjector.setApiInterface(detailProductActivity, apiInterfaceProvider.get());

        return detailProductActivity;
    }

    @Override
    public void injectRateService(RateServiceActivity rateServiceActivity) {
        injectRateServiceActivity(rateServiceActivity);
    }

    /**
     * Sets the ApiInterface, then the request manager, then the currency provider. This is the
     * WalletCharge order too.
     */
    private RateServiceActivity injectRateServiceActivity(RateServiceActivity rateServiceActivity) {
        RateServiceActivityInjector.setApiInterface(rateServiceActivity, apiInterfaceProvider.get());
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        RateServiceActivityInjector.setRequestManager(rateServiceActivity, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        RateServiceActivityInjector.setCurrencyProvider(rateServiceActivity, currencyProvider);

        return rateServiceActivity;
    }

    @Override
    public void injectWallet(WalletFragment walletFragment) {
        injectWalletFragment(walletFragment);
    }

    /**
     * Sets the currency provider and the ApiInterface only. No request manager is fetched for the
     * wallet screen.
     */
    private WalletFragment injectWalletFragment(WalletFragment walletFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        WalletFragmentInjector.setCurrencyProvider(walletFragment, currencyProvider);
        WalletFragmentInjector.setApiInterface(walletFragment, apiInterfaceProvider.get());

        return walletFragment;
    }

    @Override
    public void injectGridCategory(GridCategoryFragment gridCategoryFragment) {
        injectGridCategoryFragment(gridCategoryFragment);
    }

    /**
     * Repeats the CategoryFragment sequence exactly: request manager, currency provider through
     * setFilterHolder, then ApiInterface.
     */
    private GridCategoryFragment injectGridCategoryFragment(GridCategoryFragment gridCategoryFragment) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        GridCategoryFragmentInjector.setRequestManager(gridCategoryFragment, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        GridCategoryFragmentInjector.setFilterHolder(gridCategoryFragment, currencyProvider);
        GridCategoryFragmentInjector.setApiInterface(gridCategoryFragment, apiInterfaceProvider.get());

        return gridCategoryFragment;
    }

    @Override
    public void injectSpecial(SpecialFragment specialFragment) {
        injectSpecialFragment(specialFragment);
    }

    /**
     * Sets the currency provider through setPreferences, the request manager through
     * setGlideManager, then the database, and the ApiInterface last through setApiService.
     */
    private SpecialFragment injectSpecialFragment(SpecialFragment specialFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        SpecialFragmentInjector.setPreferences(specialFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        SpecialFragmentInjector.setGlideManager(specialFragment, requestManager);
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        SpecialFragmentInjector.setDatabase(specialFragment, database);
        SpecialFragmentInjector.setApiService(specialFragment, apiInterfaceProvider.get());

        return specialFragment;
    }

    @Override
    public void injectChat(ChatActivity chatActivity) {
        injectChatActivity(chatActivity);
    }

    /**
     * Sets the request manager, then the currency provider, then the ApiInterface. The chat screen
     * gets no database.
     */
    private ChatActivity injectChatActivity(ChatActivity chatActivity) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        ChatActivityInjector.setRequestManager(chatActivity, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        ChatActivityInjector.setCurrencyProvider(chatActivity, currencyProvider);
        ChatActivityInjector.setApiInterface(chatActivity, apiInterfaceProvider.get());

        return chatActivity;
    }

    @Override
    public void injectWalletCharge(WalletChargeSheet walletChargeSheet) {
        injectWalletChargeSheet(walletChargeSheet);
    }

    /**
     * Sets the ApiInterface first, then the request manager and the currency provider, each after
     * its own Preconditions.checkNotNull call.
     */
    private WalletChargeSheet injectWalletChargeSheet(WalletChargeSheet walletChargeSheet) {
        WalletChargeSheetInjector.setApiInterface(walletChargeSheet, apiInterfaceProvider.get());
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        WalletChargeSheetInjector.setRequestManager(walletChargeSheet, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        WalletChargeSheetInjector.setCurrencyProvider(walletChargeSheet, currencyProvider);

        return walletChargeSheet;
    }

    @Override
    public void injectCategoryLearn(CategoryLearnFragment categoryLearnFragment) {
        injectCategoryLearnFragment(categoryLearnFragment);
    }

    /**
     * Sets the currency provider, the request manager and then the ApiInterface. The
     * SubCategoryLearn helper below uses the identical sequence.
     */
    private CategoryLearnFragment injectCategoryLearnFragment(CategoryLearnFragment categoryLearnFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        CategoryLearnFragmentInjector.setCurrencyProvider(categoryLearnFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        CategoryLearnFragmentInjector.setRequestManager(categoryLearnFragment, requestManager);
        CategoryLearnFragmentInjector.setApiInterface(categoryLearnFragment, apiInterfaceProvider.get());

        return categoryLearnFragment;
    }

    @Override
    public void injectSubCategoryLearn(SubCategoryLearnFragment subCategoryLearnFragment) {
        injectSubCategoryLearnFragment(subCategoryLearnFragment);
    }

    /**
     * Same three objects in the same order as CategoryLearnFragment.
     */
    private SubCategoryLearnFragment injectSubCategoryLearnFragment(SubCategoryLearnFragment subCategoryLearnFragment) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        SubCategoryLearnFragmentInjector.setCurrencyProvider(subCategoryLearnFragment, currencyProvider);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        SubCategoryLearnFragmentInjector.setRequestManager(subCategoryLearnFragment, requestManager);
        SubCategoryLearnFragmentInjector.setApiInterface(subCategoryLearnFragment, apiInterfaceProvider.get());

        return subCategoryLearnFragment;
    }

    @Override
    public void injectDetailArticle(DetailArticleFragment detailArticleFragment) {
        injectDetailArticleFragment(detailArticleFragment);
    }

    /**
     * Sets only the ApiInterface. The article detail screen reads nothing from dependencies.
     */
    private DetailArticleFragment injectDetailArticleFragment(DetailArticleFragment detailArticleFragment) {
        DetailArticleFragmentInjector.setApiInterface(detailArticleFragment, apiInterfaceProvider.get());
        return detailArticleFragment;
    }

    @Override
    public void injectResponsePayment(ResponsePaymentActivity responsePaymentActivity) {
        injectResponsePaymentActivity(responsePaymentActivity);
    }

    /**
     * Sets only the database. No ApiInterface is fetched, so this screen's injection never touches
     * apiInterfaceProvider.
     */
    private ResponsePaymentActivity injectResponsePaymentActivity(ResponsePaymentActivity responsePaymentActivity) {
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        ResponsePaymentActivityInjector.setDatabase(responsePaymentActivity, database);

        return responsePaymentActivity;
    }

    @Override
    public void injectAboutUs(AboutUsActivity aboutUsActivity) {
        injectAboutUsActivity(aboutUsActivity);
    }

    /**
     * Sets the ApiInterface first and the request manager second.
     */
    private AboutUsActivity injectAboutUsActivity(AboutUsActivity aboutUsActivity) {
        AboutUsActivityInjector.setApiInterface(aboutUsActivity, apiInterfaceProvider.get());
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        AboutUsActivityInjector.setRequestManager(aboutUsActivity, requestManager);

        return aboutUsActivity;
    }

    @Override
    public void injectNewsDetails(NewsDetailsSheet newsDetailsSheet) {
        injectNewsDetailsSheet(newsDetailsSheet);
    }

    /**
     * Sets only the request manager. The sheet receives no ApiInterface.
     */
    private NewsDetailsSheet injectNewsDetailsSheet(NewsDetailsSheet newsDetailsSheet) {
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        NewsDetailsSheetInjector.setRequestManager(newsDetailsSheet, requestManager);

        return newsDetailsSheet;
    }

    @Override
    public void injectWeb(WebActivity webActivity) {
        injectWebActivity(webActivity);
    }

    /**
     * Sets only the ApiInterface, taken from the shared provider.
     */
    private WebActivity injectWebActivity(WebActivity webActivity) {
        WebActivityInjector.setApiInterface(webActivity, apiInterfaceProvider.get());

        return webActivity;
    }

    @Override
    public void injectFavorite(FavoriteActivity favoriteActivity) {
        injectFavoriteActivity(favoriteActivity);
    }

    /**
     * Sets the database, the request manager, the currency provider through setCategoryStore, and
     * finally the ApiInterface through setApi.
     */
    private FavoriteActivity injectFavoriteActivity(FavoriteActivity favoriteActivity) {
        AppDatabase database = dependencies.appDatabase();
        Preconditions.checkNotNull(database);
        FavoriteActivityInjector.setDatabase(favoriteActivity, database);
        RequestManager requestManager = dependencies.requestManager();
        Preconditions.checkNotNull(requestManager);
        FavoriteActivityInjector.setRequestManager(favoriteActivity, requestManager);
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        FavoriteActivityInjector.setCategoryStore(favoriteActivity, currencyProvider);
        FavoriteActivityInjector.setApi(favoriteActivity, apiInterfaceProvider.get());

        return favoriteActivity;
    }

    @Override
    public void injectPaymentType(PaymentTypeSheet paymentTypeSheet) {
        injectPaymentTypeSheet(paymentTypeSheet);
    }

    /**
     * Sets only the currency provider. This is the single sheet here whose injection uses neither
     * the ApiInterface nor the request manager.
     */
    private PaymentTypeSheet injectPaymentTypeSheet(PaymentTypeSheet paymentTypeSheet) {
        CurrencyProvider currencyProvider = dependencies.currencyProvider();
        Preconditions.checkNotNull(currencyProvider);
        PaymentTypeSheetInjector.setCurrencyProvider(paymentTypeSheet, currencyProvider);

        return paymentTypeSheet;
    }

    /**
     * Each call returns a new Builder with no AppDependencies and no AppModule set.
     */
    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        /**
         * Null until appDependencies(...) is called. build passes on whatever this holds at that
         * moment.
         */
        private AppDependencies appDependencies;
        /**
         * There is no setter for this field, so only build ever assigns it. After the first build,
         * the same AppModule instance stays here and is reused by later builds from this Builder.
         */
        private AppModule appModule;

        private Builder() {
        }

        /**
         * Fills in a default AppModule when none exists, runs Preconditions.checkBuilderRequirement on the stored
         * AppDependencies, and constructs the component. For example, calling build twice on one
         * Builder gives two components that share the AppDependencies and the AppModule. Each has
         * its own RetrofitProvider and apiInterfaceProvider, because initialize runs once per
         * constructor call.
         */
        public AppComponent build() {
            if (appModule == null) {
                appModule = new AppModule();
            }

            Preconditions.checkBuilderRequirement(appDependencies, AppDependencies.class);
            return new AppComponentImpl(appModule, appDependencies);
        }

        /**
         * The argument goes through Preconditions.checkNotNull before it is stored. Calling this again replaces the
         * earlier value, and only the value held when build runs reaches the component. It returns
         * this so the call can be chained before build.
         */
        public Builder appDependencies(AppDependencies appDependenciesParam) {
            Preconditions.checkNotNull(appDependenciesParam);
            this.appDependencies = appDependenciesParam;
            return this;
        }
    }
}
