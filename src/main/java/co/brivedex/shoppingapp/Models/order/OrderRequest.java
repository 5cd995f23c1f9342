/*
 * Carries the checkout's order to the server. The constructor sets every field at once and nothing
 * changes them afterwards, except through the items list, which is stored by reference and not
 * copied.
 */
package co.brivedex.shoppingapp.Models.order;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.CartEntity;

/** An order as the checkout sends it: the basket rows and the choices made on the screen. */
public class OrderRequest {

    private List<CartEntity> items;
    private String description;
    private String platform;
    /**
     * The choices are kept exactly as given. The ints have no range check and the strings may be
     * null; this class checks neither.
     */
    private int address_id;
    private int order_type;
    private int payment_type;
    private String delivery_time;
    private String payment_due_date;

    public OrderRequest(List<CartEntity> items, String description, String platform, int address_id,
                        int order_type, int payment_type, String delivery_time, String payment_due_date) {
        this.items = items;
        this.description = description;
        this.platform = platform;
        this.address_id = address_id;
        this.order_type = order_type;
        this.payment_type = payment_type;
        this.delivery_time = delivery_time;
        this.payment_due_date = payment_due_date;
    }

    /**
     * Returns the same list the caller passed in, so edits made through it change the request.
     */
    public List<CartEntity> getItems() {
        return items;
    }

    public String getDescription() {
        return description;
    }

    public String getPlatform() {
        return platform;
    }

    public int getAddress_id() {
        return address_id;
    }

    public int getOrder_type() {
        return order_type;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public String getDelivery_time() {
        return delivery_time;
    }

    public String getPayment_due_date() {
        return payment_due_date;
    }
}
