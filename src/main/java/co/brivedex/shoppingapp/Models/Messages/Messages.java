package co.brivedex.shoppingapp.Models.Messages;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.Notifications;

/** The reply to the inbox request: the user's notifications. */
public class Messages {

    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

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
