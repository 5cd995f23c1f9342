/*
 * Presenter contract for the inbox, where loadMessages starts one fetch.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.shared.base.BasePresenter;

public interface MessagePresenter extends BasePresenter {

    void loadMessages();
}
