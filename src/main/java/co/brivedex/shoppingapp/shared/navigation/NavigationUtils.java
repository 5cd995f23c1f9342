/*
 * Starts activities with intents built the same way: every opener here puts its data under the
 * fixed extra keys and then goes through start, which adds NEW_TASK for a non-Activity context and
 * finishes the calling Activity when asked. The extra keys are public so the opened screens can
 * read them back with the same names. navigateTo reuses an open main screen instead of stacking a
 * new one, and goToMain uses it to reach the first page. The image viewer alone is started
 * directly, with a scale-up animation from the tapped view.
 */
package co.brivedex.shoppingapp.shared.navigation;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.core.app.ActivityOptionsCompat;

import org.parceler.Parcels;

import java.util.List;

import co.brivedex.shoppingapp.Models.product.ProductImage;
import co.brivedex.shoppingapp.features.activities.imageViewer.ImageViewerActivity;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.shared.constants.AppConstants;

/**
 * Opens screens. Extras: "list" holds Parcels.wrap(object), "int" an id, "page" the page of the
 * main screen, "title" and "url" a web page. A true finish closes the caller.
 */
public final class NavigationUtils {

    /**
     * The same key can hold different data per screen: "int" is an id for openActivity but a start
     * position for the image viewer.
     */
    public static final String EXTRA_OBJECT = "list";
    public static final String EXTRA_ID = "int";
    public static final String EXTRA_PAGE = "page";
    public static final String EXTRA_TITLE = "title";
    public static final String EXTRA_URL = "url";

    private NavigationUtils() {
    }

    public static void openActivity(Context context, Class<?> target, boolean finish) {
        start(context, new Intent(context, target), finish);
    }

    /**
     * Parcels.wrap turns the object into a Parcelable so the intent can carry it under "list".
     */
    public static void openActivity(Context context, Class<?> target, boolean finish, Object object) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_OBJECT, Parcels.wrap(object));
        start(context, intent, finish);
    }

    public static void openActivity(Context context, Class<?> target, boolean finish, Object object, int id) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_OBJECT, Parcels.wrap(object));
        intent.putExtra(EXTRA_ID, id);
        start(context, intent, finish);
    }

    public static void openActivityWithData(Context context, Class<?> target, boolean finish, String title, String url) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_TITLE, title);
        intent.putExtra(EXTRA_URL, url);
        start(context, intent, finish);
    }

    /**
     * startActivity and startActivityWithResults only forward to the matching openActivity
     * overloads, so both put the same extras.
     */
    public static void startActivity(Context context, Class<?> target, boolean finish) {
        openActivity(context, target, finish);
    }

    public static void startActivityWithId(Context context, Class<?> target, boolean finish, int id, String title) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_ID, id);
        intent.putExtra(EXTRA_TITLE, title);
        start(context, intent, finish);
    }

    public static void startActivityWithResults(Context context, Class<?> target, boolean finish, Object results) {
        openActivity(context, target, finish, results);
    }

    /** Opens the main screen on the given page. */
    public static void navigateTo(Context context, Class<?> target, boolean finish, int page, String title) {
        Intent intent = new Intent(context, target);
        intent.putExtra(EXTRA_PAGE, page);
        intent.putExtra(EXTRA_TITLE, title);
        // CLEAR_TOP with SINGLE_TOP: if the target is already in the task, the activities above it
        // close and that instance gets the intent in onNewIntent rather than a fresh copy being
        // created.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        start(context, intent, finish);
    }

    /**
     * Opens the image viewer on the images ("list"), at position ("int"; "url" its path), growing
     * from the tapped view.
     */
    public static void openImageViewer(Activity activity, View view, List<ProductImage> images, String path, int position) {
        Intent intent = new Intent(activity, ImageViewerActivity.class);
        intent.putExtra(EXTRA_OBJECT, Parcels.wrap(images));
        intent.putExtra(EXTRA_URL, path);
        intent.putExtra(EXTRA_ID, position);
        // The animation grows the new screen from the tapped view's own bounds, from its top-left
        // corner (0, 0) to its width and height.
        activity.startActivity(intent, ActivityOptionsCompat.makeScaleUpAnimation(view, 0, 0, view.getWidth(), view.getHeight()).toBundle());
    }

    public static void goToMain(Activity activity) {
        // finish is true, so the screen that calls this closes once the main screen is started.
        navigateTo(activity, MainActivity.class, true, AppConstants.MAIN_PAGE, "");
    }

    private static void start(Context context, Intent intent, boolean finish) {
        // Starting an activity from a context that is not an Activity, such as the application
        // context, needs NEW_TASK, since there is no task to put it in.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        // finish only has effect for an Activity: with the application context and finish true,
        // the activity still starts and nothing is closed.
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }
}
