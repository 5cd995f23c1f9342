package co.brivedex.shoppingapp.Models.category;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.Products;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/** The reply of a product search: one page of products and the number of the last page. */
public class Category extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    public static class Results {

        private List<Products> products;
        private Paginate paginate_for_products;

        public List<Products> getProducts() {
            return products;
        }

        public Paginate getPaginate_for_products() {
            return paginate_for_products;
        }
    }

    public static class Paginate {

        private int last_page;

        public int getLast_page() {
            return last_page;
        }
    }
}
