package co.brivedex.shoppingapp.Models.order;

/** How an order is paid: the payment type code and, for online payment, the bank. */
public class PaymentInfo {

    private int payment_type;
    private String bank;

    public PaymentInfo(int payment_type, String bank) {
        this.payment_type = payment_type;
        this.bank = bank;
    }

    public int getPayment_type() {
        return payment_type;
    }

    public String getBank() {
        return bank;
    }
}
