/*
 * Drives the OtpCodeWithRegister sign-up screen under Robolectric against the test server from
 * ShopTestBase, and checks both what the screen shows and what the server stores. Each test opens
 * the screen with a phone number and fills the name. It picks province, city, region and user
 * group through their list sheets, then looks at snackbars, the submit button, any started
 * activity and the server's user record. The pick helper taps a field and finds the sheet by its
 * class's simple name. It waits for the list adapter, clicks the row whose title matches, and
 * waits until the field shows that title. The asserted titles and ids come from the server's
 * seeded data.
 */
package co.brivedex.shoppingapp.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.plugins.RxJavaPlugins;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shoppingapp.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shoppingapp.Sheets.region.RegionListSheet;
import co.brivedex.shoppingapp.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister.OtpCodeWithRegister;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.rasooli.R;

/** Sign-up after the OTP (OtpCodeWithRegister) with its four list sheets. */
public class OtpCodeWithRegisterTest extends ShopTestBase {

    @Test
    public void signUpWithPickedPlacesAndGroupStoresThemAndOpensMain() {
        OtpCodeWithRegister screen = open().get();
        ((EditText) screen.findViewById(R.id.nameFamilyText)).setText("مریم احمدی");
        // A non-empty name is enough to enable submit; the third test shows that clearing the name
        // disables it again.
        assertTrue(screen.findViewById(R.id.submit).isEnabled());
        // The picks must run in this order, because the city sheet opens only after a province is
        // picked and the region sheet only after a city (see the next test).
        pick(screen, R.id.txtLoginState, ProvinceListSheet.class, "اصفهان");
        pick(screen, R.id.txtLoginCity, CityStateListSheet.class, "اصفهان");
        pick(screen, R.id.txtLoginZone, RegionListSheet.class, "جلفا");
        pick(screen, R.id.txtLoginUserGroup, UserGroupListSheet.class, "سوپرمارکت");

        screen.findViewById(R.id.submit).performClick();
        waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
        assertEquals(MainActivity.class.getName(),
                shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
        assertTrue(screen.isFinishing());
        // The typed full name is split at the space into first and last name. 2 and 201 are the
        // seeded ids the server gives the picked province and city. groups is stored as a list
        // holding only the picked group's id.
        assertEquals(List.of("مریم", "احمدی", 2, 201, List.of(2)), List.of(user("first_name"), user("last_name"),
                user("province_id"), user("city_id"), user("groups")));
    }

    /** City opens only after a province, region only after a city; each lists its parent's children. */
    @Test
    public void sheetsOpenInOrderAndListTheirParentsChildren() {
        OtpCodeWithRegister screen = open().get();
        // Tapping city or zone before any province is picked must open nothing. Idling the looper
        // after each tap lets any posted fragment transaction run, so the empty check below is
        // meaningful.
        screen.findViewById(R.id.txtLoginCity).performClick();
        ShadowLooper.idleMainLooper();
        screen.findViewById(R.id.txtLoginZone).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(screen.getSupportFragmentManager().getFragments().isEmpty());

        ListView provinces = sheet(screen, R.id.txtLoginState, ProvinceListSheet.class);
        assertEquals(List.of("تهران", "اصفهان", "فارس"), titles(provinces));
        choose(screen, provinces, R.id.txtLoginState, "فارس");
        // Only after Fars is chosen does the city sheet open, and it lists just that province's
        // cities.
        ListView cities = sheet(screen, R.id.txtLoginCity, CityStateListSheet.class);
        assertEquals(List.of("شیراز", "مرودشت"), titles(cities));
        choose(screen, cities, R.id.txtLoginCity, "شیراز");
        assertEquals(List.of("معالی‌آباد"), titles(sheet(screen, R.id.txtLoginZone, RegionListSheet.class)));
        // The user-group sheet does not depend on the place picks.
        assertEquals(List.of("خریدار عادی", "سوپرمارکت", "رستوران"),
                titles(sheet(screen, R.id.txtLoginUserGroup, UserGroupListSheet.class)));
    }

    /** An empty name is refused on the screen; a server refusal shows its message; neither leaves. */
    @Test
    public void emptyNameAndServerRefusalKeepTheForm() throws Exception {
        OtpCodeWithRegister screen = open().get();
        EditText name = screen.findViewById(R.id.nameFamilyText);
        // Submitting with an empty name never leaves the screen. The check finds the
        // nameFamilyError snackbar by walking the decor view.
        screen.findViewById(R.id.submit).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(List.of(App.getContext().getString(R.string.nameFamilyError)), snackbars(screen.getWindow().getDecorView()));
        // Typing a name and then clearing it gives the screen a real change to react to; the final
        // empty text must leave submit disabled.
        name.setText("مریم");
        name.setText("");
        assertFalse(screen.findViewById(R.id.submit).isEnabled());

        name.setText("مریم احمدی");
        ShadowLooper.idleMainLooper();
        forgetSnackbars();
        screen.findViewById(R.id.submit).performClick();
        // No province is picked, so the request is refused. The wait holds until the refusal's
        // message appears among the snackbars.
        waitFor(() -> snackbars(screen.getWindow().getDecorView()).contains("استان را انتخاب کنید"));
        // After a refusal the screen swaps the progress bar back out for the submit button.
        assertEquals(View.VISIBLE, screen.findViewById(R.id.submit).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.progressBarSubmit).getVisibility());
        assertNull(shadowOf(screen).getNextStartedActivity());
        // The server's user still has its seeded first name, so the refused request changed
        // nothing there.
        assertEquals("علی", user("first_name"));
    }

    /** A left screen neither takes its request's late answer nor a later screen's picks. */
    @Test
    public void aLeftScreenIgnoresItsRequestAndLaterPicks() throws InterruptedException {
        List<Throwable> errors = new ArrayList<>();
        // Undeliverable RxJava errors are collected here instead of being thrown, so the test can
        // assert that there were none. reset() in finally restores the default handler for other
        // tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        try {
            ActivityController<OtpCodeWithRegister> controller = open();
            OtpCodeWithRegister screen = controller.get();
            ((EditText) screen.findViewById(R.id.nameFamilyText)).setText("مریم احمدی");
            pick(screen, R.id.txtLoginState, ProvinceListSheet.class, "تهران");
            pick(screen, R.id.txtLoginCity, CityStateListSheet.class, "شهریار");
            screen.findViewById(R.id.submit).performClick();
            // The answer is posted to the main looper, which does not run until the screen is gone.
            long end = System.currentTimeMillis() + 10000;
            // The test busy-waits on its own thread and never idles the looper. The server
            // therefore stores the user while the screen's answer stays queued, for up to 10
            // seconds.
            while (!"مریم".equals(user("first_name")) && System.currentTimeMillis() < end) {
                Thread.sleep(20);
            }
            // A short margin so the answer is queued before the screen is destroyed.
            Thread.sleep(300);
            // Destroying the screen and then idling delivers the queued answer to a screen that is
            // gone, and it must not start MainActivity.
            controller.pause().stop().destroy();
            ShadowLooper.idleMainLooper();
            // 102 is the seeded id of the picked city, which proves the request itself reached the
            // server.
            assertEquals(102, user("city_id"));
            assertNull(shadowOf(screen).getNextStartedActivity());

            // A second, fresh screen picks a group. The destroyed screen's userGroupId must stay
            // -1, as no group was ever picked on it, and no Rx error may surface.
            pick(open().get(), R.id.txtLoginUserGroup, UserGroupListSheet.class, "رستوران");
            assertEquals(List.of(), errors);
            assertEquals(-1, (int) ReflectionHelpers.getField(screen, "userGroupId"));
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** A new province clears the city and zone picked under the old one, a new city its zone. */
    @Test
    public void aNewProvinceOrCityClearsThePicksUnderTheOldOne() {
        OtpCodeWithRegister screen = open().get();
        pick(screen, R.id.txtLoginState, ProvinceListSheet.class, "اصفهان");
        pick(screen, R.id.txtLoginCity, CityStateListSheet.class, "اصفهان");
        pick(screen, R.id.txtLoginZone, RegionListSheet.class, "جلفا");
        pick(screen, R.id.txtLoginState, ProvinceListSheet.class, "تهران");
        // Picking a different province empties both city and zone.
        assertEquals(List.of("", ""), List.of(text(screen, R.id.txtLoginCity), text(screen, R.id.txtLoginZone)));
        // With the city cleared, the zone sheet must not open again.
        screen.findViewById(R.id.txtLoginZone).performClick();
        ShadowLooper.idleMainLooper();
        assertNull(screen.getSupportFragmentManager().findFragmentByTag("RegionListSheet"));

        pick(screen, R.id.txtLoginCity, CityStateListSheet.class, "تهران");
        pick(screen, R.id.txtLoginZone, RegionListSheet.class, "منطقه ۲");
        // Picking the same province again is not a change, so the zone picked under it stays.
        pick(screen, R.id.txtLoginState, ProvinceListSheet.class, "تهران");
        assertEquals("منطقه ۲", text(screen, R.id.txtLoginZone));
        // A different city clears the zone, but the province stays.
        pick(screen, R.id.txtLoginCity, CityStateListSheet.class, "شهریار");
        assertEquals("", text(screen, R.id.txtLoginZone));
    }

    private static String text(OtpCodeWithRegister screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    private static ActivityController<OtpCodeWithRegister> open() {
        // PhoneNumberTag carries the number being registered. setup() runs the activity through
        // create, start and resume, so its views exist.
        Intent intent = new Intent(App.getContext(), OtpCodeWithRegister.class).putExtra("PhoneNumberTag", "09120000000");
        return Robolectric.buildActivity(OtpCodeWithRegister.class, intent).setup();
    }

    /** Taps the field, waits for its sheet's list from the server, and returns the list. */
    private static ListView sheet(OtpCodeWithRegister screen, int field, Class<? extends DialogFragment> type) {
        screen.findViewById(field).performClick();
        ShadowLooper.idleMainLooper();
        // Each sheet is shown with its class's simple name as the fragment tag; getView() assumes
        // the sheet was actually shown.
        DialogFragment sheet = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName());
        ListView list = sheet.getView().findViewById(R.id.listSheet);
        // The adapter is set only once the list has come from the server, so its presence marks
        // the load as done.
        waitFor(() -> list.getAdapter() != null);
        return list;
    }

    /** Picks the row with the title in the field's sheet; the field then shows it. */
    private static void pick(OtpCodeWithRegister screen, int field, Class<? extends DialogFragment> type, String title) {
        choose(screen, sheet(screen, field, type), field, title);
    }

    private static void choose(OtpCodeWithRegister screen, ListView list, int field, String title) {
        // The row view is built straight from the adapter because the test list is never laid out.
        // Position and id are both passed as the row index.
        int row = titles(list).indexOf(title);
        list.performItemClick(list.getAdapter().getView(row, null, list), row, row);
        // Done when the field shows the chosen title and the sheet's list has left the window,
        // meaning the sheet was dismissed.
        waitFor(() -> title.equals(((TextView) screen.findViewById(field)).getText().toString())
                && !list.isAttachedToWindow());
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Titles are the adapter items' string forms, so the comparisons rely on each item's
            // toString.
            titles.add(String.valueOf(list.getAdapter().getItem(i)));
        }
        return titles;
    }

    /** The texts of the snackbars under the view, oldest first. */
    private static List<String> snackbars(View view) {
        List<String> texts = new ArrayList<>();
        // The walk is depth-first with a view checked before its children, so texts come out in
        // view-tree order.
        if (view.getId() == R.id.snackbar_text) {
            texts.add(((TextView) view).getText().toString());
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            texts.addAll(snackbars(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** A field of the user the server keeps. */
    private static Object user(String field) {
        // Reads server.store.data.user.<field> by reflection, so it always shows the server's
        // current state rather than a copy.
        return ReflectionHelpers.getField(ReflectionHelpers.getField(ReflectionHelpers.getField(
                ReflectionHelpers.getField(server, "store"), "data"), "user"), field);
    }
}
