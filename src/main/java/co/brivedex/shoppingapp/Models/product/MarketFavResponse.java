package co.brivedex.shoppingapp.Models.product;

/** The reply to a market favourite toggle: data.is_favorite is the market's new state. */
public class MarketFavResponse {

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

        private int is_favorite;

        public int getIs_favorite() {
            return is_favorite;
        }
    }
}
