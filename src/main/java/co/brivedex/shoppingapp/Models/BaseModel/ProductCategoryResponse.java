package co.brivedex.shoppingapp.Models.BaseModel;

/** The category tree: results.group is the root, its children the categories shown. */
public class ProductCategoryResponse extends SimpleResponse {

    private Results results;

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
