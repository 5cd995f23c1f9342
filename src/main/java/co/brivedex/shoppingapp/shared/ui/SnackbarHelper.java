package co.brivedex.shoppingapp.shared.ui;

import android.content.Context;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;

/** Shows a short message at the bottom of the screen that holds the given view. */
public final class SnackbarHelper {

    private SnackbarHelper() {
    }

    public static void show(Context context, View view, String message) {
        if (view != null) {
            Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
        }
    }
}
