/*
 * Callbacks the presenter uses to drive the screen: loading state, errors, server messages and
 * successful signup.
 */
package co.brivedex.shoppingapp.features.activities.enterPorcess.otpProcess.OtpCodeWithRegister;

import co.brivedex.shoppingapp.Models.profile.Profile;

public interface OtpCodeWithRegisterView {
    void showError(String error);
    void showLoading();
    void hideLoading();
    void onSignupSuccess(Profile profile);
    void showMessage(String message);
}
