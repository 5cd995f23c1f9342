package co.brivedex.shoppingapp.Models.BaseModel;

/** The reply of a product read: data.product is the full product. */
public class ProductDetailResponse extends SimpleResponse {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Products product;

        public Products getProduct() {
            return product;
        }
    }
}
