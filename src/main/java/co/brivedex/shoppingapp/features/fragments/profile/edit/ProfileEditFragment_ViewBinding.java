/*
 * Connects ProfileEditFragment to its inflated layout: the form's views by id, the save button and
 * the avatar (tap to pick a new one) to their handlers, and the title from resources. unbind
 * reverses it.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

/**
 * Holds the fragment and the two clickable views from construction until unbind, which may run
 * only once.
 */
public class ProfileEditFragment_ViewBinding implements Unbinder {

    /**
     * Null once unbind has run; unbind uses that to detect a second call.
     */
    private ProfileEditFragment target;
    private View imgAvatarView;
    private View saveView;

    public ProfileEditFragment_ViewBinding(final ProfileEditFragment target, View source) {
        this.target = target;

        // Throws if the layout lacks this id; the description names both the field and the click
        // handler it serves, and the same view is then cast to ImageView for the field.
        View view = Utils.findRequiredView(source, R.id.imgAvatar, "field 'imgAvatar' and method 'pickAvatar'");
        target.imgAvatar = Utils.castView(view, R.id.imgAvatar, "field 'imgAvatar'", ImageView.class);
        imgAvatarView = view;
        // The debouncing listener ignores clicks that arrive before the main thread re-enables it,
        // so a double tap starts one picker, not two.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.pickAvatar();
            }
        });
        target.edtFirstName = Utils.findRequiredViewAsType(source, R.id.edtFirstName, "field 'edtFirstName'", EditText.class);
        target.edtLastName = Utils.findRequiredViewAsType(source, R.id.edtLastName, "field 'edtLastName'", EditText.class);
        target.rbMale = Utils.findRequiredViewAsType(source, R.id.rbMale, "field 'rbMale'", RadioButton.class);
        target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rbFemale, "field 'rbFemale'", RadioButton.class);
        target.edtPhone = Utils.findRequiredViewAsType(source, R.id.edtPhone, "field 'edtPhone'", EditText.class);
        target.edtEmail = Utils.findRequiredViewAsType(source, R.id.edtEmail, "field 'edtEmail'", EditText.class);
        target.edtNationalCode = Utils.findRequiredViewAsType(source, R.id.edtNationalCode, "field 'edtNationalCode'", EditText.class);
        target.edtFatherName = Utils.findRequiredViewAsType(source, R.id.edtFatherName, "field 'edtFatherName'", EditText.class);
        target.edtBirthday = Utils.findRequiredViewAsType(source, R.id.edtBirthday, "field 'edtBirthday'", EditText.class);
        target.edtAddress = Utils.findRequiredViewAsType(source, R.id.edtAddress, "field 'edtAddress'", EditText.class);
        target.edtBankName = Utils.findRequiredViewAsType(source, R.id.edtBankName, "field 'edtBankName'", EditText.class);
        target.edtBankAddress = Utils.findRequiredViewAsType(source, R.id.edtBankAddress, "field 'edtBankAddress'", EditText.class);
        target.edtSheba = Utils.findRequiredViewAsType(source, R.id.edtSheba, "field 'edtSheba'", EditText.class);
        target.edtCardNumber = Utils.findRequiredViewAsType(source, R.id.edtCardNumber, "field 'edtCardNumber'", EditText.class);
        target.chkNewsletter = Utils.findRequiredViewAsType(source, R.id.chkNewsletter, "field 'chkNewsletter'", CheckBox.class);
        // Bound as a plain View with no cast, so the progress indicator can be any view type.
        target.loading = Utils.findRequiredView(source, R.id.progressBar, "field 'loading'");
        // Save has a handler but no field, so the view is kept only to clear its listener later.
        view = Utils.findRequiredView(source, R.id.txtSave, "method 'save'");
        saveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.save();
            }
        });

        // Read once at bind time; unbind does not clear it, so the title survives unbinding.
        target.strTitle = source.getContext().getResources().getString(R.string.profileEditTitle);
    }

    @Override
    public void unbind() {
        ProfileEditFragment target = this.target;
        // A second unbind fails fast instead of touching views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the detached view hierarchy be freed; ProfileEditFragment's null
        // checks on loading depend on this.
        target.imgAvatar = null;
        target.edtFirstName = null;
        target.edtLastName = null;
        target.rbMale = null;
        target.rbFemale = null;
        target.edtPhone = null;
        target.edtEmail = null;
        target.edtNationalCode = null;
        target.edtFatherName = null;
        target.edtBirthday = null;
        target.edtAddress = null;
        target.edtBankName = null;
        target.edtBankAddress = null;
        target.edtSheba = null;
        target.edtCardNumber = null;
        target.chkNewsletter = null;
        target.loading = null;

        // Removing the listeners drops the closures that reference the fragment.
        imgAvatarView.setOnClickListener(null);
        imgAvatarView = null;
        saveView.setOnClickListener(null);
        saveView = null;
    }
}
