/*
 * Reads the inbox reply, with the notifications one level down under results. Neither getter swaps
 * a missing value for an empty one, so callers check both levels for null.
 */
package co.brivedex.shoppingapp.Models.Messages;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.Notifications;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply to the inbox request: the user's notifications. */
public class Messages extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private List<Notifications> notifications;

        public List<Notifications> getNotifications() {
            return notifications;
        }
    }
}
