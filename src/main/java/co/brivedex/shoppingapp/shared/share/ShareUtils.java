/*
 * Builds a plain-text ACTION_SEND intent that carries a subject and a body and starts it through
 * the system chooser.
 */
package co.brivedex.shoppingapp.shared.share;

import android.content.Context;
import android.content.Intent;

/** Opens Android's share chooser with a text. */
public final class ShareUtils {

    private ShareUtils() {
    }

    public static void share(Context context, String title, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser, titled with the same title, lets the user pick an app every time instead of
        // going to a default.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
