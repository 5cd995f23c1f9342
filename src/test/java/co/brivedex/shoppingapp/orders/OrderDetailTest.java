/*
 * Drives the order-detail screen under Robolectric against the local test server reached through
 * server.port(). The first test places an order over HTTP and walks from the main screen through
 * the profile tab and the order list to the detail. It then cancels the order through the
 * confirmation sheet and checks that local broadcasts reload the screen until it is destroyed. The
 * other tests open the detail directly on a seed order and pass hand-built replies to showOrder,
 * checking which views follow the status type, the comment, the notes and the totals, and where
 * rate and back lead. The helpers open, text, shown and reply keep those checks short.
 */
package co.brivedex.shoppingapp.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import org.junit.Test;

import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.activities.rate.RateServiceActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;

/** The order detail, opened from the profile's order list, against the server. */
public class OrderDetailTest extends ShopTestBase {

    /** Places an order on the server as the checkout does (an OrderRequest body). */
    private static void placeOrder(String body) throws Exception {
        // setDoOutput lets the request carry a body, and the JDK connection then sends it as a
        // POST.
        HttpURLConnection post = (HttpURLConnection) new URL("http://127.0.0.1:" + server.port() + "/api/orders").openConnection();
        post.setDoOutput(true);
        post.setRequestProperty("Content-Type", "application/json; charset=utf-8");
        // The body holds Persian text, so it is encoded as UTF-8 to match the charset in the
        // header; getResponseCode below is what completes the exchange.
        post.getOutputStream().write(body.getBytes(StandardCharsets.UTF_8));
        // Asserting 200 here makes a refused order fail at once, instead of showing up later as a
        // wrong row count.
        assertEquals(200, post.getResponseCode());
    }

    @Test
    public void opensAnOrderFromTheListRejectsItAndReloadsOnBroadcast() throws Exception {
        // The note and the payment due date in this body are the strings the detail screen is
        // later expected to show.
        placeOrder("{\"items\": [{\"productId\": 101, \"count\": 2}], \"description\": \"زنگ نزنید\", \"platform\": \"android\","
                + " \"address_id\": 1, \"order_type\": 71, \"payment_type\": 50, \"delivery_time\": \"تحویل فوری\","
                + " \"payment_due_date\": \"1403/05/20\"}");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The order entry is reached through the profile tab, so that tab is selected first.
        main.findViewById(R.id.tabProfile).performClick();
        main.findViewById(R.id.orderClick).performClick();
        // Robolectric records started activities instead of launching them, so the test builds the
        // list screen itself from the recorded intent.
        Intent toList = shadowOf(main).getNextStartedActivity();
        assertEquals(OrderListActivity.class.getName(), toList.getComponent().getClassName());

        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, toList).setup().get();
        RecyclerView rows = list.findViewById(R.id.rvOrders);
        // Rows arrive after the list request returns, so the test waits for all three rows. The
        // detail opened from row 0 shows this test's note and due date, so the order just placed
        // is listed first.
        waitFor(() -> rows.getChildCount() == 3);
        assertTrue(screenText(rows.getChildAt(0)).contains("TR100111"));
        rows.getChildAt(0).performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), toDetail.getComponent().getClassName());

        // The controller is kept, not only the activity, so the screen can be paused, stopped and
        // destroyed at the end.
        ActivityController<OrderDetailActivity> screen = Robolectric.buildActivity(OrderDetailActivity.class, toDetail).setup();
        OrderDetailActivity detail = screen.get();
        TextView state = detail.findViewById(R.id.txtState);
        // The state label is filled only when the detail reply arrives, so a non-empty label
        // signals that loading has finished.
        waitFor(() -> state.getText().length() > 0);
        String shown = screenText(detail.getWindow().getDecorView());
        // Passing the whole screen text as the message shows what was actually rendered if any of
        // these strings is missing.
        assertTrue(shown, shown.contains("TR100111") && shown.contains("در انتظار پرداخت") && shown.contains("شیر کم\u200cچرب یک لیتری")
                && shown.contains("زنگ نزنید") && shown.contains("1403/05/20") && shown.contains("پلاک ۴، واحد ۲") && shown.contains("69,500 تومان"));
        // The reject entry is offered while the order is still awaiting payment.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.txtRejOrder).getVisibility());

        detail.findViewById(R.id.txtRejOrder).performClick();
        // The sheet is added by tag and its view is created later, hence two waits before the
        // confirm button can be pressed.
        waitFor(() -> detail.getSupportFragmentManager().findFragmentByTag("ShowMessageSheet") != null);
        ShowMessageSheet sheet = (ShowMessageSheet) detail.getSupportFragmentManager().findFragmentByTag("ShowMessageSheet");
        waitFor(() -> sheet.getView() != null);
        sheet.getView().findViewById(R.id.btnSheetConfirm).performClick();
        // After confirming, the label switches to the cancelled title and a toast reports the
        // cancellation. The reject entry is hidden and the manager note layout appears.
        waitFor(() -> state.getText().toString().equals("لغو شده"));
        assertEquals("سفارش لغو شد", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, detail.findViewById(R.id.txtRejOrder).getVisibility());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.layoutDescManager).getVisibility());

        // A local broadcast on "OrderDetailBroadcast" with an id under "int" (here a String) makes
        // the open screen load that order, which is seed order 1 with code TR100037.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(new Intent("OrderDetailBroadcast").putExtra("int", "1"));
        TextView code = detail.findViewById(R.id.txtPeygiri);
        waitFor(() -> code.getText().toString().contains("TR100037"));

        // Once the screen is closed, a broadcast no longer reaches it.
        screen.pause().stop().destroy();
        // Idling the main looper runs any delivery that was posted, so a reload reaching the
        // destroyed screen would happen inside this test.
        LocalBroadcastManager.getInstance(detail).sendBroadcast(new Intent("OrderDetailBroadcast").putExtra("int", "2"));
        ShadowLooper.idleMainLooper();
    }

    /** Opens the detail on a seed order as the app does (id under "int") and waits for it. */
    private static OrderDetailActivity open(int id, boolean home) {
        // No activity exists yet, so the application context starts the intent.
        Intent intent = new Intent(App.getContext(), OrderDetailActivity.class).putExtra(NavigationUtils.EXTRA_ID, id);
        // The "home" flag decides where back leads, which the last test checks.
        if (home) {
            intent.putExtra("home", true);
        }
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        // Callers get a screen whose seed order has finished loading.
        waitFor(() -> text(detail, R.id.txtState).length() > 0);
        return detail;
    }

    private static String text(OrderDetailActivity detail, int id) {
        return ((TextView) detail.findViewById(id)).getText().toString();
    }

    /**
     * Returns View.VISIBLE, View.INVISIBLE or View.GONE for the view.
     */
    private static int shown(OrderDetailActivity detail, int id) {
        return detail.findViewById(id).getVisibility();
    }

    /** An OrderCreate reply holding the given results (lenient JSON). */
    private static OrderCreate reply(String results) {
        // Gson parses leniently here, which accepts the unquoted keys and single-quoted strings of
        // the reply literals; any field a literal omits keeps its Java default, usually null.
        return new Gson().fromJson("{success: 1, results: " + results + "}", OrderCreate.class);
    }

    @Test
    public void rejectAndRatePromptFollowStatusTypeAndComment() {
        // Seed order 1 is paid, shown in green, and offers neither reject nor rate.
        OrderDetailActivity detail = open(1, false);
        assertEquals("پرداخت شده", text(detail, R.id.txtState));
        assertEquals(Color.parseColor("#27AE60"), ((TextView) detail.findViewById(R.id.txtState)).getCurrentTextColor());
        assertEquals(View.GONE, shown(detail, R.id.txtRejOrder));
        assertEquals(View.GONE, shown(detail, R.id.txtRegRate));

        // Status type id 1 with an empty comment object shows both the reject and the rate entry.
        detail.showOrder(reply("{order: {order_status: {title: 'x', color: '', type: {id: 1}}, comment: {}}}"));
        assertEquals(View.VISIBLE, shown(detail, R.id.txtRejOrder));
        assertEquals(View.VISIBLE, shown(detail, R.id.txtRegRate));
        // Status type id 2 with a user comment hides both entries.
        detail.showOrder(reply("{order: {order_status: {title: 'y', type: {id: 2}}, comment: {user_comment: 'ok'}}}"));
        assertEquals(View.GONE, shown(detail, R.id.txtRejOrder));
        assertEquals(View.GONE, shown(detail, R.id.txtRegRate));
        // A status with no type and no comment at all shows both entries again, so a missing type
        // does not count as type 2.
        detail.showOrder(reply("{order: {order_status: {title: 'z'}}}"));
        assertEquals(View.VISIBLE, shown(detail, R.id.txtRejOrder));
        assertEquals(View.VISIBLE, shown(detail, R.id.txtRegRate));
    }

    @Test
    public void notesShowOnlyWithTextAndMissingPartsLeaveTheRestAlone() {
        // Seed order 1 has a customer note but no market or manager note and no due date, which
        // shows as the " - " placeholder; its factor count is 3.
        OrderDetailActivity detail = open(1, false);
        assertEquals(View.VISIBLE, shown(detail, R.id.layoutDescCustomer));
        assertEquals("لطفا قبل از ارسال تماس بگیرید", text(detail, R.id.txtCustomerDesc));
        assertEquals(View.GONE, shown(detail, R.id.layoutDescMarket));
        assertEquals(View.GONE, shown(detail, R.id.layoutDescManager));
        assertEquals(" - ", text(detail, R.id.txtPaymentDoDate));
        assertEquals("3", text(detail, R.id.txtFactorCount));

        // An empty customer description hides its layout, while non-empty market and manager notes
        // fill theirs.
        detail.showOrder(reply("{order: {description: '', market_description: 'm', manager_description: 'n',"
                + " payment_due_date: '1403/03/01'}}"));
        assertEquals(View.GONE, shown(detail, R.id.layoutDescCustomer));
        assertEquals(View.VISIBLE, shown(detail, R.id.layoutDescMarket));
        assertEquals("m", text(detail, R.id.txtMarketDesc));
        assertEquals("n", text(detail, R.id.txtManagerDesc));
        assertEquals("1403/03/01", text(detail, R.id.txtPaymentDoDate));
        // This reply has no factor_details, so the count from the earlier load stays at 3.
        assertEquals("3", text(detail, R.id.txtFactorCount));

        // A reply with only factor_details updates the totals. The prices are grouped with commas
        // and followed by the currency word, so 1250000 shows as "1,250,000 تومان".
        detail.showOrder(reply("{factor_details: {total_count: 4, total_discount: 0, payable_price: 1250000}}"));
        assertEquals("4", text(detail, R.id.txtFactorCount));
        assertEquals("0 تومان", text(detail, R.id.txtFactorOffPrice));
        assertEquals("1,250,000 تومان", text(detail, R.id.txtFactorTotalPrice));
        // Without an order in the reply the due date returns to the placeholder, yet the market
        // note set before stays "m".
        assertEquals(" - ", text(detail, R.id.txtPaymentDoDate));
        assertEquals("m", text(detail, R.id.txtMarketDesc));
    }

    @Test
    public void rateOpensTheRateScreenWithTheOrderAndBackFromHomeGoesToMain() {
        // Seed order 2 opened with the home flag.
        OrderDetailActivity detail = open(2, true);
        detail.findViewById(R.id.txtRegRate).performClick();
        Intent toRate = shadowOf(detail).getNextStartedActivity();
        assertEquals(RateServiceActivity.class.getName(), toRate.getComponent().getClassName());
        // The rate screen receives the order wrapped by Parceler under EXTRA_OBJECT, and
        // unwrapping it yields order id 2.
        OrderCreate.Results results = Parcels.unwrap(toRate.getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        assertEquals(2, results.getOrder().getId());
        // Building the rate screen checks that it starts from this intent.
        Robolectric.buildActivity(RateServiceActivity.class, toRate).setup();

        // Lets the click debouncer re-enable clicks after the rate tap, as ProfileTest.tap does.
        ShadowLooper.idleMainLooper();
        // When opened with the home flag, back starts MainActivity and finishes the detail.
        detail.findViewById(R.id.imgBack).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        assertTrue(detail.isFinishing());
        // Without the flag, back only finishes the screen and starts nothing.
        OrderDetailActivity plain = open(2, false);
        plain.onBackPressed();
        assertTrue(plain.isFinishing());
        assertNull(shadowOf(plain).getNextStartedActivity());
    }
}
