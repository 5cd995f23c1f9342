/*
 * Tests of the rules under the catalogue screens: minimum, maximum and stock limits on basket
 * counts, one cart row per product, recycled rows dropping stale lines, search paging, and
 * favourites kept by the server but filtered on the device. They share the MainActivity, tab and
 * row helpers of CatalogueTestBase, and they read the cart table directly through cart(). The last
 * test blocks the server while screens are torn down, then checks that no late answer reaches
 * RxJava's global error handler.
 */
package co.brivedex.shoppingapp.catalogue;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.search.SearchDataSource;
import co.brivedex.shoppingapp.features.fragments.search.SearchFragment;
import co.brivedex.shoppingapp.features.fragments.search.SearchPresenterImpl;
import co.brivedex.shoppingapp.features.fragments.search.SearchRemoteDataSource;
import co.brivedex.shoppingapp.rasooli.R;
import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;

/** The rules the catalogue jobs rest on: basket counts, search paging, favourites and their filter. */
public class CatalogueRulesTest extends CatalogueTestBase {

    /**
     * Opens the search tab, types the query and lets 1.1 s pass for the debounce. It then waits
     * until rows appear whose text contains the query, so the list returned holds this query's
     * results and not an earlier one's.
     */
    private RecyclerView search(String text) {
        View screen = openTab(R.id.tabSearch);
        ((EditText) screen.findViewById(R.id.edt_search)).setText(text);
        settle(1100);
        RecyclerView list = screen.findViewById(R.id.rvSearch);
        waitFor(() -> count(list) > 0 && screenText(list).contains(text));
        return list;
    }

    /**
     * Worked limits: water starts at its minimum of 2 and has no stock cap, so a plus tap gives 3.
     * Pistachio goes 1, 2, 3, and the fourth plus keeps 3 and toasts the cannot-count-more text.
     * Three minus taps from 3 remove that row, leaving one row and a badge of 1. Soap (106) has
     * stock 60: one add plus 59 plus taps reach 60, and the next tap stays at 60 with a toast.
     */
    @Test
    public void productRowsKeepMinimumMaximumAndStock() {
        RecyclerView list = search("نیم");
        View water = row(list, "آب معدنی"); // minimum 2, unlimited stock
        assertEquals("2", tap(water, R.id.imgBasket));
        assertEquals("3", tap(water, R.id.imgPluse));
        View pistachio = row(list, "پسته اکبری"); // maximum 3
        assertEquals("1", tap(pistachio, R.id.imgBasket));
        tap(pistachio, R.id.imgPluse);
        assertEquals("3", tap(pistachio, R.id.imgPluse));
        assertEquals("3 toast", tap(pistachio, R.id.imgPluse));
        assertEquals(main.getString(R.string.cantCountMore), ShadowToast.getTextOfLatestToast());
        assertEquals(2, cart().getAll().size());
        // The row is looked up again on each tap because removing or rebinding rows can move it to
        // another view.
        for (int i = 0; i < 3; i++) {
            tap(row(list, "پسته اکبری"), R.id.imgMinus);
        }
        assertEquals(1, cart().getAll().size());
        settle(10);
        assertEquals("1", ((TextView) main.findViewById(R.id.basketBadge)).getText().toString());

        View soap = row(search("مایع"), "مایع ظرفشویی"); // stock 60, no maximum
        tap(soap, R.id.imgBasket);
        for (int i = 1; i < 60; i++) {
            tap(soap, R.id.imgPluse);
        }
        assertEquals("60 toast", tap(soap, R.id.imgPluse));
        assertEquals(60.0, cart().getCount(106), 0);
    }

    @Test
    public void basketRowsKeepMaximumAndWriteOneRowPerProduct() {
        // Rows go straight into the table here, so the basket tab starts from stored counts
        // without passing the product screens.
        cart().insert(new CartEntity(105, 3, null));
        cart().insert(new CartEntity(103, 2, null));
        RecyclerView rows = openTab(R.id.tabBasket).findViewById(R.id.rvProduct);
        waitFor(() -> count(rows) == 2);
        // Pistachio is already at its maximum of 3, so the plus is refused with a toast and the
        // stored count stays 3.
        assertEquals("3 toast", tap(row(rows, "پسته اکبری"), R.id.imgPluse));
        assertEquals(3.0, cart().getCount(105), 0);
        tap(row(rows, "آب معدنی"), R.id.imgPluse);
        assertEquals(3.0, cart().getCount(103), 0);
        // Two rows still: a plus on an existing product updates its row instead of adding a second
        // one.
        assertEquals(2, cart().getAll().size());
    }

    /** A row shown again for another product keeps none of the box lines of the one before. */
    @Test
    public void aRecycledProductRowDropsTheBoxLinesOfItsLastProduct() {
        RecyclerView list = search("چرب");
        RecyclerView.ViewHolder milk = list.getChildViewHolder(row(list, "شیر کم"));   // 12 in a box
        assertEquals(View.VISIBLE, milk.itemView.findViewById(R.id.txtCount_in_box).getVisibility());
        // Binds the milk holder to the yoghurt's adapter position, as a recycled row would be.
        list.getAdapter().bindViewHolder(milk, list.getChildAdapterPosition(row(list, "ماست پرچرب")));
        assertEquals(View.GONE, milk.itemView.findViewById(R.id.txtCount_in_box).getVisibility());
    }

    /** Pages of one product, so that the four matches of "ری" come in four pages. */
    private static SearchDataSource onePerPage() {
        // Wraps the real remote source. Searches go out with a per_page property of 1 added to the
        // request's JSON form and read back into a request object, while favourite toggles pass
        // straight through.
        SearchDataSource server = SearchRemoteDataSource.getInstance(null);
        Gson gson = new Gson();
        return new SearchDataSource() {
            @Override
            public Observable<ProductResponse> addProductToFav(int id) {
                return server.addProductToFav(id);
            }

            @Override
            public Observable<Category> searchProducts(ProductCategoryRequest request) {
                JsonObject body = gson.toJsonTree(request).getAsJsonObject();
                body.addProperty("per_page", 1);
                return server.searchProducts(gson.fromJson(body, ProductCategoryRequest.class));
            }
        };
    }

    /**
     * The presenter built here over the one-per-page source takes the fragment's searches, which
     * the test relies on. The first query's four matches arrive one page per scroll to the end.
     * The second query must start again at page one, so the list ends with exactly its two matches
     * and none of the first query's rows, such as the kettle.
     */
    @Test
    public void searchPagesOnScrollAndANewQueryStartsAtPageOne() {
        View screen = openTab(R.id.tabSearch);
        new SearchPresenterImpl((SearchFragment) main.getTopFragment(), onePerPage());
        EditText text = screen.findViewById(R.id.edt_search);
        RecyclerView list = screen.findViewById(R.id.rvSearch);
        text.setText("ری");
        settle(1100);
        scrollUntil(list, () -> count(list) == 4);
        for (String name : new String[]{"کتری برقی", "پسته اکبری", "آب معدنی", "شیر کم‌چرب"}) {
            row(list, name);
        }
        text.setText("یک");
        settle(1100);
        scrollUntil(list, () -> count(list) == 2 && !screenText(list).contains("کتری"));
        row(list, "آب معدنی");
        row(list, "شیر کم‌چرب");
    }

    /**
     * The server keeps favourites. Soda is turned on and yoghurt off from the specials tab, and
     * after the tab is left and opened again the hearts show pistachio and soda set and yoghurt
     * unset. The favourites screen then lists those two. Its filter works locally on each
     * keystroke: one match, none, then both again for an empty filter. After pistachio is unset
     * there, a refresh leaves only soda.
     */
    @Test
    public void favouritesFollowTheServerAndFilterLocally() {
        RecyclerView specials = openTab(R.id.tabSpecial).findViewById(R.id.rvSpecialSell);
        waitFor(() -> count(specials) == 3);
        toggle(specials, "نوشابه گازدار");
        waitFor(() -> heart(specials, "نوشابه گازدار") == R.drawable.ic_favorite_select);
        toggle(specials, "ماست پرچرب");
        waitFor(() -> heart(specials, "ماست پرچرب") == R.drawable.ic_favorite);
        openTab(R.id.tabHome);
        openTab(R.id.tabSpecial);
        waitFor(() -> heart(specials, "پسته اکبری") == R.drawable.ic_favorite_select
                && heart(specials, "نوشابه گازدار") == R.drawable.ic_favorite_select
                && heart(specials, "ماست پرچرب") == R.drawable.ic_favorite);

        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor(() -> count(list) == 2 && screenText(list).contains("نوشابه") && !screenText(list).contains("ماست"));
        EditText filter = favorites.findViewById(R.id.edtSearch);
        filter.setText("کیلو");
        row(list, "پسته اکبری");
        // The filter is applied synchronously, so no wait is needed before counting.
        assertEquals(1, count(list));
        filter.setText("هیچ");
        assertEquals(0, count(list));
        filter.setText("");
        assertEquals(2, count(list));

        toggle(list, "پسته اکبری");
        waitFor(() -> heart(list, "پسته اکبری") == R.drawable.ic_favorite);
        favorites.onRefresh();
        waitFor(() -> count(list) == 1 && screenText(list).contains("نوشابه"));
    }

    /** Removing the last favourite empties the list, and the filter brings none of them back. */
    @Test
    public void removingTheLastFavouriteEmptiesTheListAndItsFilter() {
        // Unsets both favourites and refreshes, so the server returns none and the empty view
        // shows. A filter typed afterwards still shows 0 rows, so it filters the reloaded empty
        // list and not the earlier one.
        FavoriteActivity favorites = Robolectric.buildActivity(FavoriteActivity.class).setup().get();
        RecyclerView list = favorites.findViewById(R.id.rvFavorite);
        waitFor(() -> count(list) == 2);
        for (String name : new String[]{"پسته اکبری", "ماست پرچرب"}) {
            toggle(list, name);
            waitFor(() -> heart(list, name) == R.drawable.ic_favorite);
        }
        favorites.onRefresh();
        View empty = favorites.findViewById(R.id.empty_view);
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(0, count(list));
        ((EditText) favorites.findViewById(R.id.edtSearch)).setText("پسته");
        assertEquals(0, count(list));
    }

    /** Category screens left while their requests run take none of the late answers. */
    @Test
    public void categoryScreensLeftWhileLoadingTakeNoLateAnswer() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Answers that reach a disposed subscriber as errors end up in RxJava's global handler, so
        // collecting them here makes a late delivery fail the assertion below.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            // The server answers only once the screens are gone.
            synchronized (ReflectionHelpers.getField(server, "store")) {
                ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
                controller.get().findViewById(R.id.tabCategory).performClick();
                controller.pause().stop().destroy();
            }
            // After the lock is released, the sleep gives the server time to answer the requests
            // held back. Idling the main looper then delivers any callbacks that were posted.
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(), errors);
        } finally {
            // Restores RxJava's default error handling so the collecting handler does not leak
            // into other tests.
            RxJavaPlugins.reset();
        }
    }
}
