/*
 * The main screen keeps one fragment per tab in the container view and switches tabs by hiding and
 * showing these fragments, so each tab is created only once. Fragments pushed with pushFragment
 * sit on the back stack over the current tab, and any tab switch pops all of them first. showPage,
 * getTopFragment and updateToolbar share three pieces of state: currentPage, the "page" + index
 * tags and the back stack count. The basket badge starts from the number of cart rows in the
 * database, then follows the app's basket counter stream until releaseResources disposes it.
 */
package co.brivedex.shoppingapp.features.activities.mainActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.RequestManager;

import javax.inject.Inject;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.features.fragments.basket.BasketFragment;
import co.brivedex.shoppingapp.features.fragments.category.CategoryFragment;
import co.brivedex.shoppingapp.features.fragments.category.GridCategoryFragment;
import co.brivedex.shoppingapp.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.shoppingapp.features.fragments.search.SearchFragment;
import co.brivedex.shoppingapp.features.fragments.special.SpecialFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import retrofit2.Retrofit;

/**
 * The main screen: a tab bar over the app's fragments (home, categories, special offers, search,
 * basket, profile), a title bar, and the basket badge. Fragments push further fragments over
 * their tab through pushFragment.
 */
public class MainActivity extends BaseMvpActivity implements BaseFragment.FragmentNavigation {

    /**
     * Each page number is both an index into TAB_IDS and the suffix of its fragment's tag, so
     * PAGE_BASKET is tagged "page4"; the EXTRA_PAGE intent extra carries one of these numbers.
     */
    public static final int PAGE_HOME = 0;
    public static final int PAGE_CATEGORIES = 1;
    public static final int PAGE_SPECIAL = 2;
    public static final int PAGE_SEARCH = 3;
    public static final int PAGE_BASKET = 4;
    public static final int PAGE_PROFILE = 5;

    /**
     * The order must match the PAGE_ constants, because the tab at index i opens page i and
     * showPage selects the tab whose index equals the page.
     */
    private static final int[] TAB_IDS = {R.id.tabHome, R.id.tabCategory, R.id.tabSpecial,
            R.id.tabSearch, R.id.tabBasket, R.id.tabProfile};

    @Inject
    AppDatabase database;
    @Inject
    CurrencyProvider currencyProvider;
    @Inject
    RequestManager requestManager;
    @Inject
    ApiInterface apiInterface;
    @Inject
    Retrofit retrofit;

    private TextView toolbarTitle;
    private View toolbarBack;
    private TextView basketBadge;
    /**
     * -1 means no page has been shown yet, so the first showPage looks up "page-1", finds nothing
     * and hides nothing.
     */
    private int currentPage = -1;
    private Disposable badgeSubscription;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void setupDependencies() {
        App.getInstance().getAppComponent().injectMain(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        toolbarTitle = findViewById(R.id.toolbar_title);
        toolbarBack = findViewById(R.id.toolbar_back);
        basketBadge = findViewById(R.id.basketBadge);
        toolbarBack.setOnClickListener(v -> onBackPressed());
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int page = i;
            // The loop index is copied into a final local so that each lambda captures its own
            // page number.
            findViewById(TAB_IDS[i]).setOnClickListener(v -> showPage(page));
        }
        // Two hooks keep the title current: the back stack listener covers pushes and pops, and
        // the lifecycle callback, registered non-recursively, refreshes again once a newly added
        // fragment has created its view.
        getSupportFragmentManager().addOnBackStackChangedListener(this::updateToolbar);
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {
            @Override
            public void onFragmentViewCreated(FragmentManager manager, Fragment fragment, View view, Bundle state) {
                updateToolbar();
            }
        }, false);
        // Seeds the shared counter before subscribing to it, using the cart's row count as text;
        // for example, 3 cart rows give "3".
        App.getBasketCounter().setCount("" + database.cartDao().getAll().size());
        badgeSubscription = App.getBasketCounter().observe()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::showBadge);
        // With no EXTRA_PAGE extra, the screen opens on the home page.
        showPage(getIntent().getIntExtra(NavigationUtils.EXTRA_PAGE, PAGE_HOME));
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // When this instance receives a new intent, it switches to the requested page as on first
        // start, which also drops any pushed fragments.
        showPage(intent.getIntExtra(NavigationUtils.EXTRA_PAGE, PAGE_HOME));
    }

    /** Shows the fragment of the page, made once and kept while the screen lives. */
    public void showPage(int page) {
        FragmentManager manager = getSupportFragmentManager();
        // Pops every back stack entry synchronously (a null name with INCLUSIVE), so pushed
        // fragments are gone before the tab fragments are looked up.
        manager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        Fragment target = manager.findFragmentByTag("page" + page);
        FragmentTransaction transaction = manager.beginTransaction();
        // If the page asked for is already current, current equals target, so it is not hidden and
        // is simply shown again.
        Fragment current = manager.findFragmentByTag("page" + currentPage);
        if (current != null && current != target) {
            transaction.hide(current);
        }
        // The first visit creates the page; later visits show the kept instance, so its state
        // survives tab switches.
        if (target == null) {
            transaction.add(R.id.container, newPage(page), "page" + page);
        } else {
            transaction.show(target);
        }
        // commitNow applies the change synchronously, so updateToolbar below already sees the new
        // page.
        transaction.commitNow();
        // Set only after the commit, because getTopFragment uses currentPage to find the page
        // fragment.
        currentPage = page;
        for (int i = 0; i < TAB_IDS.length; i++) {
            findViewById(TAB_IDS[i]).setSelected(i == page);
        }
        updateToolbar();
    }

    /**
     * Any number other than 1 to 5, including PAGE_HOME and unknown extras, yields a
     * CategoryFragment, while the tag keeps the raw number; for example, page 9 is stored as
     * "page9".
     */
    private Fragment newPage(int page) {
        switch (page) {
            case PAGE_CATEGORIES:
                return new GridCategoryFragment();
            case PAGE_SPECIAL:
                return new SpecialFragment();
            case PAGE_SEARCH:
                return new SearchFragment();
            case PAGE_BASKET:
                return new BasketFragment();
            case PAGE_PROFILE:
                return new ProfileFragment();
            default:
                return new CategoryFragment();
        }
    }

    @Override
    public void pushFragment(Fragment fragment) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        Fragment top = getTopFragment();
        if (top != null) {
            transaction.hide(top);
        }
        transaction.add(R.id.container, fragment).addToBackStack(null).commit();
        // Runs the committed transaction at once, so getTopFragment and the toolbar see the pushed
        // fragment immediately.
        manager.executePendingTransactions();
    }

    /** The fragment on top: the last pushed one, or the page's. */
    public Fragment getTopFragment() {
        // findFragmentById returns the fragment added last to the container, which is the right
        // one only while something is pushed. With an empty back stack it can be a hidden tab:
        // after visiting tabs 0, 4 and then 0 again, it returns page4, so the tag lookup is used
        // instead.
        Fragment top = getSupportFragmentManager().findFragmentById(R.id.container);
        Fragment page = getSupportFragmentManager().findFragmentByTag("page" + currentPage);
        return getSupportFragmentManager().getBackStackEntryCount() > 0 ? top : page;
    }

    private void updateToolbar() {
        Fragment top = getTopFragment();
        // When the top is null or not a BaseFragment, the title and back button are left as they
        // were.
        if (top instanceof BaseFragment) {
            toolbarTitle.setText(((BaseFragment) top).getTitle());
            // The back arrow shows whenever anything is pushed, or when the page itself asks for
            // it.
            boolean back = getSupportFragmentManager().getBackStackEntryCount() > 0 || ((BaseFragment) top).hasBackButton();
            toolbarBack.setVisibility(back ? View.VISIBLE : View.GONE);
        }
    }

    private void showBadge(String count) {
        basketBadge.setText(count);
        // The badge is hidden for "0" or empty text; any other count, such as "12", is shown.
        basketBadge.setVisibility("0".equals(count) || count.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onBackPressed() {
        // With nothing pushed, back from any tab other than home returns to home; on home, or with
        // pushed fragments, the default handling applies and pops the back stack first.
        if (getSupportFragmentManager().getBackStackEntryCount() == 0 && currentPage != PAGE_HOME) {
            showPage(PAGE_HOME);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void releaseResources() {
        // The subscription is null if initViews never ran.
        if (badgeSubscription != null) {
            badgeSubscription.dispose();
        }
    }
}
