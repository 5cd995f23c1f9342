/*
 * Checks the profile edit form against the test server. openEdit pushes the form from the profile
 * menu and waits until the stored first name is bound. One test saves changed fields and sees them
 * on the profile and on reopening. Another feeds a picked picture through the shadow content
 * resolver and reads the uploaded avatar back from the URL that was stored. The last one checks
 * that refused saves report why and leave the profile unchanged.
 */
package co.brivedex.shoppingapp.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.util.Random;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

/** Profile edit, pushed from the profile menu, shows the stored fields and saves them. */
public class ProfileEditTest extends ShopTestBase {

    private static View openEdit(MainActivity activity) {
        ProfileTest.click(activity, R.id.editProfileClick);
        View form = ((ProfileEditFragment) activity.getTopFragment()).getView();
        // The first name arrives with the loaded profile, so it serves as the signal that every
        // field is bound.
        waitFor(() -> field(form, R.id.edtFirstName).getText().toString().equals("علی"));
        return form;
    }

    private static EditText field(View form, int id) {
        return form.findViewById(id);
    }

    /**
     * Searches all text in the activity window, which is where the save and refusal messages are
     * looked for.
     */
    private static boolean shows(MainActivity activity, String message) {
        return screenText(activity.getWindow().getDecorView()).contains(message);
    }

    @Test
    public void savesChangedFieldsAndTheProfileShowsThem() {
        MainActivity activity = ProfileTest.openProfile();
        View form = openEdit(activity);
        assertEquals("0012345678", field(form, R.id.edtNationalCode).getText().toString());
        // Only the last name, the email and the newsletter box change; the first name stays "علی".
        field(form, R.id.edtLastName).setText("کریمی");
        field(form, R.id.edtEmail).setText("ali@example.com");
        ((CheckBox) form.findViewById(R.id.chkNewsletter)).setChecked(true);
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "اطلاعات حساب ذخیره شد"));

        activity.onBackPressed();
        // After going back, the profile header joins first and last name, so it reads "علی کریمی".
        waitFor(() -> ProfileTest.text(activity, R.id.txtName).equals("علی کریمی"));
        // Reopening the form shows that the email and the newsletter choice were stored, not only
        // kept on screen.
        form = openEdit(activity);
        assertEquals("ali@example.com", field(form, R.id.edtEmail).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.chkNewsletter)).isChecked());
    }

    @Test
    public void pickedAvatarIsUploadedAndServedBackAsPicked() throws Exception {
        MainActivity activity = ProfileTest.openProfile();
        View form = openEdit(activity);
        // A fixed seed of 7 makes the 5000 random bytes the same on every run, so the download can
        // be compared byte for byte.
        byte[] picture = new byte[5000];
        new Random(7).nextBytes(picture);
        Uri picked = Uri.parse("content://gallery.picker/images/7");
        // The shadow content resolver serves these bytes for the picked URI, which is how the app
        // reads the chosen image.
        shadowOf(activity.getContentResolver()).registerInputStream(picked, new ByteArrayInputStream(picture));
        ProfileTest.tap(form.findViewById(R.id.imgAvatar));
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // Delivers the gallery result to the activity, as the picker would on success.
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(picked));
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "اطلاعات حساب ذخیره شد"));

        activity.onBackPressed();
        CurrencyProvider stored = new CurrencyProvider(App.getContext());
        // The stored profile gets the new avatar URL only after the reply, so the test waits for
        // it to name "avatar-1".
        waitFor(() -> stored.getProfile().getUser().getAvatar().contains("avatar-1"));
        try (InputStream in = new URL(stored.getProfile().getUser().getAvatar()).openStream()) {
            assertArrayEquals(picture, in.readAllBytes());
        }
    }

    @Test
    public void refusedSaveSaysSoAndKeepsTheProfile() throws Exception {
        MainActivity activity = ProfileTest.openProfile();
        View form = openEdit(activity);
        // A name of a single space is refused, so blank input is not accepted as a name.
        field(form, R.id.edtFirstName).setText(" ");
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "نام را وارد کنید"));
        forgetSnackbars();
        field(form, R.id.edtFirstName).setText("رضا");
        // The name is now valid, so only the malformed email blocks this save.
        field(form, R.id.edtEmail).setText("not-an-email");
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "ایمیل واردشده معتبر نیست"));
        assertFalse(shows(activity, "اطلاعات حساب ذخیره شد"));

        activity.onBackPressed();
        // openEdit waits for "علی", so reopening also proves that neither refused save reached the
        // stored profile.
        assertEquals("علی", field(openEdit(activity), R.id.edtFirstName).getText().toString());
    }
}
