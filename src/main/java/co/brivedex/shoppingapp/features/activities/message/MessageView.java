/*
 * Callbacks for one load: showLoading when it starts, then showMessages, showUserMessage or
 * showServerError, and hideLoading when it finishes.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.Models.Messages.Messages;
import co.brivedex.shoppingapp.shared.base.BaseView;

public interface MessageView extends BaseView<MessagePresenter> {

    void showMessages(Messages messages);

    void showServerError();

    void showUserMessage(String message);

    void hideLoading();

    void showLoading();
}
