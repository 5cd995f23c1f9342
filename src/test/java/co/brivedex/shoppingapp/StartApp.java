/*
 * Drives the real app under Robolectric as a scripted session: it starts MainActivity, replays the
 * steps from the steps system property one by one, settles the main looper after each, then prints
 * the text of the window in front and draws that window into a PNG. A stack of activities tracks
 * which screen is in front; settle pushes activities the app starts and pops those that finish,
 * and every id, view and dialog lookup goes through the top of that stack. The qualifiers fix a
 * 360x640 dp xhdpi screen, and native graphics mode makes draw produce real pixels.
 */
package co.brivedex.shoppingapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.concurrent.TimeUnit;

import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;

/**
 * Starts the app under Robolectric against the shop server at the base-URL setting (default
 * http://127.0.0.1:8080/, or -Dshop.baseUrl=...), runs the steps given in -Dsteps (as a user
 * would: taps, typing, list rows, back), prints what the screen in front shows and saves a
 * screenshot to target/screenshot.png. Steps, separated by ';':
 * click:ID, type:ID=TEXT, item:LIST=N (tap row N), item:LIST=N/ID (tap view ID in row N),
 * open:.package.Class,KEY=VALUE (start a screen with string extras), back, wait. IDs are the layouts' view ids. It is run as README says, not as a test of the suite.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    /**
     * Newest screen on top; the bottom entry, MainActivity, is never popped because settle stops
     * at size one.
     */
    private final Deque<Activity> screens = new ArrayDeque<>();

    @Test
    public void start() throws Exception {
        screens.push(Robolectric.buildActivity(MainActivity.class).setup().get());
        settle();
        // A missing or empty property gives a single empty step, which the blank check skips;
        // trimming allows spaces around the semicolons.
        for (String step : System.getProperty("steps", "").split(";")) {
            if (!step.trim().isEmpty()) {
                System.out.println("> " + step.trim());
                run(step.trim());
                settle();
            }
        }
        // front prefers a shown dialog, so with a sheet open both the printout and the screenshot
        // show the sheet, not the screen behind it.
        View screen = front();
        System.out.println("---- " + screens.peek().getClass().getSimpleName() + " ----\n"
                + ShopTestBase.screenText(screen) + "----------------");
        // The bitmap takes the laid-out size of the view; a window with zero width or height makes
        // createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        File file = new File("target/screenshot.png");
        // The target directory must already exist, since FileOutputStream does not create it;
        // try-with-resources closes the file even if compress fails.
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + file.getAbsolutePath());
    }

    private void run(String step) throws InterruptedException {
        String[] parts = step.split(":", 2);
        String arg = parts.length > 1 ? parts[1] : "";
        switch (parts[0]) {
            case "click":
                find(arg).performClick();
                break;
            case "type":
                ((TextView) find(arg.substring(0, arg.indexOf('=')))).setText(arg.substring(arg.indexOf('=') + 1));
                break;
            case "item": {
                // "item:list=3/btnAdd" gives the row parts {"3", "btnAdd"}; without a slash there
                // is only the row number.
                String[] row = arg.substring(arg.indexOf('=') + 1).split("/");
                View found = find(arg.substring(0, arg.indexOf('=')));
                if (found instanceof AdapterView) {
                    AdapterView<?> rows = (AdapterView<?>) found;
                    int position = Integer.parseInt(row[0]);
                    // An AdapterView is not scrolled first: the row must already be on screen, as
                    // its child index is the position minus the first visible position (row 5 with
                    // row 2 first is child 3).
                    rows.performItemClick(rows.getChildAt(position - rows.getFirstVisiblePosition()), position, rows.getItemIdAtPosition(position));
                    break;
                }
                RecyclerView list = (RecyclerView) found;
                // Scrolling and then settling lets the RecyclerView bind that row;
                // findViewHolderForAdapterPosition returns null for a row that is not laid out.
                list.scrollToPosition(Integer.parseInt(row[0]));
                settle();
                View item = list.findViewHolderForAdapterPosition(Integer.parseInt(row[0])).itemView;
                (row.length > 1 ? item.findViewById(id(row[1])) : item).performClick();
                break;
            }
            case "open": {
                String[] words = arg.split(",");
                // Every extra is put as a String, so a screen that reads an int extra gets its
                // default instead.
                Intent intent = new Intent(screens.peek(), classOf(words[0]));
                for (int i = 1; i < words.length; i++) {
                    intent.putExtra(words[i].substring(0, words[i].indexOf('=')), words[i].substring(words[i].indexOf('=') + 1));
                }
                // The activity is built and pushed here directly, not through startActivity, so
                // settle never sees it as a started intent.
                screens.push(Robolectric.buildActivity(classOf(words[0]), intent).setup().get());
                break;
            }
            case "back":
                // If back finishes the activity, the next settle pops it and the screen below
                // comes to the front.
                screens.peek().onBackPressed();
                break;
            case "wait":
                // The real sleep gives io-thread requests time to answer; the settle after the
                // step then runs their main-thread callbacks.
                Thread.sleep(2000);
                break;
            default:
                throw new IllegalArgumentException("unknown step " + step);
        }
    }

    /** Idles the looper while requests answer, and follows screens that open or close. */
    private void settle() throws InterruptedException {
        // Sixty rounds of a 25 ms sleep plus 25 ms of looper time; each round takes at most one
        // started intent, so a screen that opens another is followed over the rounds that come
        // after.
        for (int i = 0; i < 60; i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(25, TimeUnit.MILLISECONDS);
            // getNextStartedActivity removes the intent from the recorded queue, so each start is
            // handled once.
            Intent next = shadowOf(screens.peek()).getNextStartedActivity();
            // An intent with a component is an in-app screen and is built for real; one without a
            // component, such as a chooser or an ACTION_VIEW link, is only reported.
            if (next != null && next.getComponent() != null) {
                screens.push(Robolectric.buildActivity(classOf(next), next).setup().get());
            } else if (next != null) {
                System.out.println("(opens outside the app: " + next + ")");
            }
            // Several finishing screens can be popped in one round, for example when a screen and
            // the one below it both finish.
            while (screens.size() > 1 && screens.peek().isFinishing()) {
                screens.pop();
            }
        }
    }

    private static Class<? extends Activity> classOf(Intent intent) {
        return classOf(intent.getComponent().getClassName());
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(String name) {
        try {
            // A leading dot means a class of the app package: ".features.x.Y" becomes
            // "co.brivedex.shoppingapp.features.x.Y".
            return (Class<? extends Activity>) Class.forName(name.startsWith(".") ? "co.brivedex.shoppingapp" + name : name);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private int id(String name) {
        // Ids are resolved by name in the app's resources; an unknown name yields 0.
        return screens.peek().getResources().getIdentifier(name, "id", screens.peek().getPackageName());
    }

    /** The window in front: a shown sheet, else the screen. */
    private View front() {
        // Only the top activity's fragments are searched, including nested child fragments, for a
        // dialog that is showing.
        Dialog dialog = shownDialog(((FragmentActivity) screens.peek()).getSupportFragmentManager());
        return dialog != null ? dialog.getWindow().getDecorView() : screens.peek().getWindow().getDecorView();
    }

    private Dialog shownDialog(FragmentManager manager) {
        for (Fragment fragment : manager.getFragments()) {
            // The first showing DialogFragment in the manager's list wins over any later ones and
            // over dialogs nested inside it.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                    && ((DialogFragment) fragment).getDialog().isShowing()) {
                return ((DialogFragment) fragment).getDialog();
            }
            // Only added fragments are searched further, because getChildFragmentManager throws
            // for a fragment that is not attached.
            Dialog inner = fragment.isAdded() ? shownDialog(fragment.getChildFragmentManager()) : null;
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The first view with the id that is on screen (hidden fragments keep theirs). */
    private static View shown(View view, int id) {
        // A hidden or gone view ends the search of its whole subtree, so a hidden fragment's view
        // with the same id is never matched.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view.getId() == id) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = shown(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private View find(String name) {
        // The front window is tried first and then the activity's own window, so a view behind an
        // open sheet can still be found.
        View view = shown(front(), id(name));
        if (view == null) {
            view = shown(screens.peek().getWindow().getDecorView(), id(name));
        }
        if (view == null) {
            throw new IllegalArgumentException("no view " + name + " on " + screens.peek().getClass().getSimpleName());
        }
        return view;
    }
}
