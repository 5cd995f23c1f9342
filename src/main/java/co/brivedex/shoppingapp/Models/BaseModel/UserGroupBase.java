package co.brivedex.shoppingapp.Models.BaseModel;

/** A user group, as the sign-up sheets list it and post the chosen one. */
public class UserGroupBase {

    private int id;
    private String title;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
