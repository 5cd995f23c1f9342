package co.brivedex.shoppingapp.Models.profile;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/**
 * The user's profile: the reply of the profile read, save and sign-up calls, and the profile part
 * of the menu reply, which the session keeps.
 */
public class Profile extends SimpleResponse {

    private User user;
    private int wallet;

    public User getUser() {
        return user;
    }

    public int getWallet() {
        return wallet;
    }
}
