package co.brivedex.shoppingapp.Models.BaseModel;

/** A bus event (not a presenter): the product's new count in the basket, as text. */
public class PaymentPresenter {

    private final String value;

    public PaymentPresenter(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
