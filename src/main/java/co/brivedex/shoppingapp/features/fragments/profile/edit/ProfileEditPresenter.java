/*
 * Declares the two requests a profile-edit screen can make: saving every editable field together
 * with two avatar parts, and fetching the current profile.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileEditPresenter extends BasePresenter {
    void updateProfile(RequestBody bankName, RequestBody bankAddress, RequestBody shaba, RequestBody cardNumber, RequestBody firstName, RequestBody lastName,
                       RequestBody gender, RequestBody phone, RequestBody email, RequestBody nationalCode,
                       RequestBody fatherName, RequestBody birthday, RequestBody subscribe, RequestBody address, MultipartBody.Part avatar, MultipartBody.Part newAvatar);

    void loadProfile();
}
