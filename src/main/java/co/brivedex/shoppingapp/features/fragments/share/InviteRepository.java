/*
 * Declares the one request the invite screen needs, typed as an Observable of InviteResponse.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.data.invite.InviteResponse;

import io.reactivex.Observable;

public interface InviteRepository {
    Observable<InviteResponse> requestInvite();
}
