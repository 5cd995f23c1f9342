/*
 * The profile-edit screen's two calls: save every editable field with the avatar parts, and read
 * the current profile.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public interface ProfileEditDataSource {

    Observable<Profile> updateProfile(RequestBody bankName, RequestBody bankAddress, RequestBody shaba, RequestBody cardNumber,
                                      RequestBody firstName, RequestBody lastName, RequestBody gender, RequestBody phone,
                                      RequestBody email, RequestBody nationalCode, RequestBody fatherName, RequestBody birthday,
                                      RequestBody subscribe, RequestBody address, MultipartBody.Part avatar, MultipartBody.Part newAvatar);

    Observable<Profile> getProfile();
}
