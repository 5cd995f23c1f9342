package co.brivedex.shoppingapp.Models.BaseModel;

/** The reply of a product read: data.product is the full product. */
public class ProductDetailResponse {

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

        private Products product;

        public Products getProduct() {
            return product;
        }
    }
}
