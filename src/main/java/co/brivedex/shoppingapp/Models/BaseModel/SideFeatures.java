/*
 * Holds one product side feature for Parceler transfer: a title and its list of pickable values.
 * The values getter turns a missing list into a stored empty one, and equals and hashCode both
 * read through that getter, so a feature with no list and one with an empty list compare equal and
 * hash alike.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/** A side feature of a product (e.g. a colour): its title and the values the user can pick. */
@Parcel
public class SideFeatures {

    String feature_title;
    List<FeatureValues> feature_values;

    /**
     * Kept for Parceler, which builds the object before it fills the fields.
     */
    public SideFeatures() {
    }

    public SideFeatures(String feature_title, List<FeatureValues> feature_values) {
        this.feature_title = feature_title;
        this.feature_values = feature_values;
    }

    public String getFeature_title() {
        return feature_title;
    }

    public List<FeatureValues> getFeature_values() {
        if (feature_values == null) {
            feature_values = new ArrayList<>();
        }
        return feature_values;
    }

    public void setFeature_values(List<FeatureValues> feature_values) {
        this.feature_values = feature_values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SideFeatures)) return false;
        SideFeatures that = (SideFeatures) o;
        return Objects.equals(feature_title, that.feature_title) && Objects.equals(getFeature_values(), that.getFeature_values());
    }

    @Override
    public int hashCode() {
        return Objects.hash(feature_title, getFeature_values());
    }
}
