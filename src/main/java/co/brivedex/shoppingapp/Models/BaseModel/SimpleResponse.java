package co.brivedex.shoppingapp.Models.BaseModel;

/** A reply that carries only its outcome and a message for the user. */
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
