/*
 * Declares the two requests a profile-edit screen can make: saving every editable field together
 * with two avatar parts, and fetching the current profile.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

import l.b0;
import l.f0;

public interface ProfileEditPresenter extends BasePresenter {
    void updateProfile(f0 bankName, f0 bankAddress, f0 shaba, f0 cardNumber, f0 firstName, f0 lastPrice,
                       f0 gender, f0 phone, f0 email, f0 nationalCode,
                       f0 fatherName, f0 birthday, f0 subscribe, f0 address, b0.c_2 avatar, b0.c_2 newAvatar);

    void loadProfile();
}
