package co.brivedex.shoppingapp.Models.BaseModel;

/** The basket reply: the priced cart of the rows sent, one page of its items at a time. */
public class Cart extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {
        private Pagination pagination;
        private CartBase cart;

        public Pagination getPagination() {
            return pagination;
        }

        public CartBase getCart() {
            return cart;
        }
    }

    public static class Pagination {
        private int last_page;

        public int getLast_page() {
            return last_page;
        }
    }
}
