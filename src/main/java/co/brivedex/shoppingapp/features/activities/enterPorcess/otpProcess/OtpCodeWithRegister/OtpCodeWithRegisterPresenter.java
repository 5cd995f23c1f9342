/*
 * Sends the registration form to the server and reports the outcome through the view. Each request
 * shows loading first. Every outcome that reaches the observer hides loading again, then shows an
 * error, shows the server's message, or signals success.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.shared.constants.AppConstants;
import co.brivedex.shoppingapp.shared.base.BaseObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

class OtpCodeWithRegisterPresenter {
    private final ApiInterface api;
    private final OtpCodeWithRegisterView view;
    private CompositeDisposable disposable;
    OtpCodeWithRegisterPresenter(ApiInterface api, OtpCodeWithRegisterView view){
        this.api = api;this.view=view;
        disposable = new CompositeDisposable();
    }
    /**
     * Called from the activity's releaseResources.
     */
    void cancel(){
        disposable.dispose();
    }
    void sendProfileUpdate(String name, int province, int city, String code,List<Integer> groupIds,String accountNum,String cardNum,String shebaNum) {
        view.showLoading();

        // Failures are retried AppConstants.RETRY_COUNT times before onFailure runs, so loading
        // stays visible across the retries.
        api.updateSignupProfile(
                name, province, city, code, groupIds,accountNum,cardNum,shebaNum
        )
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .retry(AppConstants.RETRY_COUNT)
                .subscribe(new BaseObserver<Profile>() {
                    @Override
                    protected void onFailure(Throwable e) {
                        view.hideLoading();
                        view.showError(e.getMessage());
                    }

                    @Override
                    protected void onStart() {

                    }

                    @Override
                    protected void onSuccess(Profile profile) {
                        view.hideLoading();
                        // A null profile hides loading and does nothing else.
                        if (profile != null) {
                            // A success value of 0 keeps the user on the form and shows the
                            // profile's user_message; any other value, for example 1, goes to
                            // onSignupSuccess.
                            if (profile.getSuccess() == 0) {
                                view.showMessage(profile.getUser_message());
                            } else {
                                view.onSignupSuccess(profile);
                            }
                        }
                    }

                    @Override
                    protected void onFinish() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        disposable.add(d);
                    }
                });

    }

}
