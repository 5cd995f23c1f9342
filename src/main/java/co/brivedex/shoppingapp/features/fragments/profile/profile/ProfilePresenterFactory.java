/*
 * A single process-wide source of the profile screen's data, forwarding to the ApiInterface
 * stored on first use.
 */
package co.brivedex.shoppingapp.features.fragments.profile.profile;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;

import io.reactivex.Observable;

public class ProfilePresenterFactory {

    private static ProfilePresenterFactory instance;
    private static ApiInterface apiService;

    private ProfilePresenterFactory() {
    }

    public static ProfilePresenterFactory getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new ProfilePresenterFactory();
        }
        return instance;
    }

    public Observable<UserProfileEvent> getAppMenu() {
        return apiService.getAppMenu();
    }
}
