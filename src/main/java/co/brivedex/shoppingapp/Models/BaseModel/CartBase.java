package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A priced cart: its items, their totals (prices as the server writes them) and the market that
 * sells them. The basket hands it to the checkout screen.
 */
@Parcel
public class CartBase {

    List<CartItem> items;
    int total_count;
    String payable;
    String total_price;
    String total_discount;
    double total_tax;
    String date;
    Markets market;

    public List<CartItem> getItems() {
        return items;
    }

    public int getTotal_count() {
        return total_count;
    }

    public String getPayable() {
        return payable;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getTotal_discount() {
        return total_discount;
    }

    public double getTotal_tax() {
        return total_tax;
    }

    public String getDate() {
        return date;
    }

    public Markets getMarket() {
        return market;
    }
}
