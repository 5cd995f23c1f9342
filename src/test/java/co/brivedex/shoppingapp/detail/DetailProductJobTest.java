/*
 * Walks one product through its whole journey and checks each step against three records: the
 * views on screen, the basket database through cart(), and the test server's JSON through
 * serverProduct(). The steps run in order in a single test because each one continues on the same
 * detail screen and basket. The first step finds product 105 in the special list and rebuilds the
 * detail screen from the intent that the row's click recorded. The next steps change the count and
 * both favourites, open the image viewer, and end by leaving for MainActivity.
 */
package co.brivedex.shoppingapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import co.brivedex.shoppingapp.features.activities.imageViewer.ImageViewerActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;

/** A special-offer row opens the product; count, both favourites, a slide, add to basket. */
public class DetailProductJobTest extends DetailTestBase {

    @Test
    public void specialRowOpensProductAndAddsItToBasket() throws Exception {
        // setup() runs the create, start and resume steps, so the tab views exist before the
        // click.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabSpecial).performClick();
        RecyclerView rows = main.findViewById(R.id.rvSpecialSell);
        // The list fills from the server asynchronously, so the test waits for all three rows.
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        // The row at position 2 has a child view only after it has been scrolled to and the looper
        // has run the layout.
        rows.scrollToPosition(2);
        ShadowLooper.idleMainLooper();
        View pistachio = null;
        // Child indexes need not match adapter positions, so the row is found by its text.
        for (int i = 0; i < rows.getChildCount(); i++) {
            if (screenText(rows.getChildAt(i)).contains("پسته اکبری")) pistachio = rows.getChildAt(i);
        }
        pistachio.performClick();
        // Robolectric starts no activity on click; it only records the intent, which the test then
        // builds by hand.
        Intent intent = shadowOf(main).getNextStartedActivity();
        // Default 0 makes a missing id extra fail here.
        assertEquals(105, intent.getIntExtra(NavigationUtils.EXTRA_ID, 0));
        DetailProductActivity screen = loaded(Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get());

        String shown = screenText(screen.getWindow().getDecorView());
        // The two prices match a 15 % discount: 450,000 less 67,500 is 382,500.
        for (String part : new String[]{"پسته اکبری نیم کیلویی", "هایپر آفتاب", "اصفهان، خیابان چهارباغ بالا",
                "450,000 تومان", "382,500 تومان", "بسته", "85 %", "15 %"}) {
            // The message carries all the screen's text, so a failure shows what was actually
            // displayed.
            assertTrue(part + " in\n" + shown, shown.contains(part));
        }
        assertEquals(View.VISIBLE, screen.findViewById(R.id.webview).getVisibility());
        assertEquals(R.drawable.ic_favorite_select, icon(screen, R.id.imgFav));
        assertEquals(R.drawable.ic_favorite_select, icon(screen, R.id.imgFavMarket));

        tap(screen, R.id.imgPluse);
        tap(screen, R.id.imgPluse);
        assertEquals("2", text(screen, R.id.txtCnt));
        assertEquals(2.0, cart().getCount(105), 0);

        // The toggle goes through the server, so the test waits until the icon has switched and is
        // visible.
        tap(screen, R.id.imgFav);
        waitFor(() -> icon(screen, R.id.imgFav) == R.drawable.ic_favorite
                && screen.findViewById(R.id.imgFav).getVisibility() == View.VISIBLE);
        forgetSnackbars();
        tap(screen, R.id.imgFavMarket);
        waitFor(() -> icon(screen, R.id.imgFavMarket) == R.drawable.ic_favorite
                && screen.findViewById(R.id.imgFavMarket).getVisibility() == View.VISIBLE);
        // The server copy is fetched fresh, which proves both removals reached it and not just the
        // icons.
        assertEquals(0, serverProduct(105).get("is_bookmarked").getAsInt());
        assertEquals(0, serverProduct(105).getAsJsonObject("market").get("is_favorite").getAsInt());
        assertTrue(screenText(screen.getWindow().getDecorView()).contains("فروشگاه از علاقه‌مندی‌ها حذف شد"));

        // The slider's first child holds the pages, which are added after loading.
        ViewGroup pager = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.slider)).getChildAt(0);
        waitFor(() -> pager.getChildCount() > 0);
        pager.getChildAt(0).performClick();
        Intent viewer = shadowOf(screen).getNextStartedActivity();
        assertEquals(ImageViewerActivity.class.getName(), viewer.getComponent().getClassName());
        assertTrue(viewer.getStringExtra(NavigationUtils.EXTRA_URL).endsWith("images/p105.png"));

        tap(screen, R.id.layoutNext);
        assertEquals(MainActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // Leaving with next keeps the count of 2 set by the plus taps; it does not add them a
        // second time.
        assertEquals(2.0, cart().getCount(105), 0);
    }
}
