/*
 * Callbacks the invite presenter uses to report a load: showInviteCode when success equals 1,
 * showMessage with the server text otherwise, and showError on a failed request.
 */
package co.brivedex.shoppingapp.features.fragments.share;

import co.brivedex.shoppingapp.data.invite.InviteResponse;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface InviteView extends BaseView<InvitePresenter> {
    void showInviteCode(InviteResponse inviteResponse);

    void showError();

    void showMessage(String message);
}
