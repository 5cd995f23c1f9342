package co.brivedex.shoppingapp.Models.product;

import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply to a product favourite toggle: results.favorite is the product's new state. */
public class ProductResponse extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {

        private int favorite;

        /** 1 (AppConstants.BOOKMARKED) when the product is now a favourite, else 0. */
        public int getFavorite() {
            return favorite;
        }
    }
}
