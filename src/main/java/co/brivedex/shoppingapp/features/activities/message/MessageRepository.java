/*
 * Declares the single fetch the inbox presenter uses to get a Messages response.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.Models.Messages.Messages;

import i.b.l_2;

public interface MessageRepository {

    public l_2<Messages> fetchNotifications();

}
