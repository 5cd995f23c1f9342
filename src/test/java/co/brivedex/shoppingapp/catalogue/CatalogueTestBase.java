package co.brivedex.shoppingapp.catalogue;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.rasooli.R;

/** Helpers of the catalogue tests: open a tab, find a list row by its text, read the basket. */
abstract class CatalogueTestBase extends ShopTestBase {

    MainActivity main;

    /** Starts MainActivity and taps the tab; returns the view of the fragment on top. */
    View openTab(int tabId) {
        if (main == null) {
            main = Robolectric.buildActivity(MainActivity.class).setup().get();
        }
        main.findViewById(tabId).performClick();
        return top();
    }

    View top() {
        settle(10);
        return main.getTopFragment().getView();
    }

    /** Lets time pass on the main looper (debounce, layout). */
    static void settle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The row (laid out, so clickable) whose text contains the words. */
    static View row(RecyclerView list, String text) {
        waitFor(() -> list.isShown() && count(list) > 0);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            settle(20);
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(i);
            if (holder != null && screenText(holder.itemView).contains(text)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no row with " + text + " in " + screenText(list));
    }

    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The favourite icon of the product's row, and a tap on it. */
    static int heart(RecyclerView list, String name) {
        return shadowOf(((ImageView) row(list, name).findViewById(R.id.imgFAV)).getDrawable()).getCreatedFromResId();
    }

    static void toggle(RecyclerView list, String name) {
        row(list, name).findViewById(R.id.imgFAV).performClick();
    }

    /** Scrolls to the end of the list until the condition holds (pages come as it scrolls). */
    static void scrollUntil(RecyclerView list, BooleanSupplier condition) {
        waitFor(() -> {
            list.scrollToPosition(Math.max(0, count(list) - 1));
            settle(20);
            return condition.getAsBoolean();
        });
    }

    /** Taps the row's button; returns the count the row then shows, and " toast" if one came. */
    static String tap(View row, int id) {
        ShadowToast.reset();
        row.findViewById(id).performClick();
        return ((TextView) row.findViewById(R.id.edtCnts)).getText() + (ShadowToast.getTextOfLatestToast() == null ? "" : " toast");
    }

    static BasketDao cart() {
        return AppDatabase.getDatabase(App.getContext()).cartDao();
    }
}
