package co.brivedex.shoppingapp;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the stand-in shop server, started once on a free port;
 * each test starts from the server's seed and an empty basket.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class ShopTestBase {

    protected static ShopServer server;

    /** Runs before Robolectric makes the class's first Application, which reads shop.baseUrl once. */
    @BeforeClass
    public static void pointAppAtServer() {
        if (server == null) {
            server = ShopServer.start(0);
        }
        System.setProperty("shop.baseUrl", "http://127.0.0.1:" + server.port() + "/");
    }

    @Before
    public void resetState() throws Exception {
        server.reset();
        AppDatabase.getDatabase(App.getContext()).cartDao().deleteAll();
        // ButterKnife turns clicks off until a runnable on the main looper turns them on again;
        // Robolectric drops that runnable when a test ends, so clicks start on for each test.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        forgetSnackbars();
    }

    /**
     * Material's SnackbarManager, one per process, keeps one Snackbar current and holds the next
     * one only weakly until the current one is dismissed, so a garbage collection in between
     * loses it; and the looper message that would time out the current one is dropped when a
     * test ends. Each test starts with none current, and calls this before a Snackbar that would
     * follow one still on screen.
     */
    protected static void forgetSnackbars() throws ClassNotFoundException {
        ReflectionHelpers.setStaticField(Class.forName("com.google.android.material.snackbar.SnackbarManager"),
                "snackbarManager", null);
    }

    /** Lets time pass on the main looper until the condition holds (requests answer on io threads). */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        throw new AssertionError("condition not met in time");
    }

    /** All visible text under the view, one line per TextView. */
    public static String screenText(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    private static void collect(View view, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            text.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }
}
