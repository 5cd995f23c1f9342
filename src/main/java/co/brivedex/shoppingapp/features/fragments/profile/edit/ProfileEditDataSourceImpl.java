/*
 * Forwards profile reads and updates straight to the API service and returns its stream unchanged,
 * so all request shaping lives in the API interface and in the callers.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.profile.Profile;

import i.b.l_2;

import l.b0;
import l.f0;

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
    public l_2<Profile> updateProfile(f0 bankName, f0 bankAddress, f0 shaba, f0 cardNumber, f0 firstName, f0 lastPrice,
                                      f0 gender, f0 phone, f0 email, f0 nationalCode,
                                      f0 fatherName, f0 birthday, f0 subscribe, f0 address, b0.c_2 avatar, b0.c_2 newAvatar) {
        // All sixteen parts are passed through in the same order they arrive, so callers must keep
        // the parameter order exactly as declared.
        return apiService.updateProfile(bankName, bankAddress, shaba, cardNumber, firstName, lastPrice, gender, phone, email,
                nationalCode, fatherName, birthday, subscribe, address, avatar, newAvatar);
    }

    @Override
    public l_2<Profile> getProfile() {
        return apiService.getProfile();
    }


}
