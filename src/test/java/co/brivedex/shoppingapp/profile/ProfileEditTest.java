package co.brivedex.shoppingapp.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import org.junit.Test;

import co.brivedex.shoppingapp.ShopTestBase;
import co.brivedex.shoppingapp.features.activities.mainActivity.MainActivity;
import co.brivedex.shoppingapp.features.fragments.profile.edit.ProfileEditFragment;
import co.brivedex.shoppingapp.rasooli.R;

/** Job 14: profile edit, pushed from the profile menu, shows the stored fields and saves them. */
public class ProfileEditTest extends ShopTestBase {

    private static View openEdit(MainActivity activity) {
        ProfileTest.click(activity, R.id.editProfileClick);
        View form = ((ProfileEditFragment) activity.getTopFragment()).getView();
        waitFor(() -> field(form, R.id.edtFirstName).getText().toString().equals("علی"));
        return form;
    }

    private static EditText field(View form, int id) {
        return form.findViewById(id);
    }

    private static boolean shows(MainActivity activity, String message) {
        return screenText(activity.getWindow().getDecorView()).contains(message);
    }

    @Test
    public void savesChangedFieldsAndTheProfileShowsThem() {
        MainActivity activity = ProfileTest.openProfile();
        View form = openEdit(activity);
        assertEquals("0012345678", field(form, R.id.edtNationalCode).getText().toString());
        field(form, R.id.edtLastName).setText("کریمی");
        field(form, R.id.edtEmail).setText("ali@example.com");
        ((CheckBox) form.findViewById(R.id.chkNewsletter)).setChecked(true);
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "اطلاعات حساب ذخیره شد"));

        activity.onBackPressed();
        waitFor(() -> ProfileTest.text(activity, R.id.txtName).equals("علی کریمی"));
        form = openEdit(activity);
        assertEquals("ali@example.com", field(form, R.id.edtEmail).getText().toString());
        assertTrue(((CheckBox) form.findViewById(R.id.chkNewsletter)).isChecked());
    }

    @Test
    public void refusedSaveSaysSoAndKeepsTheProfile() {
        MainActivity activity = ProfileTest.openProfile();
        View form = openEdit(activity);
        field(form, R.id.edtFirstName).setText(" ");
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "نام را وارد کنید"));
        field(form, R.id.edtFirstName).setText("رضا");
        field(form, R.id.edtEmail).setText("not-an-email");
        ProfileTest.tap(form.findViewById(R.id.txtSave));
        waitFor(() -> shows(activity, "ایمیل واردشده معتبر نیست"));
        assertTrue(!shows(activity, "اطلاعات حساب ذخیره شد"));

        activity.onBackPressed();
        assertEquals("علی", field(openEdit(activity), R.id.edtFirstName).getText().toString());
    }
}
