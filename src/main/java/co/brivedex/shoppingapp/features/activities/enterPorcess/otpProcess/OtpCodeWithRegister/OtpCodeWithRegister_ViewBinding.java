/*
 * Connects the registration activity to its inflated layout. It looks up each view by id under the
 * source root and assigns it to the activity's field. It attaches click and text listeners that
 * forward to the activity's handlers, and it reads colors and strings from the source view's
 * context into the activity's fields. It keeps every view it attached a listener to, so that
 * unbind can detach those listeners and null the activity's view fields, leaving the activity with
 * no references into the layout.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.brivedex.shoppingapp.rasooli.R;

public class OtpCodeWithRegister_ViewBinding implements Unbinder {
    /**
     * Stays non-null from construction until unbind, which uses null to detect a second call.
     */
    private OtpCodeWithRegister target;

    /**
     * These are the views that hold listeners set here, kept so that unbind can remove exactly
     * those listeners.
     */
    private View viewNameFamilyText;
    /**
     * Kept as a field because removeTextChangedListener needs the same watcher instance that was
     * added.
     */
    private TextWatcher nameFamilyTextWatcher;
    private View viewSubmit;
    private View viewLoginState;
    private View viewLoginCity;
    private View viewLoginZone;
    private View viewLoginUserGroup;
    private View viewEditPhone;

    /**
     * The layout must already be in place under source, since every id is looked up there; the
     * activity's view fields stay null until this constructor returns.
     */
    public OtpCodeWithRegister_ViewBinding(OtpCodeWithRegister target, View source) {
        this.target = target;

        View view;
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
        // The looked-up view is stored both in the activity field and in viewNameFamilyText, so
        // one view serves the field and the watcher.
        view = Utils.findRequiredView(source, R.id.nameFamilyText, "field 'nameFamilyText' and method 'handleTextChange'");
        target.nameFamilyText = Utils.castView(view, R.id.nameFamilyText, "field 'nameFamilyText'", AppCompatEditText.class);
        viewNameFamilyText = view;
        nameFamilyTextWatcher = new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                target.handleTextChange(s);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        ((TextView) view).addTextChangedListener(nameFamilyTextWatcher);
        target.regentCodeText = Utils.findRequiredViewAsType(source, R.id.regentCodeText, "field 'regentCodeText'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'submit'");
        target.submit = Utils.castView(view, R.id.submit, "field 'submit'", AppCompatButton.class);
        viewSubmit = view;
        // Each click listener ignores its view argument and calls the matching no-argument handler
        // on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.submit();
            }
        });
        // progressBarSubmit is bound as a plain View, and the activity only changes its
        // visibility.
        target.progressBarSubmit = Utils.findRequiredView(source, R.id.progressBarSubmit, "field 'progressBarSubmit'");
        view = Utils.findRequiredView(source, R.id.txtLoginState, "field 'txtLoginState' and method 'state'");
        target.txtLoginState = Utils.castView(view, R.id.txtLoginState, "field 'txtLoginState'", TextView.class);
        viewLoginState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.state();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLoginCity, "field 'txtLoginCity' and method 'city'");
        target.txtLoginCity = Utils.castView(view, R.id.txtLoginCity, "field 'txtLoginCity'", TextView.class);
        viewLoginCity = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.city();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLoginZone, "field 'txtLoginZone' and method 'zone'");
        target.txtLoginZone = Utils.castView(view, R.id.txtLoginZone, "field 'txtLoginZone'", TextView.class);
        viewLoginZone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.zone();
            }
        });
        view = Utils.findRequiredView(source, R.id.txtLoginUserGroup, "field 'txtLoginUserGroup' and method 'userGroup'");
        target.txtLoginUserGroup = Utils.castView(view, R.id.txtLoginUserGroup, "field 'txtLoginUserGroup'", TextView.class);
        viewLoginUserGroup = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.userGroup();
            }
        });
        target.ZoneTitle = Utils.findRequiredViewAsType(source, R.id.ZoneTitle, "field 'ZoneTitle'", TextView.class);
        target.usergropTitle = Utils.findRequiredViewAsType(source, R.id.usergropTitle, "field 'usergropTitle'", TextView.class);
        target.zoneLayout = Utils.findRequiredViewAsType(source, R.id.zoneLayout, "field 'zoneLayout'", LinearLayout.class);
        target.usergropLayout = Utils.findRequiredViewAsType(source, R.id.usergropLayout, "field 'usergropLayout'", LinearLayout.class);
        target.lytBank = Utils.findRequiredViewAsType(source, R.id.lytBank, "field 'lytBank'", LinearLayout.class);
        target.edtCardNum = Utils.findRequiredViewAsType(source, R.id.edtCardNum, "field 'edtCardNum'", AppCompatEditText.class);
        target.edtAccountNum = Utils.findRequiredViewAsType(source, R.id.edtAccountNum, "field 'edtAccountNum'", AppCompatEditText.class);
        // The layout id edtShebadNum fills the field edtShebaNum, so a rename on either side must
        // keep this pairing.
        target.edtShebaNum = Utils.findRequiredViewAsType(source, R.id.edtShebadNum, "field 'edtShebaNum'", AppCompatEditText.class);
        target.titleCardNum = Utils.findRequiredViewAsType(source, R.id.titleCardNum, "field 'titleCardNum'", AppCompatTextView.class);
        target.titleAccountNum = Utils.findRequiredViewAsType(source, R.id.titleAccountNum, "field 'titleAccountNum'", AppCompatTextView.class);
        target.titleShebaNum = Utils.findRequiredViewAsType(source, R.id.titleShebaNum, "field 'titleShebaNum'", AppCompatTextView.class);
        // editPhone has no field; it is bound only for its click, which goes to the activity's
        // back handling.
        view = Utils.findRequiredView(source, R.id.editPhone, "method 'onBackPressed'");
        viewEditPhone = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onBackPressed();
            }
        });

        // Colors and strings are resolved through the source view's context, so they follow that
        // context's configuration.
        Context context = source.getContext();
        Resources res = context.getResources();
        // ContextCompat.getColor returns a packed ARGB int, which matches the int fields.
        target.yellowColor = ContextCompat.getColor(context, R.color.textColorSplashText);
        target.whiteColor = ContextCompat.getColor(context, R.color.white);
        target.onErrorText = res.getString(R.string.onError);
        target.nameFamilyError = res.getString(R.string.nameFamilyError);
        target.userGroupError = res.getString(R.string.userGroupError);
        target.StateError = res.getString(R.string.StateError);
        target.CityError = res.getString(R.string.CityError);
        target.cardError = res.getString(R.string.regentCardAccount);
        target.shebaError = res.getString(R.string.regentshebaNum);
        target.accountError = res.getString(R.string.registerAccountNum);
    }

    @Override
    public void unbind() {
        // Reading and clearing target first makes a second unbind throw IllegalStateException
        // before it can touch the activity again.
        OtpCodeWithRegister target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, and the null checks in onLocationLoaded
        // depend on that if a bus event arrives late.
        target.scrollView = null;
        target.nameFamilyText = null;
        target.regentCodeText = null;
        target.submit = null;
        target.progressBarSubmit = null;
        target.txtLoginState = null;
        target.txtLoginCity = null;
        target.txtLoginZone = null;
        target.txtLoginUserGroup = null;
        target.ZoneTitle = null;
        target.usergropTitle = null;
        target.zoneLayout = null;
        target.usergropLayout = null;
        target.lytBank = null;
        target.edtCardNum = null;
        target.edtAccountNum = null;
        target.edtShebaNum = null;
        target.titleCardNum = null;
        target.titleAccountNum = null;
        target.titleShebaNum = null;

        ((TextView) viewNameFamilyText).removeTextChangedListener(nameFamilyTextWatcher);
        nameFamilyTextWatcher = null;
        viewNameFamilyText = null;
        // Listener removal uses the saved views rather than the activity fields, because those
        // fields were already set to null above.
        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
        viewLoginState.setOnClickListener(null);
        viewLoginState = null;
        viewLoginCity.setOnClickListener(null);
        viewLoginCity = null;
        viewLoginZone.setOnClickListener(null);
        viewLoginZone = null;
        viewLoginUserGroup.setOnClickListener(null);
        viewLoginUserGroup = null;
        viewEditPhone.setOnClickListener(null);
        viewEditPhone = null;
    }
}
