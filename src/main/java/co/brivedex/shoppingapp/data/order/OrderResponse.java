package co.brivedex.shoppingapp.data.order;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply to an order's payment; for online payment it carries the gateway's address. */
public class OrderResponse extends SimpleResponse {

    private Results results;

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
