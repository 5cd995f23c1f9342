package co.brivedex.shoppingapp.Models.BaseModel;

/** The category tree: results.group is the root, its children the categories shown. */
public class ProductCategoryResponse {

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

        private ProductGroup group;

        public ProductGroup getGroup() {
            return group;
        }
    }
}
