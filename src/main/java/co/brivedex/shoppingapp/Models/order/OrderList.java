package co.brivedex.shoppingapp.Models.order;

import java.util.List;

/** The reply that lists the user's orders, newest first as the server sends them. */
public class OrderList {

    private int success;
    private String user_message;
    private List<OrderCreate.Order> results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public List<OrderCreate.Order> getResults() {
        return results;
    }
}
