/*
 * Checks the profile tab of the main screen against the test server. openProfile, text,
 * profileView, click and tap are shared with the other profile tests: they open the tab, read
 * views from the profile page fragment and tap with the looper idled. The tests cover showing and
 * storing the profile, showing the stored copy first and then reloading it, and what each menu
 * entry opens. They also cover changing the city through the sheet and signing out through the
 * confirmation sheet. serverCity changes the user's city on the server between steps to tell a
 * reload from the stored copy.
 */
package co.brivedex.shoppingapp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.Sheets.ShowMessageSheet;
import co.brivedex.shoppingapp.Sheets.changeCity.ChangeCitySheet;
import co.brivedex.shoppingapp.features.activities.BaseActivity.web.WebActivity;
import co.brivedex.shoppingapp.features.activities.aboutUs.AboutUsActivity;
import co.brivedex.shoppingapp.features.activities.address.manage.ManageAddressActivity;
import co.brivedex.shoppingapp.features.activities.chat.ChatActivity;
import co.brivedex.shoppingapp.features.activities.favorite.FavoriteActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.activities.message.MessageActivity;
import co.brivedex.shoppingapp.features.activities.order.orderList.OrderListActivity;
import co.brivedex.shoppingapp.features.activities.wallet.WalletFragment;
import co.brivedex.shoppingapp.features.fragments.article.categoryArticle.CategoryLearnFragment;
import co.brivedex.shoppingapp.features.fragments.news.NewsFragment;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shoppingapp.features.fragments.profile.profile.ProfileFragment;
import co.brivedex.shoppingapp.features.fragments.share.InviteFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** The profile tab shows and stores the server's profile; its menu, city and sign-out. */
public class ProfileTest extends ShopTestBase {

    /** Starts the app (no stored profile) and opens the profile tab once the profile is shown. */
    static MainActivity openProfile() {
        // A fresh main screen with no stored profile, so the last name appears only after the
        // server reply.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabProfile).performClick();
        waitFor(() -> text(activity, R.id.txtName).contains("رضایی"));
        return activity;
    }

    static String text(MainActivity activity, int id) {
        return ((TextView) profileView(activity).findViewById(id)).getText().toString();
    }

    static View profileView(MainActivity activity) {
        // Views are looked up in the profile page fragment, found by the tag "page" plus
        // PAGE_PROFILE, rather than in the whole activity.
        return activity.getSupportFragmentManager().findFragmentByTag("page" + MainActivity.PAGE_PROFILE).getView();
    }

    static void click(MainActivity activity, int id) {
        tap(profileView(activity).findViewById(id));
    }

    /** Taps a view, then lets ButterKnife's click debouncer re-enable clicks (it posts on the main looper). */
    static void tap(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsAndStoresTheServerProfile() {
        // Nothing is stored before the first load; after it the last name can be read back from
        // the store.
        assertNull(new CurrencyProvider(App.getContext()).getProfile());
        MainActivity activity = openProfile();
        assertEquals("علی رضایی", text(activity, R.id.txtName));
        assertEquals("تهران", text(activity, R.id.txtCityName));
        // The wallet balance is shown with grouping commas.
        assertEquals("500,000", text(activity, R.id.txtWalletPrice));
        assertEquals("رضایی", new CurrencyProvider(App.getContext()).getProfile().getUser().getLast_name());
    }

    @Test
    public void showsStoredProfileThenReloadsOnStartPullAndShowAgain() throws Exception {
        openProfile();
        // City 102 is shown as "شهریار" and 101 as "تهران", so a label change proves that a reload
        // happened.
        serverCity(102);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.tabProfile).performClick();
        // Read before any wait, this shows the stored copy is displayed at once, before the reload
        // replaces it.
        assertEquals("تهران", text(activity, R.id.txtCityName));
        waitFor(() -> text(activity, R.id.txtCityName).equals("شهریار"));
        serverCity(101);
        ((ProfileFragment) activity.getTopFragment()).onRefresh();
        waitFor(() -> text(activity, R.id.txtCityName).equals("تهران"));
        serverCity(102);
        // Leaving the tab and coming back also reloads the profile.
        activity.findViewById(R.id.tabHome).performClick();
        activity.findViewById(R.id.tabProfile).performClick();
        waitFor(() -> text(activity, R.id.txtCityName).equals("شهریار"));
    }

    @Test
    public void eachMenuEntryOpensItsScreen() throws Exception {
        MainActivity activity = openProfile();
        // opens and screens are parallel arrays: each menu id is expected to start the activity at
        // the same index, and building it checks that it starts from that intent.
        int[] opens = {R.id.messages, R.id.txtFav, R.id.orderClick, R.id.manageAddressListClick, R.id.aboutClick, R.id.chat};
        @SuppressWarnings("unchecked") Class<? extends Activity>[] screens = new Class[]{MessageActivity.class, FavoriteActivity.class, OrderListActivity.class,
                ManageAddressActivity.class, AboutUsActivity.class, ChatActivity.class};
        for (int i = 0; i < opens.length; i++) {
            click(activity, opens[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Robolectric.buildActivity(screens[i], intent).setup();
        }
        int[] pages = {R.id.Guide, R.id.rolls, R.id.supClick};
        // Each web entry passes a title and a URL ending in its path. The page itself is fetched
        // from shop.baseUrl plus the path without its leading slash (for example "guide"), and its
        // HTML title must match the title extra.
        String[][] titleUrl = {{"راهنما", "/guide"}, {"قوانین و مقررات", "/rules"}, {"پشتیبانی", "/contact"}};
        for (int i = 0; i < pages.length; i++) {
            click(activity, pages[i]);
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), intent.getComponent().getClassName());
            assertEquals(titleUrl[i][0], intent.getStringExtra(NavigationUtils.EXTRA_TITLE));
            assertTrue(intent.getStringExtra(NavigationUtils.EXTRA_URL).endsWith(titleUrl[i][1]));
            try (InputStream page = new URL(System.getProperty("shop.baseUrl") + titleUrl[i][1].substring(1)).openStream()) {
                assertTrue(new String(page.readAllBytes(), StandardCharsets.UTF_8).contains("<title>" + titleUrl[i][0] + "</title>"));
            }
            Robolectric.buildActivity(WebActivity.class, intent).setup();
        }
        int[] pushes = {R.id.News, R.id.txtArticle, R.id.editProfileClick, R.id.invite, R.id.wallet};
        Class<?>[] fragments = {NewsFragment.class, CategoryLearnFragment.class, ProfileEditFragment.class,
                InviteFragment.class, WalletFragment.class};
        // Each of these entries pushes a fragment. Back must pop to ProfileFragment, or the next
        // click would look in the wrong page.
        for (int i = 0; i < pushes.length; i++) {
            click(activity, pushes[i]);
            Fragment top = activity.getTopFragment();
            assertEquals(fragments[i], top.getClass());
            assertTrue(top.isVisible());
            activity.onBackPressed();
            assertEquals(ProfileFragment.class, activity.getTopFragment().getClass());
        }
    }

    @Test
    public void cityChangeSavesTheCityAndTheLabelFollows() {
        MainActivity activity = openProfile();
        ListView list = openCitySheet(activity);
        // Two cities are listed, the current one (position 0) is checked, and position 1 is
        // "شهریار".
        assertEquals(2, list.getCount());
        assertEquals(0, list.getCheckedItemPosition());
        assertEquals("شهریار", list.getItemAtPosition(1));
        list.performItemClick(null, 1, 1);
        // The label updates and the sheet closes; sheetList returns null once the sheet's view is
        // gone.
        waitFor(() -> text(activity, R.id.txtCityName).equals("شهریار") && sheetList(activity) == null);
        // Reopening the sheet shows the new city checked.
        assertEquals(1, openCitySheet(activity).getCheckedItemPosition());
        ((ProfileFragment) activity.getTopFragment()).onRefresh();
        // After a refresh the stored profile holds city 102, so the change was saved on the
        // server, not only on screen.
        waitFor(() -> new CurrencyProvider(App.getContext()).getProfile().getUser().getCity().getId() == 102);
        assertEquals("شهریار", text(activity, R.id.txtCityName));
    }

    @Test
    public void signOutAsksThenClearsCartAndSession() {
        MainActivity activity = openProfile();
        // One cart row (product 101, count 2) is added so that sign-out has a cart to clear.
        AppDatabase.getDatabase(App.getContext()).cartDao().insert(new CartEntity(101, 2, null));
        click(activity, R.id.signOutClick);
        waitFor(() -> messageSheet(activity) != null);
        tap(messageSheet(activity).getView().findViewById(R.id.btnSheetCancel));
        waitFor(() -> messageSheet(activity) == null);
        // Cancelling leaves the cart untouched.
        assertEquals(1, AppDatabase.getDatabase(App.getContext()).cartDao().getAll().size());

        click(activity, R.id.signOutClick);
        waitFor(() -> messageSheet(activity) != null);
        tap(messageSheet(activity).getView().findViewById(R.id.btnSheetConfirm));
        // Checked right after the tap with no wait, so the cart and stored profile are cleared by
        // the time tap has idled the main looper.
        assertEquals(0, AppDatabase.getDatabase(App.getContext()).cartDao().getAll().size());
        assertNull(new CurrencyProvider(App.getContext()).getProfile());
        Intent intent = shadowOf(activity).getNextStartedActivity();
        // Sign-out restarts the main screen.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
    }

    private static ListView openCitySheet(MainActivity activity) {
        click(activity, R.id.txtCityName);
        waitFor(() -> sheetList(activity) != null && sheetList(activity).getAdapter() != null);
        return sheetList(activity);
    }

    /**
     * Returns null when no city sheet with a live view is attached, so the same call can wait both
     * for the sheet to open and for it to close.
     */
    private static ListView sheetList(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ChangeCitySheet && f.getView() != null) {
                return f.getView().findViewById(R.id.listChangeCity);
            }
        }
        return null;
    }

    /**
     * Returns null when no message sheet with a live view is attached, which is how the tests wait
     * for it to appear and to close.
     */
    private static ShowMessageSheet messageSheet(MainActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ShowMessageSheet && f.getView() != null) {
                return (ShowMessageSheet) f;
            }
        }
        return null;
    }

    /** Moves the user to another city on the server, as another device would. */
    private static void serverCity(int cityId) throws Exception {
        // The city goes in the city_id query parameter of an empty POST.
        HttpURLConnection c = (HttpURLConnection) new URL(System.getProperty("shop.baseUrl")
                + "api/profile/city?city_id=" + cityId).openConnection();
        c.setRequestMethod("POST");
        assertEquals(200, c.getResponseCode());
        // Closing the reply stream ends the exchange before the app makes its own requests.
        c.getInputStream().close();
    }
}
