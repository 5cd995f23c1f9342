package co.brivedex.shoppingapp.Models.BaseModel;

/** A reply's outcome (1 = done) and its message for the user; the replies that carry more extend it. */
public class SimpleResponse {

    private int success;
    private String user_message;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }
}
