/*
 * Declares the single fetch the inbox presenter uses to get a Messages response.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.Models.Messages.Messages;

import io.reactivex.Observable;

public interface MessageRepository {

    public Observable<Messages> fetchNotifications();

}
