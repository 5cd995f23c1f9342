/*
 * Callbacks the profile presenter drives: the refresh spinner, errors and messages, and the
 * loaded profile.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import co.brivedex.shoppingapp.data.profile.UserProfileEvent;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface ProfileView extends BaseView<ProfilePresenter> {

    void showError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    void updateUserInfo(UserProfileEvent event);
}
