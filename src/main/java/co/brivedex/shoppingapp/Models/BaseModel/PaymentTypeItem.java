package co.brivedex.shoppingapp.Models.BaseModel;

/** A payment type picked in PaymentTypeSheet: its label and its code (48 cash, 49 online, 50 wallet, 113 credit). */
public class PaymentTypeItem {

    private final String name;
    private final int paymentType;

    public PaymentTypeItem(String name, int paymentType) {
        this.name = name;
        this.paymentType = paymentType;
    }

    public String getName() {
        return name;
    }

    public int getPaymentType() {
        return paymentType;
    }
}
