package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

/**
 * One of the user's addresses. delivery_cost is what the market asks to deliver there (-1 or 0
 * for none); selected marks the address picked for the order on the checkout screen.
 */
@Parcel
public class AddressBase {

    int id;
    String address;
    int delivery_cost;
    int is_default;
    boolean selected;

    public AddressBase() {
    }

    public AddressBase(String address) {
        this.address = address;
    }

    public int getId() {
        return id;
    }

    public String getAddress() {
        return address;
    }

    public int getDelivery_cost() {
        return delivery_cost;
    }

    public int getIs_default() {
        return is_default;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
