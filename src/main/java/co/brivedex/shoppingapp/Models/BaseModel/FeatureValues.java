package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.Objects;

/** One value of a side feature (e.g. "red") and how many of it are picked. Equal by value. */
@Parcel
public class FeatureValues {

    String value;
    int count;

    public FeatureValues() {
    }

    public String getValue() {
        return value;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof FeatureValues)) return false;
        return Objects.equals(value, ((FeatureValues) o).value);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(value);
    }
}
