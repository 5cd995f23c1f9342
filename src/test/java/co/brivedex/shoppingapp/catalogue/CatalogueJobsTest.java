/*
 * End-to-end tests of the catalogue screens, each driving MainActivity through taps and typed text
 * against the test server and checking what the lists, badge and started intents show. Every test
 * starts from openTab, which builds MainActivity once and keeps it in the shared main field, so
 * later tab taps in a test reuse the same activity. Rows are reached by their visible text through
 * row(), which throws when no row matches, so a bare row() call is itself an assertion. Favourite
 * state is read back as the drawable resource id on a row's heart icon.
 */
package co.brivedex.shoppingapp.catalogue;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivity;
import co.brivedex.shoppingapp.features.fragments.category.CategoryFragment;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.features.fragments.product.ProductFragment;
import co.brivedex.shoppingapp.features.fragments.subCategory.SubCategoryFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;

/** One test a catalogue job, from MainActivity through the real screens against the server. */
public class CatalogueJobsTest extends CatalogueTestBase {

    /**
     * Reads the next intent the activity started. Robolectric hands each started intent out once,
     * so this must run right after the click that opened the product and only once per click.
     */
    private void assertOpensProduct(Activity from, int id) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(DetailProductActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getIntExtra(NavigationUtils.EXTRA_ID, 0));
    }

    /**
     * Home shows four groups and three slides; a pull-to-refresh must replace both lists rather
     * than append, so the counts stay 4 and 3 after it. A group then leads to its sub-categories
     * and a sub-category to two products. On the category tab, a tap on the clothing group goes
     * straight to a product list with no sub-category step.
     */
    @Test
    public void categoriesOpenSubCategoriesAndProducts() {
        View home = openTab(R.id.tabHome);
        RecyclerView groups = home.findViewById(R.id.rvCategory);
        // The slider view wraps its pager as its first child, so the slide count is read from that
        // pager's adapter.
        ViewPager slides = (ViewPager) ((ViewGroup) home.findViewById(R.id.slider)).getChildAt(0);
        waitFor(() -> count(groups) == 4 && slides.getAdapter().getCount() == 3);
        ((CategoryFragment) main.getTopFragment()).onRefresh();
        // Waiting for the spinner to stop makes sure the refreshed answer has been bound before
        // the counts are checked.
        waitFor(() -> !((SwipeRefreshLayout) home.findViewById(R.id.swipeRefreshLayout)).isRefreshing());
        assertEquals(3, slides.getAdapter().getCount());
        assertEquals(4, count(groups));

        row(groups, "مواد غذایی").performClick();
        assertEquals(SubCategoryFragment.class, main.getTopFragment().getClass());
        row(top().findViewById(R.id.rvSubCategory), "لبنیات").performClick();
        assertEquals(ProductFragment.class, main.getTopFragment().getClass());
        RecyclerView products = top().findViewById(R.id.rvProduct);
        waitFor(() -> count(products) == 2);
        // No click here: the lookup alone fails the test if the product is missing from the list.
        row(products, "ماست پرچرب");

        View grid = openTab(R.id.tabCategory);
        row(grid.findViewById(R.id.rvCategory), "پوشاک").performClick();
        RecyclerView clothes = top().findViewById(R.id.rvProduct);
        waitFor(() -> count(clothes) == 2);
        row(clothes, "شلوار جین");
    }

    /**
     * The specials list has three rows. A heart tap turns a favourite on once the server answers,
     * hence the wait. Tapping another row opens the detail screen for product 105.
     */
    @Test
    public void specialOffersToggleFavouriteAndOpen() {
        View special = openTab(R.id.tabSpecial);
        RecyclerView list = special.findViewById(R.id.rvSpecialSell);
        waitFor(() -> count(list) == 3);
        toggle(list, "نوشابه گازدار");
        waitFor(() -> heart(list, "نوشابه گازدار") == R.drawable.ic_favorite_select);
        row(list, "پسته اکبری").performClick();
        assertOpensProduct(main, 105);
    }

    /**
     * A one-letter query still lists nothing after 1.5 s, longer than the 1.1 s that a longer
     * query needs to pass the debounce. The IME search action must hide a shown keyboard. Clearing
     * empties the box and hides the clear button itself.
     */
    @Test
    public void searchFindsTogglesOpensAndClears() {
        View search = openTab(R.id.tabSearch);
        EditText text = search.findViewById(R.id.edt_search);
        RecyclerView list = search.findViewById(R.id.rvSearch);
        text.setText("ش");
        settle(1500);
        assertEquals(0, count(list));
        text.setText("شیر");
        settle(1100);
        waitFor(() -> count(list) == 1);
        InputMethodManager keyboard = (InputMethodManager) main.getSystemService(Context.INPUT_METHOD_SERVICE);
        keyboard.showSoftInput(text, 0);
        assertTrue(shadowOf(keyboard).isSoftInputVisible());
        text.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertFalse(shadowOf(keyboard).isSoftInputVisible());

        toggle(list, "شیر کم‌چرب");
        waitFor(() -> heart(list, "شیر کم‌چرب") == R.drawable.ic_favorite_select);
        row(list, "شیر کم‌چرب").performClick();
        assertOpensProduct(main, 101);
        // Lets the work posted by the row click run before the clear button is tapped.
        settle(100);
        search.findViewById(R.id.imgClear).performClick();
        assertEquals("", text.getText().toString());
        assertEquals(View.GONE, search.findViewById(R.id.imgClear).getVisibility());
    }

    /**
     * The favourites screen is built from the intent the profile link started. It loads two
     * favourites, and the filter narrows them to the one matching row. A heart tap there unsets
     * the favourite, so the icon goes back to the plain drawable.
     */
    @Test
    public void favouritesLoadFilterToggleAndOpen() {
        View profile = openTab(R.id.tabProfile);
        profile.findViewById(R.id.txtFav).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class, next).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor(() -> count(list) == 2);
        ((EditText) favorites.findViewById(R.id.edtSearch)).setText("پسته");
        waitFor(() -> count(list) == 1);
        toggle(list, "پسته اکبری");
        waitFor(() -> heart(list, "پسته اکبری") == R.drawable.ic_favorite);
        row(list, "پسته اکبری").performClick();
        assertOpensProduct(favorites, 105);
    }

    /**
     * The badge counts rows, not units: product 103 added at its minimum of two shows a badge of
     * 1. An out-of-stock row is faded to about half alpha, shows the empty-product text and hides
     * its basket button. On the basket tab, one plus from 3 gives 4, and four minus taps take it
     * to 0, which removes the row from the table and the list and hides the badge.
     */
    @Test
    public void productRowsFillTheBasketAndBadge() {
        View home = openTab(R.id.tabHome);
        row(home.findViewById(R.id.rvCategory), "مواد غذایی").performClick();
        row(top().findViewById(R.id.rvSubCategory), "نوشیدنی").performClick();
        RecyclerView list = top().findViewById(R.id.rvProduct);
        TextView badge = main.findViewById(R.id.basketBadge);

        assertEquals("2", tap(row(list, "آب معدنی"), R.id.imgBasket)); // the minimum order
        // The badge is updated by posted work, so the looper must run before it is read.
        settle(10);
        assertEquals("1", badge.getText().toString());
        assertEquals("3", tap(row(list, "آب معدنی"), R.id.imgPluse));
        assertEquals(3.0, cart().getCount(103), 0);
        assertEquals(1, cart().getAll().size());

        View empty = row(list, "نوشابه گازدار");
        assertEquals(0.5f, empty.findViewById(R.id.layout).getAlpha(), 0.01);
        assertEquals(main.getString(R.string.emptyProduct), ((TextView) empty.findViewById(R.id.txtCountBasket)).getText().toString());
        assertTrue(empty.findViewById(R.id.imgBasket).getVisibility() != View.VISIBLE);

        View basket = openTab(R.id.tabBasket);
        RecyclerView rows = basket.findViewById(R.id.rvProduct);
        waitFor(() -> count(rows) == 1);
        tap(row(rows, "آب معدنی"), R.id.imgPluse);
        assertEquals(4.0, cart().getCount(103), 0);
        for (int i = 0; i < 4; i++) {
            tap(row(rows, "آب معدنی"), R.id.imgMinus);
        }
        waitFor(() -> cart().getAll().isEmpty() && count(rows) == 0);
        settle(10);
        assertEquals(View.GONE, badge.getVisibility());
    }
}
