/*
 * Tests the basket tab and checkout against the test server: the basket prices the rows in the
 * cart table, edits and deletes them, and passes the priced cart to PaymentActivity, which picks
 * an address, time, due date and payment type and places the order. openBasket seeds the table and
 * opens the tab, and checkout then builds the payment screen from the intent the pay button
 * started. The payment screen's controller is kept in the static payScreen so a test can tear it
 * down and check out again. Sheets are found among the added fragments after idling the looper,
 * and serverGet reads server state directly to check the placed order.
 */
package co.brivedex.shoppingapp.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.Models.BaseModel.CartBase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Sheets.CalenderView;
import co.brivedex.shoppingapp.Sheets.PaymentTypeSheet;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.Sheets.ShowMsgDeleteBasketSheet;
import co.brivedex.shoppingapp.Sheets.TimeListSheet;
import co.brivedex.shoppingapp.Sheets.selectBank.SelectBankSheet;
import co.brivedex.shoppingapp.Sheets.walletCharge.WalletChargeSheet;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.activities.address.edit.NewAddressActivity;
import co.brivedex.shoppingapp.features.activities.address.payment.PaymentActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.order.orderDetail.OrderDetailActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import io.reactivex.plugins.RxJavaPlugins;

/**
 * Basket and checkout against the server: the basket tab prices the cart table, edits it and goes to
 * payment; PaymentActivity checks it out (wallet 500,000). Rows go in the table as product rows
 * put them there.
 */
public class CheckoutTest extends ShopTestBase {

    /**
     * The controller of the last payment screen built by checkout. It is static, so it holds
     * whichever screen the current test built most recently.
     */
    private static ActivityController<PaymentActivity> payScreen;

    private static BasketDao cart() {
        return AppDatabase.getDatabase(App.getContext()).cartDao();
    }

    /** Rows (product id, count) in the cart table, then MainActivity's basket tab once priced. */
    private static MainActivity openBasket(int... idCount) {
        // Arguments come in id and count pairs, so openBasket(101, 2, 102, 1) stores two rows. An
        // odd number of arguments fails with an index error on the last id.
        for (int i = 0; i < idCount.length; i += 2) {
            cart().insert(new CartEntity(idCount[i], idCount[i + 1], new ArrayList<>()));
        }
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabBasket).performClick();
        // Both conditions are needed: the progress bar is hidden before and after the priced
        // reply, and the total text is filled only once that reply has been bound.
        waitFor(() -> main.findViewById(R.id.progressBar).getVisibility() == View.GONE
                && !text(main, R.id.txtTotalPrice).isEmpty());
        return main;
    }

    /** The basket's pay button, then PaymentActivity once wallet and addresses are in. */
    private static PaymentActivity checkout(MainActivity main) {
        tap(main.findViewById(R.id.layerPayment));
        return checkout(shadowOf(main).getNextStartedActivity());
    }

    private static PaymentActivity checkout(Intent intent) {
        payScreen = Robolectric.buildActivity(PaymentActivity.class, intent).setup();
        PaymentActivity pay = payScreen.get();
        RecyclerView rows = pay.findViewById(R.id.rvAddress);
        // An address list that stays empty is accepted only when the address section is hidden, as
        // for a market that does not deliver; otherwise the wait lasts until the addresses have
        // loaded.
        waitFor(() -> !text(pay, R.id.txtWalletPrice).isEmpty() && (rows.getAdapter().getItemCount() > 0
                || pay.findViewById(R.id.addressLayout).getVisibility() == View.GONE));
        return pay;
    }

    private static View addressRow(PaymentActivity pay, int position) {
        // The radio buttons live in a list that may be folded away, so it is opened first when
        // hidden.
        if (pay.findViewById(R.id.layoutAddress).getVisibility() != View.VISIBLE) {
            tap(pay.findViewById(R.id.imgShow));
        }
        RecyclerView rows = pay.findViewById(R.id.rvAddress);
        waitFor(() -> rows.findViewHolderForAdapterPosition(position) != null);
        return rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.rbAddress);
    }

    private static String text(FragmentActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Taps and idles (ButterKnife re-enables clicks by a posted message). */
    private static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    private static <T extends Fragment> T sheet(FragmentActivity screen, Class<T> type) {
        // Waits for the view as well, since a sheet is added before its view is created and
        // callers reach into that view.
        waitFor(() -> find(screen, type) != null && find(screen, type).getView() != null);
        return find(screen, type);
    }

    private static <T extends Fragment> T find(FragmentActivity screen, Class<T> type) {
        // Idling first commits pending fragment transactions, so a sheet shown by the last tap is
        // among the fragments. Only added fragments count, so a dismissed sheet is reported as
        // null.
        ShadowLooper.idleMainLooper();
        for (Fragment f : screen.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isAdded()) {
                return type.cast(f);
            }
        }
        return null;
    }

    /** Taps the row of a list sheet that starts with label, then lets posted work run. */
    private static void pick(Fragment sheet, String label) {
        ListView list = sheet.getView().findViewById(R.id.listSheet);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Matches on the start of the item's text, so a label may leave out the rest of a row,
            // such as a price.
            if (list.getAdapter().getItem(i).toString().startsWith(label)) {
                list.performItemClick(list.getAdapter().getView(i, null, list), i, i);
                // Lets the work posted by the item click run, such as closing the sheet and
                // opening the next one.
                ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
                return;
            }
        }
        throw new AssertionError(label + " not in the sheet");
    }

    private static String serverGet(String path) {
        // Reads the raw reply from the test server on its own port, bypassing the app. An I/O
        // failure is turned into an assertion error so that the test fails.
        try (InputStream in = new URL("http://127.0.0.1:" + server.port() + "/" + path).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    private static View row(MainActivity main, int position, int id) {
        RecyclerView list = main.findViewById(R.id.rvProduct);
        // Scrolls first because a holder exists only for a position that has been laid out.
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    private static void waitForTotals(MainActivity main, String count, String payable) {
        waitFor(() -> text(main, R.id.txtCountBasket).equals(count)
                && text(main, R.id.txtTotalPrice).equals(payable + " تومان"));
    }

    private static String confirm(PaymentActivity pay) {
        View sheet = sheet(pay, ShowMessageSheet.class).getView();
        // The message text is captured before the confirm tap so callers can check the amounts it
        // quoted.
        String message = screenText(sheet);
        tap(sheet.findViewById(R.id.btnSheetConfirm));
        return message;
    }

    private static Intent nextScreen(PaymentActivity pay) {
        Intent[] next = new Intent[1];
        // The one-element array lets the lambda store the intent. It has to be kept because
        // Robolectric hands out each started intent only once.
        waitFor(() -> (next[0] = shadowOf(pay).getNextStartedActivity()) != null);
        return next[0];
    }

    /**
     * A pull as the layout ends it: the spinner on, then the listener the screen registered (the
     * layout calls it at the end of a view animation, which Robolectric does not draw).
     */
    private static void pull(SwipeRefreshLayout swipe) {
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    // The basket tab.

    @Test
    public void showsServerTotalsChangesThemDeletesTickedRowsAndOpensPayment() {
        // Worked totals: 181,158 for 101 x2, 102 x1 and 106 x1. One more of 101 adds 27,250,
        // giving 208,408. Dropping 106 subtracts 59,950, giving 148,458. Deleting the ticked 102
        // leaves 3 x 27,250 = 81,750. The parcelled cart then carries that payable unformatted,
        // with 101 as its first item.
        MainActivity main = openBasket(101, 2, 102, 1, 106, 1);
        waitForTotals(main, "3 کالا (4 عدد)", "181,158");
        assertEquals("6,800 تومان", text(main, R.id.txtOffPrice));
        assertEquals("مبلغ قابل پرداخت (با مالیات)", text(main, R.id.txtPriceSubText));
        assertEquals("ادامه و پرداخت", text(main, R.id.txtPayment));

        tap(row(main, 0, R.id.imgPluse));   // 101: 2 -> 3
        waitForTotals(main, "3 کالا (5 عدد)", "208,408");
        tap(row(main, 2, R.id.imgMinus));   // 106: 1 -> 0, row leaves the table
        waitForTotals(main, "2 کالا (4 عدد)", "148,458");
        assertEquals(2, ((RecyclerView) main.findViewById(R.id.rvProduct)).getAdapter().getItemCount());
        assertEquals(3.0, cart().getCount(101), 0);

        tap(main.findViewById(R.id.txtEditBasket));
        tap(row(main, 1, R.id.cbSelect));   // tick 102
        RecyclerView list = main.findViewById(R.id.rvProduct);
        // Rebinds the ticked holder to position 0. The tick must stay with 102 and not follow the
        // view to 101, or the delete below would remove the wrong row.
        list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(1), 0);   // recycled for 101
        tap(main.findViewById(R.id.txtDoneEditBasket));
        ShowMsgDeleteBasketSheet sheet = sheet(main, ShowMsgDeleteBasketSheet.class);
        tap(sheet.getView().findViewById(R.id.txtDeleteConfirm));
        waitForTotals(main, "1 کالا (3 عدد)", "81,750");
        assertEquals(1, cart().getAll().size());

        tap(main.findViewById(R.id.layerPayment));
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PaymentActivity.class.getName(), intent.getComponent().getClassName());
        CartBase sent = Parcels.unwrap(intent.getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        assertEquals("81750", sent.getPayable());
        assertEquals(101, sent.getItems().get(0).getProduct().getId());
    }

    @Test
    public void pullToRefreshRepricesTheStoredRows() {
        // Product 102 is added to the table behind the screen's back, and the pull has to reprice
        // from the table: 54,500 + 66,708 = 121,208 for two rows and three units. The spinner must
        // then stop.
        MainActivity main = openBasket(101, 2);
        waitForTotals(main, "1 کالا (2 عدد)", "54,500");
        cart().insert(new CartEntity(102, 1, new ArrayList<>()));
        SwipeRefreshLayout swipe = main.getSupportFragmentManager().findFragmentByTag("page" + MainActivity.PAGE_BASKET)
                .getView().findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        waitForTotals(main, "2 کالا (3 عدد)", "121,208");
        waitFor(() -> !swipe.isRefreshing());
    }

    /** A basket left while its cart is priced takes no late answer. */
    @Test
    public void aLeftBasketIgnoresItsLateCart() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            cart().insert(new CartEntity(101, 1, new ArrayList<>()));
            // The server answers only once the screen is gone.
            synchronized (ReflectionHelpers.getField(server, "store")) {
                // The extra makes MainActivity open on the basket page, so its pricing request
                // starts during setup and the activity is destroyed while that request waits.
                Robolectric.buildActivity(MainActivity.class, new Intent(App.getContext(), MainActivity.class)
                        .putExtra(NavigationUtils.EXTRA_PAGE, MainActivity.PAGE_BASKET)).setup().pause().stop().destroy();
            }
            Thread.sleep(1000);
            ShadowLooper.idleMainLooper();
            assertEquals(List.of(), errors);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    @Test
    public void emptyOrRefusedCartShowsTheEmptyStateAndBlocksPayment() {
        // With an empty table the empty state shows, the counts read zero in Persian digits, and
        // the pay button starts no activity.
        MainActivity main = openBasket();
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals("سبد خرید شما خالی است", text(main, R.id.empty_view_title1));
        assertEquals("۰ کالا (۰ عدد)", text(main, R.id.txtCountBasket));
        tap(main.findViewById(R.id.layerPayment));
        assertNull(shadowOf(main).getNextStartedActivity());

        // A row the server cannot price: the reply is refused and the whole table is dropped.
        cart().insert(new CartEntity(101, 1, null));
        cart().insert(new CartEntity(999, 1, null));
        // Leaving the tab and coming back makes the basket price the table again.
        main.findViewById(R.id.tabHome).performClick();
        main.findViewById(R.id.tabBasket).performClick();
        // The refused reply clears the table, so the wait ends only when the table is empty.
        waitFor(() -> cart().getAll().isEmpty());
        assertEquals(View.VISIBLE, main.findViewById(R.id.empty_view).getVisibility());
        assertEquals("۰ تومان", text(main, R.id.txtTotalPrice));
    }

    // Checkout.

    @Test
    public void checksOutWithNewAddressTimeDueDateAndWallet() {
        // Wallet checkout: a new address saved from the form becomes the third row and is picked.
        // The today time slot and a due date are set, and paying by wallet confirms 136,208, which
        // is 121,208 plus a 15,000 delivery cost. Order 3 then opens, the cart and badge clear,
        // and the server's order holds the address, the paid status and the due date.
        MainActivity main = openBasket(101, 2, 102, 1);
        PaymentActivity pay = checkout(main);
        assertEquals("500,000 تومان", text(pay, R.id.txtWalletPrice));
        assertEquals("121,208 تومان", text(pay, R.id.txtTotalPrice));
        // Every request the payment screen made was answered, so any toast at this point would
        // come from an error path.
        assertEquals("no server-error toast after answered requests", 0, ShadowToast.shownToastCount());

        tap(pay.findViewById(R.id.imgShow));
        tap(pay.findViewById(R.id.txtAddNewAddress));
        NewAddressActivity form = Robolectric.buildActivity(NewAddressActivity.class,
                shadowOf(pay).getNextStartedActivity()).setup().get();
        ((EditText) form.findViewById(R.id.edtNewAddress)).setText("کرج، میدان آزادی، پلاک ۵");
        tap(form.findViewById(R.id.btnSaveAddress));
        // The form finishes after the server saves the address, and only then does the payment
        // screen's list show three rows.
        waitFor(form::isFinishing);
        RecyclerView rows = pay.findViewById(R.id.rvAddress);
        waitFor(() -> rows.getAdapter().getItemCount() == 3);
        tap(addressRow(pay, 2));

        tap(pay.findViewById(R.id.timeLayout));
        pick(sheet(pay, TimeListSheet.class), "امروز");
        assertEquals("امروز ساعت ۱۶ تا ۱۸", text(pay, R.id.txtTime));
        tap(pay.findViewById(R.id.clyPaymentDoDate));
        tap(sheet(pay, CalenderView.class).getView().findViewById(R.id.btnSheetConfirm));
        waitFor(() -> !text(pay, R.id.txtPaymentDoDate).isEmpty());

        tap(pay.findViewById(R.id.layoutPayment));
        pick(sheet(pay, PaymentTypeSheet.class), "کیف پول");
        assertTrue(confirm(pay).contains("136,208 تومان"));

        Intent toOrder = nextScreen(pay);
        assertEquals(OrderDetailActivity.class.getName(), toOrder.getComponent().getClassName());
        assertEquals(3, toOrder.getIntExtra(NavigationUtils.EXTRA_ID, 0));
        assertTrue(pay.isFinishing() && cart().getAll().isEmpty());
        ShadowLooper.idleMainLooper();
        assertEquals(View.GONE, main.findViewById(R.id.basketBadge).getVisibility());
        assertEquals("سفارش از کیف پول پرداخت شد", ShadowToast.getTextOfLatestToast());
        String order = serverGet("api/orders/3");
        assertTrue(order, order.contains("کرج، میدان آزادی، پلاک ۵") && order.contains("پرداخت شده")
                && order.contains(text(pay, R.id.txtPaymentDoDate)));
    }

    @Test
    public void onlinePaymentPicksABankAndOpensTheServersPaymentPage() {
        PaymentActivity pay = checkout(openBasket(105, 1));
        tap(addressRow(pay, 0));
        tap(pay.findViewById(R.id.layoutPayment));
        pick(sheet(pay, PaymentTypeSheet.class), "پرداخت آنلاین");
        confirm(pay);
        pick(sheet(pay, SelectBankSheet.class), "سامان");

        Intent page = nextScreen(pay);
        assertEquals(Intent.ACTION_VIEW, page.getAction());
        assertEquals("http://127.0.0.1:" + server.port() + "/pay/order/3", page.getDataString());
        assertEquals("the cart stays until paid", 1, cart().getAll().size());
    }

    @Test
    public void pullToRefreshShowsTheWalletChargedOnTheServer() {
        PaymentActivity pay = checkout(openBasket(101, 1));
        assertEquals("500,000 تومان", text(pay, R.id.txtWalletPrice));
        tap(pay.findViewById(R.id.layoutAddCredit));
        View sheet = sheet(pay, WalletChargeSheet.class).getView();
        ((EditText) sheet.findViewById(R.id.edtChargeAmount)).setText("250000");
        tap(sheet.findViewById(R.id.btnCharge));
        // Fetching the path of the charge page the app opened stands in for paying on it. Dropping
        // the leading slash fits serverGet, which adds its own.
        serverGet(nextScreen(pay).getData().getPath().substring(1));   // paid on the server's page
        SwipeRefreshLayout swipe = pay.findViewById(R.id.swipeRefreshLayout);
        pull(swipe);
        // The pull reloads the wallet from the server: 500,000 + 250,000 = 750,000.
        waitFor(() -> text(pay, R.id.txtWalletPrice).equals("750,000 تومان") && !swipe.isRefreshing());
    }

    /** A delivering market: its delivery cost joins the total, and no order goes without an address. */
    @Test
    public void deliveringMarketAddsTheDeliveryCostAndAsksForAnAddress() {
        // Address 1 delivers at 15,000, so picking it raises 121,208 to 136,208 and shows the
        // delivery line. Tapping it again unpicks it and removes both. With the list closed, the
        // pay button then reopens the address list instead of the payment-type sheet.
        PaymentActivity pay = checkout(openBasket(101, 2, 102, 1));
        tap(addressRow(pay, 1));
        assertEquals("136,208 تومان", text(pay, R.id.txtTotalPrice));
        assertEquals("15,000 تومان", text(pay, R.id.txtPost));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layoutPostPrice).getVisibility());
        tap(pay.findViewById(R.id.layoutPayment));
        sheet(pay, PaymentTypeSheet.class).dismiss();

        tap(addressRow(pay, 1));   // unpicked again
        assertEquals("121,208 تومان", text(pay, R.id.txtTotalPrice));
        assertEquals(View.GONE, pay.findViewById(R.id.layoutPostPrice).getVisibility());
        tap(pay.findViewById(R.id.imgShow));   // list closed; asking for an address opens it
        tap(pay.findViewById(R.id.layoutPayment));
        assertNull("no order with the removed address", find(pay, PaymentTypeSheet.class));
        assertEquals(View.VISIBLE, pay.findViewById(R.id.layoutAddress).getVisibility());
    }

    /** A cash-only market that does not deliver: no payment-type sheet, no address, a cash order. */
    @Test
    public void cashOnlyMarketGoesStraightToConfirmationWithoutAddress() {
        // Product 103 belongs to a market that only takes cash and does not deliver. The basket's
        // button and subtitle read differently for it, the address section is hidden, and the pay
        // button goes straight to a confirmation quoting 18,000 in cash. The order is then placed
        // and the cart cleared.
        MainActivity main = openBasket(103, 2);
        assertEquals("پرداخت در محل", text(main, R.id.txtPayment));
        assertEquals("مبلغ قابل پرداخت", text(main, R.id.txtPriceSubText));
        PaymentActivity pay = checkout(main);
        assertEquals(View.GONE, pay.findViewById(R.id.addressLayout).getVisibility());
        assertEquals("ثبت سفارش", text(pay, R.id.txtTitlePaymentType));
        tap(pay.findViewById(R.id.layoutPayment));
        assertNull(find(pay, PaymentTypeSheet.class));
        String message = confirm(pay);
        assertTrue(message, message.contains("18,000 تومان") && message.contains("نقدی"));

        assertEquals(OrderDetailActivity.class.getName(), nextScreen(pay).getComponent().getClassName());
        assertTrue(cart().getAll().isEmpty());
        assertTrue(serverGet("api/orders/3").contains("\"id\":4"));
    }

    /** A cash-only market that delivers: the confirmation counts the picked address's delivery cost. */
    @Test
    public void cashOnlyDeliveringMarketConfirmsTheTotalWithDelivery() {
        MainActivity main = openBasket(101, 2, 102, 1);
        tap(main.findViewById(R.id.layerPayment));
        Intent intent = shadowOf(main).getNextStartedActivity();
        CartBase cart = Parcels.unwrap(intent.getParcelableExtra(NavigationUtils.EXTRA_OBJECT));
        // Clears every other payment flag on the parcelled market and sets local payment, so the
        // same delivering market is treated as cash-only. The edited cart is wrapped back into the
        // intent before the payment screen is built.
        for (String pay : new String[]{"online_pay", "wallet_pay", "credit_pay"}) {
            ReflectionHelpers.setField(cart.getMarket(), pay, 0);
        }
        ReflectionHelpers.setField(cart.getMarket(), "local_pay", 1);
        PaymentActivity pay = checkout(intent.putExtra(NavigationUtils.EXTRA_OBJECT, Parcels.wrap(cart)));
        tap(addressRow(pay, 1));
        tap(pay.findViewById(R.id.layoutPayment));
        String message = confirm(pay);
        // The cash confirmation still adds the picked address's delivery cost: 121,208 + 15,000 =
        // 136,208.
        assertTrue(message, message.contains("136,208 تومان") && message.contains("نقدی"));
    }

    /** Wallet payment needs the wallet to cover the total, delivery cost included. */
    @Test
    public void walletShortfallOpensTheChargeSheet() {
        // 1,362,500 + 15,000 = 1,377,500 against a wallet of 500,000 leaves 877,500 to charge, so
        // the charge sheet opens instead of the confirmation. The second basket costs 66,708 + 7 x
        // 59,950 = 486,358, and with delivery it is 501,358, which is 1,358 short.
        PaymentActivity pay = checkout(openBasket(110, 1));   // 1,362,500 + 15,000
        tap(addressRow(pay, 0));
        tap(pay.findViewById(R.id.layoutPayment));
        pick(sheet(pay, PaymentTypeSheet.class), "کیف پول");
        assertNull(find(pay, ShowMessageSheet.class));
        assertTrue(screenText(sheet(pay, WalletChargeSheet.class).getView()).contains("877,500"));

        // Leaving and checking out again: the screen that went must not react any more.
        payScreen.pause().stop().destroy();
        // The first basket's row is cleared so that the new basket holds only the two products
        // priced below.
        cart().deleteAll();
        pay = checkout(openBasket(102, 1, 106, 7));   // 486,358 + 15,000
        tap(addressRow(pay, 0));
        tap(pay.findViewById(R.id.layoutPayment));
        pick(sheet(pay, PaymentTypeSheet.class), "کیف پول");
        assertNull(find(pay, ShowMessageSheet.class));
        assertTrue(screenText(sheet(pay, WalletChargeSheet.class).getView()).contains("1,358"));
    }
}
