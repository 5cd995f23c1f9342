/*
 * The profile screen asks its presenter to load the user's profile.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface ProfilePresenter extends BasePresenter {

    void loadProfile();
}
