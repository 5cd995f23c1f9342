/*
 * Adds loadInvite to the base presenter contract; the invite fragment calls it from initViews.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface InvitePresenter extends BasePresenter {
    void loadInvite();
}
