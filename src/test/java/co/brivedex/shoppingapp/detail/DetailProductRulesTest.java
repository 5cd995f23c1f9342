package co.brivedex.shoppingapp.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;
import co.brivedex.shoppingapp.Sheets.EnterCountSheet;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;

/** The count rules of the product screen: maximum order, stock, typed counts, side-feature totals. */
public class DetailProductRulesTest extends DetailTestBase {

    /** Plus stops at the maximum order (105: max 3) with cantCountMore; minus stops at 0 and drops the row. */
    @Test
    public void plusStopsAtMaximumOrderAndMinusAtZero() {
        DetailProductActivity screen = open(105);
        for (int i = 0; i < 4; i++) tap(screen, R.id.imgPluse);
        assertEquals("3", text(screen, R.id.txtCnt));
        assertEquals(3.0, cart().getCount(105), 0);
        assertEquals(string(R.string.cantCountMore), ShadowToast.getTextOfLatestToast());
        for (int i = 0; i < 4; i++) tap(screen, R.id.imgMinus);
        assertEquals("0", text(screen, R.id.txtCnt));
        assertTrue(cart().getAll().isEmpty());
    }

    /**
     * Stock bounds typed and added counts: 106 (stock 60) refuses 61 with count_exiting_alert,
     * takes 60, then plus stops; 103 (unlimited, minimum 2) takes any count; 104 (none left) hides
     * the count and the add button.
     */
    @Test
    public void stockBoundsTypedAndAddedCounts() {
        DetailProductActivity screen = open(106);
        enterCount(screen, "61");
        assertEquals(string(R.string.count_exiting_alert), ShadowToast.getTextOfLatestToast());
        assertEquals("0", text(screen, R.id.txtCnt));
        assertTrue(cart().getAll().isEmpty());
        enterCount(screen, "60");
        assertEquals("60", text(screen, R.id.txtCnt));
        ShadowToast.reset();
        tap(screen, R.id.imgPluse);
        assertEquals(string(R.string.cantCountMore), ShadowToast.getTextOfLatestToast());
        assertEquals(60.0, cart().getCount(106), 0);

        DetailProductActivity water = open(103);
        assertEquals(string(R.string.minOrderTitle) + " 2", text(water, R.id.txtMinOrder));
        ShadowToast.reset();
        enterCount(water, "500");
        tap(water, R.id.imgPluse);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals("501", text(water, R.id.txtCnt));
        assertEquals(501.0, cart().getCount(103), 0);

        DetailProductActivity soda = open(104);
        assertEquals(View.GONE, soda.findViewById(R.id.layoutCount).getVisibility());
        assertEquals(View.GONE, soda.findViewById(R.id.layoutNext).getVisibility());
        assertEquals(string(R.string.emptyProduct), text(soda, R.id.txtCountBasket));
        tap(soda, R.id.imgBack);
        assertTrue(soda.isFinishing());
    }

    /**
     * Side features (108): each value's count is saved, the screen's count is their sum (through
     * the bus); add saves that total with the counted values only, and reopening restores them.
     * Nothing counted asks for a count; a count with no picked value asks for the features.
     */
    @Test
    public void sideFeatureCountsAddUpAndAreRestored() throws Exception {
        DetailProductActivity shirt = open(108);
        tap(shirt, R.id.layoutNext);
        assertTrue(screenText(shirt.getWindow().getDecorView()).contains(string(R.string.selectProduct)));
        RecyclerView values = shirt.findViewById(R.id.rvSideFeatures);
        waitFor(() -> values.getChildCount() == 6);
        int[] plus = {0, 0, 3, 1};
        for (int row : plus) values.getChildAt(row).findViewById(R.id.imgValuePlus).performClick();
        values.getChildAt(1).findViewById(R.id.imgValueMinus).performClick();
        waitFor(() -> text(shirt, R.id.txtCnt).equals("3"));
        tap(shirt, R.id.layoutNext);
        assertTrue(shadowOf(shirt).getNextStartedActivity().getComponent().getClassName().endsWith("MainActivity"));
        assertTrue(shirt.isFinishing());
        assertEquals(3.0, cart().getCount(108), 0);
        StringBuilder saved = new StringBuilder();
        for (SideFeatures feature : cart().getAll().get(0).getSideFeatures()) {
            feature.getFeature_values().forEach(v -> saved.append(feature.getFeature_title()).append(v.getValue()).append(v.getCount()).append(' '));
        }
        assertTrue(saved.toString(), saved.toString().matches("(رنگقرمز2 سایزM1 |سایزM1 رنگقرمز2 )"));

        DetailProductActivity again = open(108);
        RecyclerView restored = again.findViewById(R.id.rvSideFeatures);
        waitFor(() -> restored.getChildCount() == 6);
        assertEquals("3", text(again, R.id.txtCnt));
        assertTrue(screenText(restored.getChildAt(0)).contains("2"));
        assertTrue(screenText(restored.getChildAt(3)).contains("1"));

        cart().deleteAll();
        cart().insert(new CartEntity(108, 2, new ArrayList<>()));
        DetailProductActivity unpicked = open(108);
        forgetSnackbars();
        tap(unpicked, R.id.layoutNext);
        assertTrue(screenText(unpicked.getWindow().getDecorView()).contains(string(R.string.selectSubFeaturesProduct)));
        assertNull(shadowOf(unpicked).getNextStartedActivity());
    }

    /**
     * A product sent without market, images or stock (101 as listed, those three left out) loads;
     * its cover slide opens nothing; plus and a typed count are bound by the maximum order only.
     */
    @Test
    public void productWithoutMarketImagesOrStockLoadsAndCounts() {
        DetailProductActivity screen = open(101);
        JsonObject product = serverProduct(101);
        product.remove("market");
        product.remove("images");
        product.remove("existing_number");
        JsonObject reply = new JsonObject();
        reply.addProperty("success", 1);
        reply.add("data", new JsonObject());
        reply.getAsJsonObject("data").add("product", product);
        screen.onProductLoaded(new Gson().fromJson(reply, ProductDetailResponse.class));
        assertEquals("", text(screen, R.id.txtMarketTitle));

        ViewGroup pager = (ViewGroup) ((ViewGroup) screen.findViewById(R.id.slider)).getChildAt(0);
        ShadowLooper.idleMainLooper();
        pager.getChildAt(0).performClick();
        assertNull(shadowOf(screen).getNextStartedActivity());

        tap(screen, R.id.imgPluse);
        assertEquals("1", text(screen, R.id.txtCnt));
        assertEquals(1.0, cart().getCount(101), 0);
        enterCount(screen, "10");
        tap(screen, R.id.imgPluse);
        assertEquals("10", text(screen, R.id.txtCnt));
        assertEquals(string(R.string.cantCountMore), ShadowToast.getTextOfLatestToast());
    }

    /** Taps the count, types it into EnterCountSheet and confirms. */
    private static void enterCount(DetailProductActivity screen, String count) {
        tap(screen, R.id.txtCnt);
        List<Fragment> shown = screen.getSupportFragmentManager().getFragments();
        EnterCountSheet sheet = (EnterCountSheet) shown.get(shown.size() - 1);
        ((EditText) sheet.requireView().findViewById(R.id.edtCount)).setText(count);
        sheet.requireView().findViewById(R.id.btnConfirm).performClick();
        ShadowLooper.idleMainLooper();
    }
}
