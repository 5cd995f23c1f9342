/*
 * Edits the user's profile. initViews asks the presenter for the profile, and showProfile fills
 * the form with it. Save sends every field (and a newly picked avatar) through the multipart
 * update; the server's message is shown either way, and a saved profile is read again.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.Models.profile.User;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;

import com.bumptech.glide.RequestManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * The presenter exists only after injectDependencies has run, because initViews, save,
 * releaseResources and onProfileUpdated all dereference it. Replies come back through the
 * ProfileEditView callbacks below, and avatarPart is the one piece of form state kept outside the
 * views.
 */
public class ProfileEditFragment extends BaseFragment implements ProfileEditView {

    /**
     * Request code for the image picker; onActivityResult acts only on results carrying this code,
     * so other activity results pass through untouched.
     */
    private static final int REQUEST_AVATAR = 1;

    /**
     * These are not private, so code in this package can assign them; apiService must hold a value
     * before injectDependencies builds the presenter.
     */
    RequestManager imageLoader;
    ApiInterface apiService;
    CurrencyProvider userSession;

    @BindView(R.id.imgAvatar)
    ImageView imgAvatar;
    @BindView(R.id.edtFirstName)
    EditText edtFirstName;
    @BindView(R.id.edtLastName)
    EditText edtLastName;
    @BindView(R.id.rbMale)
    RadioButton rbMale;
    @BindView(R.id.rbFemale)
    RadioButton rbFemale;
    @BindView(R.id.edtPhone)
    EditText edtPhone;
    @BindView(R.id.edtEmail)
    EditText edtEmail;
    @BindView(R.id.edtNationalCode)
    EditText edtNationalCode;
    @BindView(R.id.edtFatherName)
    EditText edtFatherName;
    @BindView(R.id.edtBirthday)
    EditText edtBirthday;
    @BindView(R.id.edtAddress)
    EditText edtAddress;
    @BindView(R.id.edtBankName)
    EditText edtBankName;
    @BindView(R.id.edtBankAddress)
    EditText edtBankAddress;
    @BindView(R.id.edtSheba)
    EditText edtSheba;
    @BindView(R.id.edtCardNumber)
    EditText edtCardNumber;
    @BindView(R.id.chkNewsletter)
    CheckBox chkNewsletter;
    @BindView(R.id.progressBar)
    View loading;
    @BindString(R.string.profileEditTitle)
    String strTitle;

    private ProfileEditPresenter presenter;
    /**
     * Set in attachActivity; showError, showMessage and the avatar read all go through it, so they
     * need the fragment attached first.
     */
    private FragmentActivity activity;
    /** The avatar picked since the last save; null sends no new picture. */
    private MultipartBody.Part avatarPart;

    /**
     * Android recreates fragments through a public no-argument constructor, so this one has to
     * stay.
     */
    public ProfileEditFragment() {
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_profile_edit;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public FragmentActivity attachActivity(Activity activity) {
        // The cast throws ClassCastException if the host is a plain Activity rather than a
        // FragmentActivity.
        this.activity = (FragmentActivity) activity;
        return this.activity;
    }

    @Override
    public void injectDependencies() {
        // apiService is read on the next line, so this injection has to come first or the data
        // source is built with whatever apiService held before.
        App.getInstance().getAppComponent().injectProfileEdit(this);
        presenter = new ProfileEditPresenterImpl(this, ProfileEditDataSourceImpl.getInstance(apiService));
    }

    @Override
    public void initViews() {
        // Starts the profile read; the answer arrives later through showProfile.
        presenter.loadProfile();
    }

    @Override
    public String getTitle() {
        return strTitle;
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
    }

    @Override
    public void setPresenter(ProfileEditPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void showProfile(Profile profile) {
        // A profile without a user leaves the form exactly as it was, with no message.
        User user = profile.getUser();
        if (user == null) {
            return;
        }
        edtFirstName.setText(user.getFirst_name());
        edtLastName.setText(user.getLast_name());
        // Gender codes: 1 checks male, 2 checks female, and any other value, such as 0, leaves
        // both unchecked; save writes the same codes back.
        rbMale.setChecked(user.getGender() == 1);
        rbFemale.setChecked(user.getGender() == 2);
        edtPhone.setText(user.getPhone());
        edtEmail.setText(user.getEmail());
        edtNationalCode.setText(user.getNational_code());
        edtFatherName.setText(user.getFather_name());
        edtBirthday.setText(user.getBirthday());
        edtAddress.setText(user.getAddress());
        edtBankName.setText(user.getBank_name());
        edtBankAddress.setText(user.getBank_address());
        edtSheba.setText(user.getShaba());
        edtCardNumber.setText(user.getCard_number());
        // Only a subscribe value of 1 ticks the newsletter box; save sends "1" or "0".
        chkNewsletter.setChecked(user.getSubscribe() == 1);
        // With no avatar URL the image view keeps its current picture, which after a fresh pick is
        // that preview.
        if (user.getAvatar() != null) {
            imageLoader.load(user.getAvatar()).into(imgAvatar);
        }
    }

    @Override
    public void showError() {
        // The first-name field is only the anchor view for the snackbar; the text comes from the
        // activity's resources, so attachActivity must have run.
        SnackbarHelper.show(activity, edtFirstName, activity.getResources().getString(R.string.serverErorr));
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(activity, edtFirstName, message);
    }

    @Override
    public void hideLoading() {
        // Views are nulled by the binding's unbind, so a presenter callback that arrives after
        // that skips the spinner instead of throwing.
        if (loading != null)
            loading.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        if (loading != null)
            loading.setVisibility(View.VISIBLE);
    }

    /**
     * Clearing avatarPart means a later save without a new pick sends no picture part rather than
     * the same image again.
     */
    @Override
    public void onProfileUpdated() {
        // The saved profile is read again, so the form shows what the server stored.
        avatarPart = null;
        presenter.loadProfile();
    }

    @OnClick(R.id.txtSave)
    void save() {
        // Example: male checked gives "1", female gives "2", and neither checked gives "0",
        // matching the codes showProfile reads.
        String gender = rbMale.isChecked() ? "1" : rbFemale.isChecked() ? "2" : "0";
        // Arguments follow ProfileEditDataSource.updateProfile's order, bank fields first; all are
        // RequestBody, so a swapped pair would still compile and send values under the wrong
        // fields. The avatar slot carries avatarPart, null when nothing new was picked, and the
        // newAvatar slot is always null here.
        presenter.updateProfile(text(edtBankName), text(edtBankAddress), text(edtSheba), text(edtCardNumber),
                text(edtFirstName), text(edtLastName), part(gender), text(edtPhone), text(edtEmail),
                text(edtNationalCode), text(edtFatherName), text(edtBirthday),
                part(chkNewsletter.isChecked() ? "1" : "0"), text(edtAddress), avatarPart, null);
    }

    @OnClick(R.id.imgAvatar)
    void pickAvatar() {
        startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_AVATAR);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result without a URI, falls through and keeps any earlier
        // avatarPart.
        if (requestCode == REQUEST_AVATAR && resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
            Uri uri = data.getData();
            // try-with-resources closes the stream even when reading fails; the loop also tests in
            // != null, since openInputStream can return null.
            try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                // The whole image is copied into memory in 8192-byte chunks: a 20000-byte file
                // reads 8192, 8192 and 3616 bytes, then -1 ends the loop.
                byte[] buffer = new byte[8192];
                for (int n; in != null && (n = in.read(buffer)) != -1; ) {
                    bytes.write(buffer, 0, n);
                }
                avatarPart = MultipartBody.Part.createFormData("avatar", "avatar.jpg",
                        RequestBody.create(MediaType.parse("image/*"), bytes.toByteArray()));
                // The preview shows the picked image at once, before anything is saved.
                imgAvatar.setImageURI(uri);
            } catch (IOException e) {
                // A read failure reuses the server-error snackbar and leaves avatarPart unchanged.
                showError();
            }
        }
    }

    private static RequestBody text(EditText editText) {
        // Values are trimmed first, so "  abc " is sent as "abc" and a blank field as an empty
        // string.
        return part(editText.getText().toString().trim());
    }

    private static RequestBody part(String value) {
        // Every value goes as a text/plain part, so empty fields are still sent rather than left
        // out.
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }
}
