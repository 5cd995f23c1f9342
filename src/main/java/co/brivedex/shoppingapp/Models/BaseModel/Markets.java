package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/**
 * A market (seller): where it is, whether it delivers, which payment types it takes (1 = yes,
 * 0 = no) and the delivery times it offers.
 */
@Parcel
public class Markets {

    int id;
    String title;
    String address;
    String cover;
    int have_delivery;
    int local_pay;
    int online_pay;
    int wallet_pay;
    int credit_pay;
    List<String> delivery_times;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    public String getCover() {
        return cover;
    }

    public int getHave_delivery() {
        return have_delivery;
    }

    public int getLocal_pay() {
        return local_pay;
    }

    public int getOnline_pay() {
        return online_pay;
    }

    public int getWallet_pay() {
        return wallet_pay;
    }

    public int getCredit_pay() {
        return credit_pay;
    }

    public List<String> getDelivery_times() {
        return delivery_times;
    }
}
