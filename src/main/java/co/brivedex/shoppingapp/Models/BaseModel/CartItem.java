package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/** One row of a priced cart: the product, its count and the side features chosen for it. */
@Parcel
public class CartItem {

    Products product;
    double count;
    List<SideFeatures> product_side_features;

    public Products getProduct() {
        return product;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public List<SideFeatures> getProduct_side_features() {
        return product_side_features;
    }
}
