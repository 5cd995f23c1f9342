/*
 * Runs the inbox screen against the four notifications held by the test server. The checks cover
 * their order, the detail sheet, title search, every reload trigger, a load cancelled by a pause,
 * the empty state and the back button. Each test reads the list through titles(), which lays the
 * RecyclerView out again before collecting the title of each row. Tests that need particular
 * server data reach into the server's private store by reflection, either to clear its
 * notifications or to hold its lock so replies wait.
 */
package co.brivedex.shoppingapp.inbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.Sheets.MessageDetailsSheet;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.message.MessageActivity;
import co.brivedex.shoppingapp.rasooli.R;

/** The inbox (MessageActivity) against the server's notifications. */
public class MessageActivityTest extends ShopTestBase {

    /**
     * The full list in the order expected from the server; tests compare against it whenever
     * nothing is filtered.
     */
    private static final List<String> NEWEST_FIRST =
            List.of("کیف پول", "سفارش شما ارسال شد", "تخفیف نوروزی", "خوش آمدید");

    @Test
    public void profileMenuOpensInboxNewestFirstAndATapShowsTheMessage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tabProfile).performClick();
        // Idling lets the profile tab's content attach before the messages entry is looked up.
        ShadowLooper.idleMainLooper();
        main.findViewById(R.id.messages).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MessageActivity.class.getName(), intent.getComponent().getClassName());

        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> titles(inbox).size() == 4);
        assertEquals(NEWEST_FIRST, titles(inbox));
        assertEquals(View.GONE, inbox.findViewById(R.id.empty_view).getVisibility());

        // Child 1 is the second newest message, so the sheet must show that message and not the
        // first.
        rows(inbox).getChildAt(1).performClick();
        ShadowLooper.idleMainLooper();
        MessageDetailsSheet sheet = (MessageDetailsSheet) inbox.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MessageDetailsSheet).findFirst().get();
        assertEquals("سفارش شما ارسال شد\nسفارش شماره ۱ تحویل پیک شد.\n", screenText(sheet.getView()));
    }

    @Test
    public void searchFiltersByTitleAndKeepsTheWholeList() {
        MessageActivity inbox = open(new Intent());
        EditText search = inbox.findViewById(R.id.edt_search);
        search.setText("سفارش");
        assertEquals(List.of("سفارش شما ارسال شد"), titles(inbox));
        // A single letter keeps two titles, and in one of them it sits inside a word, so matching
        // is by containment rather than by prefix.
        search.setText("ش");
        assertEquals(List.of("سفارش شما ارسال شد", "خوش آمدید"), titles(inbox));
        search.setText("zz");
        assertEquals(List.of(), titles(inbox));
        // Clearing the search brings back all four titles in their original order, so filtering
        // never discards the loaded list.
        search.setText("");
        assertEquals(NEWEST_FIRST, titles(inbox));
    }

    /** Pull, the broadcast, and both after a pause and resume each load the list again. */
    @Test
    public void reloadsOnPullAndBroadcastAlsoAfterPauseAndResume() {
        // The controller is kept so the test can pause and resume the same screen part-way
        // through.
        ActivityController<MessageActivity> controller =
                Robolectric.buildActivity(MessageActivity.class, new Intent()).setup();
        MessageActivity inbox = controller.get();
        waitFor(() -> titles(inbox).size() == 4);
        SwipeRefreshLayout refresh = inbox.findViewById(R.id.swipeRefreshLayout);
        // No gesture can be simulated, so the SwipeRefreshLayout's private listener is fetched by
        // reflection and called directly.
        Runnable pull = () -> ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(refresh, "mListener").onRefresh();
        Runnable broadcast = () -> LocalBroadcastManager.getInstance(inbox).sendBroadcast(new Intent("InboxBroadcast"));
        // Even passes pull and odd passes broadcast; passes 0 and 1 come before the pause and
        // resume, and passes 2 and 3 after it, so each trigger is tested in both states.
        for (int i = 0; i < 4; i++) {
            if (i == 2) {
                controller.pause().resume();
            }
            ((EditText) inbox.findViewById(R.id.edt_search)).setText("کیف");
            (i % 2 == 0 ? pull : broadcast).run();
            waitFor(() -> titles(inbox).size() == 4 && !refresh.isRefreshing());
        }
        assertEquals(NEWEST_FIRST, titles(inbox));
    }

    /** A pause while the list loads cancels the load; the resume starts it again. */
    @Test
    public void aPauseDuringTheLoadLoadsAgainOnResume() {
        ActivityController<MessageActivity> controller;
        // The server answers only once the screen is paused.
        synchronized (ReflectionHelpers.getField(server, "store")) {
            controller = Robolectric.buildActivity(MessageActivity.class, new Intent()).setup().pause();
        }
        // Once the lock is released, the server may answer the cancelled request; four rows with
        // the spinner stopped show that the resume started a load of its own.
        MessageActivity inbox = controller.resume().get();
        SwipeRefreshLayout refresh = inbox.findViewById(R.id.swipeRefreshLayout);
        waitFor(() -> titles(inbox).size() == 4 && !refresh.isRefreshing());
        assertEquals(NEWEST_FIRST, titles(inbox));
    }

    @Test
    public void emptyInboxShowsMessageEmpty() {
        ((List<?>) ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(server, "store"), "data"), "notifications")).clear();
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, new Intent()).setup().get();
        View empty = inbox.findViewById(R.id.empty_view);
        // The empty view appears only after the server's empty reply arrives, so the test waits
        // for it.
        waitFor(() -> empty.getVisibility() == View.VISIBLE);
        assertEquals(App.getContext().getString(R.string.messageEmpty),
                ((TextView) inbox.findViewById(R.id.empty_view_title1)).getText().toString());
        assertEquals(List.of(), titles(inbox));
    }

    @Test
    public void backGoesToMainOnlyWhenOpenedWithHome() {
        MessageActivity fromHome = open(new Intent().putExtra("home", true));
        // The toolbar menu button acts as back; with the home extra, it also starts MainActivity.
        fromHome.findViewById(R.id.toolbar_menu).performClick();
        assertEquals(MainActivity.class.getName(),
                shadowOf(fromHome).getNextStartedActivity().getComponent().getClassName());
        assertTrue(fromHome.isFinishing());

        // Drains the first screen's pending main-looper work before the second screen is built.
        ShadowLooper.idleMainLooper();
        MessageActivity plain = open(new Intent());
        plain.findViewById(R.id.toolbar_menu).performClick();
        // Without the extra, nothing is started, yet the screen still finishes.
        assertNull(shadowOf(plain).getNextStartedActivity());
        assertTrue(plain.isFinishing());
    }

    private static MessageActivity open(Intent intent) {
        MessageActivity inbox = Robolectric.buildActivity(MessageActivity.class, intent).setup().get();
        waitFor(() -> titles(inbox).size() == 4);
        return inbox;
    }

    /** The list laid out, so its rows are the views the user sees. */
    private static RecyclerView rows(MessageActivity inbox) {
        RecyclerView list = inbox.findViewById(R.id.rvMessage);
        // Measuring and laying out on every call keeps the child views in step with the adapter's
        // latest data; the 3000-pixel height is tall enough for the four rows the tests expect.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 3000);
        return list;
    }

    private static List<String> titles(MessageActivity inbox) {
        RecyclerView list = rows(inbox);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            // Only children that have been laid out are counted, and they are collected in display
            // order.
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.txtMessageTitle)).getText().toString());
        }
        return titles;
    }
}
