/*
 * Shows the user's invite code with a typewriter animation and lets them share it. Once the host
 * activity is attached and injectDependencies has built the presenter over the shared repository,
 * initViews shows a wait dialog and asks the presenter to load. The presenter calls back
 * showInviteCode, which both animates the code and builds shareText; each outcome closes the
 * dialog. A later tap on txtShare sends that stored text through ShareUtils, and releaseResources
 * hands cleanup to the presenter and closes the dialog.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindString;
import butterknife.BindView;
import butterknife.OnClick;

import co.brivedex.shoppingapp.App;
import co.brivedex.shoppingapp.Core.customViews.Typewriter;
import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.data.invite.InviteResponse;
import co.brivedex.shoppingapp.features.fragments.BaseFragment;
import co.brivedex.shoppingapp.rasooli.R;
import co.brivedex.shoppingapp.shared.share.ShareUtils;

public class InviteFragment extends BaseFragment implements InviteView {
    private InvitePresenter presenter;
    private ProgressDialog progressDialog;

    /**
     * Set by the inject call in injectDependencies and read only there, to obtain the shared
     * repository.
     */
    ApiInterface apiService;
    @BindString(R.string.personInvite)
    String strPersonInvite;
    @BindString(R.string.invite)
    String strInvite;

    @BindView(R.id.txtPersonInvite)
    TextView txtPersonInvite;
    @BindView(R.id.edtCode)
    Typewriter edtCode;

    /**
     * Empty until showInviteCode runs, so a share tap before the response arrives sends an empty
     * message body.
     */
    private String shareText = "";
    private FragmentActivity activity;

    public InviteFragment() {
    }

    /**
     * Shows a cancelable, indeterminate wait dialog and then starts the load; it reads both
     * activity and presenter, so attachActivity and injectDependencies must already have run.
     */
    private void showProgressAndLoad() {
        progressDialog = new ProgressDialog(activity);
        progressDialog.setMessage(activity.getString(R.string.please_wait));
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(true);
        progressDialog.setCanceledOnTouchOutside(true);
        progressDialog.show();
        presenter.loadInvite();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_invite;
    }

    @Override
    public boolean hasBackButton() {
        return true;
    }

    @Override
    public void initViews() {
        showProgressAndLoad();
    }

    @Override
    public FragmentActivity attachActivity(Activity hostActivity) {
        // The cast throws ClassCastException when the host is not a FragmentActivity.
        activity = (FragmentActivity) hostActivity;
        return activity;
    }

    @Override
    public void injectDependencies() {
        App
                .getInstance()
                .getAppComponent()
                .injectInvite(this);
        // Must follow the inject call, since apiService is read here; the presenter constructor
        // also calls setPresenter(this), which assigns the same object to the field again.
        presenter = new InvitePresenterImpl(this, InviteRepositoryImpl.getInstance(apiService));
    }

    @Override
    public void setPresenter(InvitePresenter presenter) {
        this.presenter = presenter;
    }


    @SuppressLint("SetTextI18n")
    @Override
    public void showInviteCode(InviteResponse inviteResponse) {
        progressDialog.dismiss();

        // The delay is set before animateText is called.
        edtCode.setCharacterDelay(150L);
        // A null or empty code is shown as " - "; for example a code of "AB12" animates "AB12",
        // while null or "" animates " - ".
        edtCode.animateText(inviteResponse.getResults().getCode() != null && !inviteResponse.getResults().getCode().equals("") ? "" + inviteResponse.getResults().getCode() : " - ");
        // Built from the server text, a newline, a fixed label and the same code-or-dash
        // expression as above, so the shared code always matches the displayed one.
        shareText = inviteResponse.getResults().getText() + "\n" + " کد معرف : " + (inviteResponse.getResults().getCode() != null && !inviteResponse.getResults().getCode().equals("") ? "" + inviteResponse.getResults().getCode() : " - ");
    }

    @Override
    public void showError() {
        progressDialog.dismiss();
    }

    @Override
    public void showMessage(String message) {
        progressDialog.dismiss();
    }

    @Override
    public String getTitle() {
        return strInvite;
    }

    @Override
    public void releaseResources() {
        presenter.dispose();
        progressDialog.dismiss();
    }

    @OnClick(R.id.txtShare)
    void shareClick() {
        // Passes the app_name string and whatever shareText holds at tap time to ShareUtils.
        ShareUtils.share(activity, activity.getResources().getString(R.string.app_name),
                "" + shareText);
    }
}
