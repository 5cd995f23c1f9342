/*
 * A single process-wide repository that passes the notification fetch on to the ApiInterface it
 * was first given.
 */
package co.brivedex.shoppingapp.features.activities.message;

import co.brivedex.shoppingapp.Injection.ApiInterface;
import co.brivedex.shoppingapp.Models.Messages.Messages;

import io.reactivex.Observable;

public class MessageRepositoryImpl implements MessageRepository {

    /**
     * Static, so it is shared by every caller of getInstance and is set only once.
     */
    private static ApiInterface apiInterface;
    private static MessageRepositoryImpl instance;

    private MessageRepositoryImpl() {
    }

    /**
     * Only the first call stores api; later calls return the existing instance and ignore their
     * argument.
     */
    public static MessageRepositoryImpl getInstance(ApiInterface api) {
        if (instance == null) {
            apiInterface = api;
            instance = new MessageRepositoryImpl();
        }
        return instance;
    }

    @Override
    public Observable<Messages> fetchNotifications() {
        // Each call asks the ApiInterface anew; nothing is cached here.
        return apiInterface.getNotifications();
    }
}
