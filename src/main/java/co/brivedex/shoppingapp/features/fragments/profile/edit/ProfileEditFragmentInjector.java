/*
 * Assigns dependencies straight into ProfileEditFragment's fields, one static method per field.
 * These assignments compile only because those fields are not private and sit in this same
 * package.
 */
package co.brivedex.shoppingapp.features.fragments.profile.edit;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.shared.store.CurrencyProvider;

import com.bumptech.glide.RequestManager;

public final class ProfileEditFragmentInjector {

    public static void injectImageLoader(ProfileEditFragment fragment, RequestManager imageLoader) {
        fragment.imageLoader = imageLoader;
    }

    public static void injectApiService(ProfileEditFragment fragment, ApiInterface apiService) {
        fragment.apiService = apiService;
    }

    public static void injectUserSession(ProfileEditFragment fragment, CurrencyProvider userSession) {
        fragment.userSession = userSession;
    }

}
