package co.brivedex.shoppingapp.shared.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import co.brivedex.shoppingapp.Core.saveData.RoomDatabase.BasketDao;
import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;
import co.brivedex.shoppingapp.Models.BaseModel.FeatureValues;
import co.brivedex.shoppingapp.Models.BaseModel.SideFeatures;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Small helpers the screens share: price text, sheets, the keyboard, links. */
public final class AppUtils {

    private AppUtils() {
    }

    /** "1250000" -> "1,250,000"; a text that is no number comes back as it is. */
    public static String formatPrice(String price) {
        if (price == null || price.isEmpty()) {
            return "0";
        }
        try {
            return new DecimalFormat("#,###", DecimalFormatSymbols.getInstance(Locale.US)).format(Double.parseDouble(price));
        } catch (NumberFormatException e) {
            return price;
        }
    }

    /** The number of rows in the basket (one per product), as the basket badge shows it. */
    public static int countItems(BasketDao dao) {
        return dao.getAll().size();
    }

    /** A basket count as text: 2.0 -> "2", 1.5 -> "1.5". */
    public static String formatCount(double count) {
        return count == Math.rint(count) ? String.valueOf((long) count) : String.valueOf(count);
    }

    /**
     * How many of the product the basket holds: the sum of the counts of its side-feature values
     * when it has picked ones, else the count of its row (0 without a row).
     */
    public static double getBasketCount(BasketDao dao, int productId) {
        for (CartEntity row : dao.getAll()) {
            if (row.getProductId() == productId) {
                int sum = 0;
                if (row.getSideFeatures() != null) {
                    for (SideFeatures feature : row.getSideFeatures()) {
                        for (FeatureValues value : feature.getFeature_values()) {
                            sum += value.getCount();
                        }
                    }
                }
                return sum > 0 ? sum : row.getCount();
            }
        }
        return 0;
    }

    public static void showSheet(Context context, DialogFragment sheet) {
        sheet.show(((FragmentActivity) context).getSupportFragmentManager(), sheet.getClass().getSimpleName());
    }

    public static void hideKeyboard(View view) {
        InputMethodManager manager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void openUrl(Context context, String url) {
        context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }

    /** Signs out: forgets the stored profile and brings the main screen back to its first page. */
    public static void logout(Context context, CurrencyProvider currencyProvider) {
        currencyProvider.setProfile(null);
        NavigationUtils.navigateTo(context, MainActivity.class, false, AppConstants.MAIN_PAGE, "");
    }
}
