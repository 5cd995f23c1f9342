package co.brivedex.shoppingapp.Models.BaseModel;

/** The reply with a market's current information, its delivery times among it. */
public class MarketResponse extends SimpleResponse {

    private Data data;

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
