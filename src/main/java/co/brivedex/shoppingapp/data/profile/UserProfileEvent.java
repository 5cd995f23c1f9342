package co.brivedex.shoppingapp.data.profile;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.Models.profile.User;

/** The menu reply: the user's profile (with the wallet) and the user with the wallet amount. */
public class UserProfileEvent extends SimpleResponse {

    private Profile profile;
    private User user;

    public Profile getProfile() {
        return profile;
    }

    public User getUser() {
        return user;
    }
}
