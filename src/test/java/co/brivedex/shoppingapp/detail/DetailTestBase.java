package co.brivedex.shoppingapp.detail;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import org.parceler.Parcels;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.AppDatabase;
import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.fragments.detailProducts.DetailProductActivity;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;

/** Opens the product screen as a product row does and reads it; asks the server for its state. */
abstract class DetailTestBase extends ShopTestBase {

    static BasketDao cart() {
        return AppDatabase.getDatabase(App.getContext()).cartDao();
    }

    /** The product as the server lists it (data.product of GET api/products/{id}). */
    static JsonObject serverProduct(int id) {
        try (InputStreamReader in = new InputStreamReader(new URL("http://127.0.0.1:" + server.port()
                + "/api/products/" + id).openStream(), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(in, JsonObject.class).getAsJsonObject("data").getAsJsonObject("product");
        } catch (java.io.IOException e) {
            throw new AssertionError(e);
        }
    }

    /** Starts the screen with the row's extras ("list" = the product, "int" = its id) and waits for the load. */
    static DetailProductActivity open(int id) {
        Products row = new Gson().fromJson(serverProduct(id), Products.class);
        Intent intent = new Intent(App.getContext(), DetailProductActivity.class)
                .putExtra(NavigationUtils.EXTRA_OBJECT, Parcels.wrap(row)).putExtra(NavigationUtils.EXTRA_ID, id);
        return loaded(Robolectric.buildActivity(DetailProductActivity.class, intent).setup().get());
    }

    static DetailProductActivity loaded(DetailProductActivity screen) {
        waitFor(() -> text(screen, R.id.txtProductTitle).length() > 0
                && screen.findViewById(R.id.layout_loading).getVisibility() != View.VISIBLE);
        settle();
        return screen;
    }

    /** Idles the main looper a little longer, so the second load of the start has answered too. */
    static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /** Taps the view and idles (ButterKnife's clicks are re-enabled by a posted message). */
    static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    static int icon(Activity screen, int id) {
        return shadowOf(((ImageView) screen.findViewById(id)).getDrawable()).getCreatedFromResId();
    }

    static String string(int id) {
        return App.getContext().getString(id);
    }
}
