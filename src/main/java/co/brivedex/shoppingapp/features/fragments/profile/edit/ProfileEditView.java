/*
 * Callbacks the profile-edit presenter drives: showing a loaded profile, errors and messages,
 * toggling a loading state, and signalling that an update has finished.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface ProfileEditView extends BaseView<ProfileEditPresenter> {
    void showProfile(Profile profile);

    void showError();

    void showMessage(String message);

    void hideLoading();

    void showLoading();

    void onProfileUpdated();
}
