package co.brivedex.shoppingapp.Models.profile;

/** The due date picked in CalenderView, as the text the order sends. */
public class PaymentDateInfo {

    private final String date;

    public PaymentDateInfo(String date) {
        this.date = date;
    }

    public String getDate() {
        return date;
    }
}
