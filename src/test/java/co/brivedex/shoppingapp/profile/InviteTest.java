/*
 * Opens the profile tab, pushes the invite fragment from its menu and waits for the code field to
 * read the full code, which appears step by step. It then taps share and checks that a chooser
 * wraps an ACTION_SEND whose text carries that code.
 */
package co.brivedex.shoppingapp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.Test;

import java.time.Duration;

import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.share.InviteFragment;
import co.brivedex.shoppingapp.rasooli.R;

/** Invite, pushed from the profile menu, types the code out and shares it. */
public class InviteTest extends ShopTestBase {

    @Test
    public void typesTheCodeAndSharesIt() {
        MainActivity activity = ProfileTest.openProfile();
        ProfileTest.click(activity, R.id.invite);
        TextView code = ((InviteFragment) activity.getTopFragment()).getView().findViewById(R.id.edtCode);
        // Each poll moves the main looper's clock forward 150 ms so the delayed typing steps run;
        // without it the field would not advance while the test waits.
        waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
            return code.getText().toString().equals("ALI1403");
        });

        ProfileTest.tap(activity.getTopFragment().getView().findViewById(R.id.txtShare));
        // Share starts a chooser, so the real send intent is read back from the chooser's
        // EXTRA_INTENT.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("ALI1403"));
    }
}
