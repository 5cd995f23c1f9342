package co.brivedex.shoppingapp.shared.util;

import android.app.NotificationManager;
import android.content.Context;

/** Clears the app's shown notifications once a screen has taken in the news they carried. */
public final class NotificationUtils {

    private NotificationUtils() {
    }

    public static void onNotificationReceived(Context context) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancelAll();
        }
    }
}
