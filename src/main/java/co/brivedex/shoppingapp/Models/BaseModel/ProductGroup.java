/*
 * Parcelable category node as Gson reads it: children nests further ProductGroup nodes, and
 * direct_children_count is its own field from the reply, not counted from children. Parceler needs
 * the empty constructor.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

/** A product category: its title and image, and the groups under it. */
@Parcel
public class ProductGroup {

    int id;
    String title;
    String image;
    int direct_children_count;
    List<ProductGroup> children;

    public ProductGroup() {
    }

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getImage() {
        return image;
    }

    public int getDirect_children_count() {
        return direct_children_count;
    }

    public List<ProductGroup> getChildren() {
        return children;
    }
}
