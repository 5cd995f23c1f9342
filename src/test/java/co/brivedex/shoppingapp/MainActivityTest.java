/*
 * Checks that each bottom tab of MainActivity brings its own fragment to the front. It taps the
 * tabs in order, and after each tap the top fragment must be of the class at the same index and be
 * shown with a visible root view. As a ShopTestBase it runs against the reset test shop server
 * with an empty basket.
 */
package co.brivedex.shoppingapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;

import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.basket.BasketFragment;
import co.brivedex.shoppingapp.features.fragments.category.CategoryFragment;
import co.brivedex.shoppingapp.features.fragments.category.GridCategoryFragment;
import co.brivedex.shoppingapp.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.shoppingapp.features.fragments.search.SearchFragment;
import co.brivedex.shoppingapp.features.fragments.special.SpecialFragment;
import co.brivedex.shoppingapp.rasooli.R;

/** The app starts on MainActivity, which opens each of its fragments. */
public class MainActivityTest extends ShopTestBase {

    @Test
    public void startsAndOpensEachPage() {
        // setup takes the activity through create, start and resume and makes it visible, so its
        // tabs can be clicked straight away.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Class<?>[] pages = {CategoryFragment.class, GridCategoryFragment.class, SpecialFragment.class,
                SearchFragment.class, BasketFragment.class, ProfileFragment.class};
        for (int page = 0; page < pages.length; page++) {
            // This array of tab ids is indexed in the same order as pages, so tabHome must open
            // CategoryFragment and tabCategory GridCategoryFragment; reordering one array without
            // the other breaks the pairing.
            activity.findViewById(new int[]{R.id.tabHome, R.id.tabCategory, R.id.tabSpecial,
                    R.id.tabSearch, R.id.tabBasket, R.id.tabProfile}[page]).performClick();
            Fragment top = activity.getTopFragment();
            assertEquals(pages[page], top.getClass());
            // isVisible requires the fragment to be added, not hidden and attached to a shown
            // view; the next check also asks for its root view itself to be VISIBLE.
            assertTrue(top.isVisible());
            assertEquals(View.VISIBLE, top.getView().getVisibility());
        }
    }
}
