package co.brivedex.shoppingapp.data.order;

/** The reply to an order's payment; for online payment it carries the gateway's address. */
public class OrderResponse {

    private int success;
    private String user_message;
    private Results results;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Results getResults() {
        return results;
    }

    public static class Results {
        private String paymentUrl;

        public String getPaymentUrl() {
            return paymentUrl;
        }
    }
}
