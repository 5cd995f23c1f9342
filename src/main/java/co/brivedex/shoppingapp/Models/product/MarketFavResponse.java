package co.brivedex.shoppingapp.Models.product;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply to a market favourite toggle: data.is_favorite is the market's new state. */
public class MarketFavResponse extends SimpleResponse {

    private Data data;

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
