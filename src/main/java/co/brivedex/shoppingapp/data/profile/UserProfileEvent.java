package co.brivedex.shoppingapp.data.profile;

import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.Models.profile.User;

/** The menu reply: the user's profile (with the wallet) and the user with the wallet amount. */
public class UserProfileEvent {

    private int success;
    private String user_message;
    private Profile profile;
    private User user;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Profile getProfile() {
        return profile;
    }

    public User getUser() {
        return user;
    }
}
