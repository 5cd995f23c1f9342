/*
 * Hosts the registration form shown after the code step: the user types a name, an optional code
 * and bank numbers, and picks province, city, zone and user group from list sheets. Each choice
 * comes back as an object on the app event bus and is stored as an id, with its title copied into
 * the matching text view. The submit button stays enabled only while the name field is non-empty.
 * Pressing it hands the fields and ids to the presenter, which calls back through the view methods
 * to toggle the progress state, show messages or open the main screen.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindColor;
import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.BaseModel.CityBase;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;
import co.brivedex.shoppingapp.Models.BaseModel.RegionBase;
import co.brivedex.shoppingapp.Models.BaseModel.UserGroupBase;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.Sheets.cityStateSheet.CityStateListSheet;
import co.brivedex.shoppingapp.Sheets.provinceSheet.ProvinceListSheet;
import co.brivedex.shoppingapp.Sheets.region.RegionListSheet;
import co.brivedex.shoppingapp.Sheets.userGroup.UserGroupListSheet;
import co.brivedex.shoppingapp.features.activities.BaseActivity.BaseMvpActivity;
import co.brivedex.shoppingapp.shared.utils.AppUtils;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;
import co.brivedex.shoppingapp.shared.navigation.NavigationUtils;
import co.brivedex.shoppingapp.shared.ui.SnackbarHelper;
import co.brivedex.shoppingapp.rasooli.R;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Objects;

import retrofit2.Retrofit;

public class OtpCodeWithRegister extends BaseMvpActivity implements OtpCodeWithRegisterView {
    @BindView(R.id.ZoneTitle)
    TextView ZoneTitle;
    @BindView(R.id.edtAccountNum)
    AppCompatEditText edtAccountNum;
    @BindView(R.id.edtCardNum)
    AppCompatEditText edtCardNum;
    @BindView(R.id.edtShebadNum)
    AppCompatEditText edtShebaNum;
    @BindView(R.id.lytBank)
    LinearLayout lytBank;
    @BindView(R.id.titleAccountNum)
    AppCompatTextView titleAccountNum;
    @BindView(R.id.titleCardNum)
    AppCompatTextView titleCardNum;
    @BindView(R.id.titleShebaNum)
    AppCompatTextView titleShebaNum;
    ApiInterface apiInterface;
    CurrencyProvider currencyProvider;
    Retrofit retrofit;
    @BindView(R.id.nameFamilyText)
    AppCompatEditText nameFamilyText;
    @BindView(R.id.regentCodeText)
    AppCompatEditText regentCodeText;
    @BindView(R.id.scrollView)
    ScrollView scrollView;

    @BindColor(R.color.textColorSplashText)
    int yellowColor;
    @BindColor(R.color.white)
    int whiteColor;
    @BindString(R.string.onError)
    String onErrorText;
    @BindString(R.string.nameFamilyError)
    String nameFamilyError;
    @BindString(R.string.userGroupError)
    String userGroupError;
    @BindString(R.string.StateError)
    String StateError;
    @BindString(R.string.CityError)
    String CityError;
    @BindString(R.string.regentCardAccount)
    String cardError;
    @BindString(R.string.regentshebaNum)
    String shebaError;
    @BindString(R.string.registerAccountNum)
    String accountError;
    @BindView(R.id.progressBarSubmit)
    View progressBarSubmit;
    @BindView(R.id.submit)
    AppCompatButton submit;

    @BindView(R.id.zoneLayout)
    LinearLayout zoneLayout;
    @BindView(R.id.usergropLayout)
    LinearLayout usergropLayout;
    @BindView(R.id.usergropTitle)
    TextView usergropTitle;
    @BindView(R.id.txtLoginState)
    TextView txtLoginState;
    @BindView(R.id.txtLoginCity)
    TextView txtLoginCity;
    @BindView(R.id.txtLoginZone)
    TextView txtLoginZone;
    @BindView(R.id.txtLoginUserGroup)
    TextView txtLoginUserGroup;

    private OtpCodeWithRegisterPresenter presenter;
    private OtpCodeWithRegister activity;
    /**
     * Zero means nothing has been picked yet; city() and zone() test the parent id against 0
     * before they open their sheets.
     */
    private int regionId;
    private int cityId;
    private int provinceId;
    /**
     * The sentinel -1 means no group has been picked; it is also the value the user-group sheet
     * receives until a choice arrives.
     */
    private int userGroupId = -1;
    /** The app event bus subscription of loadInitialData, disposed when the screen goes. */
    private Disposable busSubscription;

    // -1 means no user group has been selected
    private ArrayList<Integer> getUserGroupIds() {
        // The presenter receives null in that case; for userGroupId 7 it receives the one-element
        // list [7].
        if (userGroupId==-1) return null;
        ArrayList<Integer> userGroupIds = new ArrayList<Integer>();

        userGroupIds.add(userGroupId);

        return userGroupIds;
    }
    @Override
    public int getLayoutId() {
        return R.layout.activity_enter_otp_code_with_register;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        loadInitialData();
    }

    @Override
    public void setupDependencies() {
        ((App) getApplication())
                .getAppComponent()
                .injectOtpCodeWithRegister(this);
        activity = this;
        // The component injection fills apiInterface, so it has to run before this line, because
        // the presenter keeps the reference it is given in a final field.
        presenter = new OtpCodeWithRegisterPresenter(apiInterface,this);
        Bundle extras = getIntent().getExtras();
        // An intent without extras fails here with a NullPointerException.
        Objects.requireNonNull(extras);
    }

    @Override
    public void releaseResources() {
        // Lets the presenter release its subscription state when the screen is torn down.
        presenter.cancel();
        busSubscription.dispose();
    }

    @OnTextChanged(R.id.nameFamilyText)
    protected void handleTextChange(CharSequence s) {
        // Runs on every edit of the name field, so the button state always tracks whether the
        // field holds at least one character.
        if (isNameFilled()) enableSubmit();
        else disableSubmit();
    }

    private void disableSubmit() {
        submit.setEnabled(false);
        // Half alpha is the only visual sign of the disabled state.
        submit.setAlpha(.5f);
    }

    private void enableSubmit() {
        submit.setEnabled(true);
        submit.setAlpha(1f);
    }

    @Override
    public void showError(String error) {
        // The snackbar always shows the onError resource text, whatever message the presenter
        // passes in.
        SnackbarHelper.show(this, scrollView, onErrorText);

    }

    @Override
    public void showLoading() {
        showProgress();
    }

    @Override
    public void hideLoading() {
        hideProgress();
    }

    @Override
    public void onSignupSuccess(Profile profile) {
        // The returned profile is not read here; success only navigates.
        NavigationUtils.goToMain(this);
    }

    @Override
    public void showMessage(String message) {
        SnackbarHelper.show(this, scrollView, message);
    }

    @SuppressLint({"CheckResult", "SetTextI18n"})
    private void loadInitialData() {
        makeFocusable(nameFamilyText);
        makeFocusable(regentCodeText);
        makeFocusable(edtAccountNum);
        makeFocusable(edtCardNum);
        makeFocusable(edtShebaNum);

        // The bank and user-group sections start hidden, and nothing in this class makes them
        // visible again.
        lytBank.setVisibility(View.GONE);
        usergropLayout.setVisibility(View.GONE);
        usergropTitle.setVisibility(View.GONE);

        // Until the screen goes, every object posted on the app event bus reaches onLocationLoaded,
        // which ignores any type it does not match.
        busSubscription = App.getRxBus().observe()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onLocationLoaded);
    }

    // Applies a selection made in one of the list sheets.
    private void onLocationLoaded(Object location) throws Exception {
        // The checks are independent, so one object picks at most one of the four ids; a new
        // province clears the city and zone, a new city the zone. The null checks skip the label
        // once the bindings have cleared the view fields.
        if (location instanceof ProvinceBase) {
            ProvinceBase provinceBase = (ProvinceBase) location;
            if (provinceBase.getId() != provinceId) {
                cityId = 0;
                regionId = 0;
                if (txtLoginCity != null) txtLoginCity.setText("");
                if (txtLoginZone != null) txtLoginZone.setText("");
            }
            provinceId = provinceBase.getId();
            if (txtLoginState != null)
                txtLoginState.setText("" + provinceBase.getTitle());
        }
        if (location instanceof CityBase) {
            CityBase cityBase = (CityBase) location;
            if (cityBase.getId() != cityId) {
                regionId = 0;
                if (txtLoginZone != null) txtLoginZone.setText("");
            }
            cityId = cityBase.getId();
            if (txtLoginCity != null)
                txtLoginCity.setText("" + cityBase.getTitle());
        }

        if (location instanceof RegionBase) {
            RegionBase regionBase = (RegionBase) location;
            regionId = regionBase.getId();
            if (txtLoginZone != null)
                txtLoginZone.setText("" + regionBase.getTitle());
        }

        if (location instanceof UserGroupBase) {
            UserGroupBase userGroupBase = (UserGroupBase) location;
            userGroupId = userGroupBase.getId();
            if (txtLoginUserGroup != null) txtLoginUserGroup.setText("" + userGroupBase.getTitle());
        }
    }

    private void hideProgress() {
        scrollView.setEnabled(true);
        progressBarSubmit.setVisibility(View.GONE);
        submit.setVisibility(View.VISIBLE);
    }

    private void showProgress() {
        scrollView.setEnabled(false);
        // INVISIBLE rather than GONE keeps the button's space in the layout while the progress bar
        // is shown.
        submit.setVisibility(View.INVISIBLE);
        progressBarSubmit.setVisibility(View.VISIBLE);
    }

    private boolean isNameFilled() {
        // Whitespace counts as content: a single space gives length 1, which enables submit.
        return Objects.requireNonNull(nameFamilyText.getText()).length() > 0;
    }

    /**
     * A tap on the editPhone view runs the same back handling as the system back key.
     */
    @OnClick(R.id.editPhone)
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @SuppressLint("ClickableViewAccessibility")
    private void makeFocusable(final AppCompatEditText editText) {
        // Focus is switched on at the first touch; returning false leaves the touch to the field's
        // own handling, so the cursor and keyboard behave as usual.
        editText.setOnTouchListener((v, motionEvent) -> {
            v.setFocusable(true);
            v.setFocusableInTouchMode(true);
            return false;
        });
    }

    @OnClick(R.id.submit)
    void submit() {
        // The name is checked again here so that an empty name shows nameFamilyError instead of
        // sending; an unpicked province or city goes out as 0 and an unpicked group as null.
        if (isNameFilled()) {
            presenter.sendProfileUpdate(
                    Objects.requireNonNull(nameFamilyText.getText()).toString(),
                    provinceId,
                    cityId,
                    Objects.requireNonNull(regentCodeText.getText()).toString(),
                    getUserGroupIds(),
                            edtAccountNum.getText().toString(),
                            edtCardNum.getText().toString(),
                            edtShebaNum.getText().toString()
            );
        } else {
            SnackbarHelper.show(this, scrollView, nameFamilyError);
        }
    }

    @OnClick(R.id.txtLoginState)
    void state() {
        // The current id, 0 before any pick, is handed to the sheet.
        ProvinceListSheet provinceListSheet = ProvinceListSheet.newInstance(provinceId);
        AppUtils.showSheet(activity, provinceListSheet);
    }

    @OnClick(R.id.txtLoginCity)
    void city() {
        // A city list needs a province: with provinceId at 0 the tap does nothing.
        if (provinceId != 0) {
            CityStateListSheet cityStateListSheet = CityStateListSheet.newInstance(cityId, provinceId);
            AppUtils.showSheet(activity, cityStateListSheet);
        }
    }

    @OnClick(R.id.txtLoginZone)
    void zone() {
        // In the same way, a zone list opens only after a city has been chosen.
        if (cityId != 0) {
            RegionListSheet regionListSheet = RegionListSheet.newInstance(regionId, cityId);
            AppUtils.showSheet(activity, regionListSheet);
        }
    }

    @OnClick(R.id.txtLoginUserGroup)
    void userGroup() {

            // Passes -1 when no group has been chosen yet.
            UserGroupListSheet userGroupListSheet = UserGroupListSheet.newInstance(userGroupId, 1);
            AppUtils.showSheet(activity, userGroupListSheet);


    }
}
