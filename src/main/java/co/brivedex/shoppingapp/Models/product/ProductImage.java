package co.brivedex.shoppingapp.Models.product;

import org.parceler.Parcel;

/** One image of a product: its id and URL. */
@Parcel
public class ProductImage {

    int id;
    String path;

    public ProductImage() {
    }

    public int getId() {
        return id;
    }

    public String getPath() {
        return path;
    }
}
