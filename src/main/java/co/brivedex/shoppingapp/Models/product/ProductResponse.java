package co.brivedex.shoppingapp.Models.product;

/** The reply to a product favourite toggle: results.favorite is the product's new state. */
public class ProductResponse {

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

        private int favorite;

        /** 1 (AppConstants.BOOKMARKED) when the product is now a favourite, else 0. */
        public int getFavorite() {
            return favorite;
        }
    }
}
