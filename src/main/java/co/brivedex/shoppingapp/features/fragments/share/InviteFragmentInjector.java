/*
 * Static setter that writes the invite screen's ApiInterface into its package-private field.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.Injection.ApiInterface;

public final class InviteFragmentInjector {

    public static void setApiService(InviteFragment f, ApiInterface api) {
        f.apiService = api;
    }
}
