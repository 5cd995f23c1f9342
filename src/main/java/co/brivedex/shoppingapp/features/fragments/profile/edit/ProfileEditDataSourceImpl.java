/*
 * Forwards profile reads and updates straight to the API service and returns its stream unchanged,
 * so all request shaping lives in the API interface and in the callers.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.profile.Profile;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileEditDataSourceImpl implements ProfileEditDataSource {

    private static ProfileEditDataSourceImpl instance;
    /**
     * Static, so the private no-argument constructor can stay empty; every holder of the singleton
     * shares this one service.
     */
    private static ApiInterface apiService;

    private ProfileEditDataSourceImpl() {
    }

    /**
     * Lazy singleton: the api argument is stored only on the first call. Later calls return the
     * existing instance and ignore whatever api they pass.
     */
    public static ProfileEditDataSourceImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiService = api;
            instance = new ProfileEditDataSourceImpl();
        }
        return instance;
    }

    @Override
    public Observable<Profile> updateProfile(RequestBody bankName, RequestBody bankAddress, RequestBody shaba, RequestBody cardNumber, RequestBody firstName, RequestBody lastName,
                                      RequestBody gender, RequestBody phone, RequestBody email, RequestBody nationalCode,
                                      RequestBody fatherName, RequestBody birthday, RequestBody subscribe, RequestBody address, MultipartBody.Part avatar, MultipartBody.Part newAvatar) {
        // All sixteen parts are passed through in the same order they arrive, so callers must keep
        // the parameter order exactly as declared.
        return apiService.updateProfile(bankName, bankAddress, shaba, cardNumber, firstName, lastName, gender, phone, email,
                nationalCode, fatherName, birthday, subscribe, address, avatar, newAvatar);
    }

    @Override
    public Observable<Profile> getProfile() {
        return apiService.getProfile();
    }


}
