/*
 * Declares the one request the invite screen needs, typed as l_2 of InviteResponse.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.data.invite.InviteResponse;

import i.b.l_2;

public interface InviteRepository {
    l_2<InviteResponse> requestInvite();
}
