package co.brivedex.shoppingapp.Models.order;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply that lists the user's orders, newest first as the server sends them. */
public class OrderList extends SimpleResponse {

    private List<OrderCreate.Order> results;

    public List<OrderCreate.Order> getResults() {
        return results;
    }
}
