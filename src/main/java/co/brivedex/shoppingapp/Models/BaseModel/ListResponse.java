package co.brivedex.shoppingapp.Models.BaseModel;

import java.util.List;

/** A reply that carries a plain list: the provinces, cities, regions, user groups or banks. */
public class ListResponse<T> {

    private int success;
    private String user_message;
    private List<T> results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<T> getResults() {
        return results;
    }
}
