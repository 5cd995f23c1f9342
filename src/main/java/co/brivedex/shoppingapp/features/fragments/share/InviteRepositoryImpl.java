/*
 * A single process-wide repository that forwards invite requests to the ApiInterface stored on
 * first use.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.data.invite.InviteResponse;

import io.reactivex.Observable;

public class InviteRepositoryImpl implements InviteRepository {

    private static InviteRepositoryImpl instance = null;

    /**
     * Static, so every caller shares whichever ApiInterface reached getInstance first.
     */
    private static ApiInterface apiService;

    private InviteRepositoryImpl() {
    }

    /**
     * Only the first call stores its argument; later calls return the existing instance and ignore
     * the ApiInterface passed in.
     */
    public static InviteRepositoryImpl getInstance(ApiInterface apiInterface) {
        if (instance == null) {
            apiService = apiInterface;
            instance = new InviteRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<InviteResponse> requestInvite() {
        return apiService.inviteFriend();
    }
}
