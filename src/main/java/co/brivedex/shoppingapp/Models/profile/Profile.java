package co.brivedex.shoppingapp.Models.profile;

/**
 * The user's profile: the reply of the profile read, save and sign-up calls, and the profile part
 * of the menu reply, which the session keeps.
 */
public class Profile {

    private int success;
    private String user_message;
    private User user;
    private int wallet;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public User getUser() {
        return user;
    }

    public int getWallet() {
        return wallet;
    }
}
