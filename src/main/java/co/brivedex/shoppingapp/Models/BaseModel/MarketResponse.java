package co.brivedex.shoppingapp.Models.BaseModel;

/** The reply with a market's current information, its delivery times among it. */
public class MarketResponse {

    private int success;
    private String user_message;
    private Data data;

    public int getSuccess() {
        return success;
    }

    public String getUser_message() {
        return user_message;
    }

    public Data getData() {
        return data;
    }

    public static class Data {
        private Markets market;

        public Markets getMarket() {
            return market;
        }
    }
}
