/*
 * Room entity for the basket table, with one row per product because productId is the primary key.
 * The side-feature list is stored as a JSON text column through the nested converter.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import androidx.room.Entity;
import androidx.room.PrimaryKey;
import androidx.room.TypeConverter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/** One basket row: a product, its count and the side features chosen for it. */
@Entity(tableName = "cart")
public class CartEntity {

    @PrimaryKey
    private int productId;
    private double count;
    private List<SideFeatures> sideFeatures;

    /**
     * Room reads rows back through this constructor, matching its parameter names to the fields.
     */
    public CartEntity(int productId, double count, List<SideFeatures> sideFeatures) {
        this.productId = productId;
        this.count = count;
        this.sideFeatures = sideFeatures;
    }

    public int getProductId() {
        return productId;
    }

    public double getCount() {
        return count;
    }

    public List<SideFeatures> getSideFeatures() {
        return sideFeatures;
    }

    /** Stores the side features as JSON. */
    public static class SideFeaturesConverter {
        private static final Gson GSON = new Gson();

        @TypeConverter
        public static String fromList(List<SideFeatures> list) {
            return list == null ? null : GSON.toJson(list);
        }

        @TypeConverter
        public static List<SideFeatures> toList(String json) {
            // The TypeToken keeps the element type, which erasure would lose. Null stays null both
            // ways, and an empty list round-trips as "[]".
            return json == null ? null : GSON.fromJson(json, new TypeToken<List<SideFeatures>>() { }.getType());
        }
    }
}
