/*
 * Data holder that Gson fills from the server's product JSON and Parceler copies as a Parcelable,
 * with four static nested types for units, prices, the seller and its hours. Only count,
 * sideFeatures, is_bookmarked and the two selection flags have setters, so screens can change
 * those after parsing; every other field keeps what was parsed.
 */
package co.brivedex.shoppingapp.Models.BaseModel;

import org.parceler.Parcel;

import java.util.List;

import co.brivedex.shoppingapp.Models.product.ProductImage;

/**
 * A product as the lists and the detail screen show it: names, prices, units, stock and order
 * limits, images, its market and side features. count is the quantity in the basket (the screens
 * read it from the cart table); selected and cbSelected are the rows' own marks.
 */
@Parcel
public class Products {

    /**
     * Gson matches each field to the JSON key of the same name, so the snake_case names are the
     * wire names, and renaming a field breaks parsing.
     */
    int id;
    String name;
    String brief_description;
    String description;
    String cover;
    /**
     * A double, so fractional counts such as 1.5 parse and are stored as they are.
     */
    double count;
    /**
     * Unlike its neighbours this key is camelCase: the JSON must carry minOrderNo exactly, or the
     * field stays 0.
     */
    int minOrderNo;
    int maximum_order_no;
    /**
     * Text, not a number, so comparing it needs parsing first; Gson also accepts a JSON number
     * here and stores its digits.
     */
    String existing_number;
    int count_in_box;
    String volumetric_discount_threshold;
    String volumetric_discount_percent;
    CountUnit count_unit;
    CountUnit box_count_unit;
    FullPrice full_price;
    /**
     * Read from the key sideFeatures, camelCase like minOrderNo; if the JSON lacks it, the field
     * stays null.
     */
    List<SideFeatures> sideFeatures;
    /**
     * An int flag: the reply must give a number here, since Gson throws on a JSON true or false
     * for an int field.
     */
    int is_bookmarked;
    List<ProductImage> images;
    Market market;
    /**
     * Both start false unless the JSON carries keys with these names.
     */
    boolean selected;
    boolean cbSelected;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getBrief_description() {
        return brief_description;
    }

    public String getDescription() {
        return description;
    }

    public String getCover() {
        return cover;
    }

    public double getCount() {
        return count;
    }

    public void setCount(double count) {
        this.count = count;
    }

    public int getMinOrderNo() {
        return minOrderNo;
    }

    public int getMaximum_order_no() {
        return maximum_order_no;
    }

    /** The stock; a negative number means there is no limit. */
    public String getExisting_number() {
        return existing_number;
    }

    public int getCount_in_box() {
        return count_in_box;
    }

    public String getVolumetric_discount_threshold() {
        return volumetric_discount_threshold;
    }

    public String getVolumetric_discount_percent() {
        return volumetric_discount_percent;
    }

    public CountUnit getCount_unit() {
        return count_unit;
    }

    public CountUnit getBox_count_unit() {
        return box_count_unit;
    }

    public FullPrice getFull_price() {
        return full_price;
    }

    public List<SideFeatures> getSideFeatures() {
        return sideFeatures;
    }

    public void setSideFeatures(List<SideFeatures> sideFeatures) {
        this.sideFeatures = sideFeatures;
    }

    public int getIs_bookmarked() {
        return is_bookmarked;
    }

    public void setIs_bookmarked(int is_bookmarked) {
        this.is_bookmarked = is_bookmarked;
    }

    public List<ProductImage> getImages() {
        return images;
    }

    public Market getMarket() {
        return market;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isCbSelected() {
        return cbSelected;
    }

    public void setCbSelected(boolean cbSelected) {
        this.cbSelected = cbSelected;
    }

    /** A unit of count, e.g. a piece or a box. */
    @Parcel
    public static class CountUnit {
        String title;

        public String getTitle() {
            return title;
        }
    }

    /** The product's prices, as text; "0" means none. */
    @Parcel
    public static class FullPrice {
        /**
         * All prices are strings, so arithmetic on them needs parsing; Gson reads either a JSON
         * string or a number into them.
         */
        String sale_price;
        String sale_price_with_discount;
        String sale_price_with_tax_and_discount;
        String discount_percent;
        String box_price;

        public String getSale_price() {
            return sale_price;
        }

        public String getSale_price_with_discount() {
            return sale_price_with_discount;
        }

        public String getSale_price_with_tax_and_discount() {
            return sale_price_with_tax_and_discount;
        }

        public String getDiscount_percent() {
            return discount_percent;
        }

        public String getBox_price() {
            return box_price;
        }
    }

    /** The market that sells the product. */
    @Parcel
    public static class Market {
        int id;
        String title;
        String address;
        String icon;
        WorkHour work_hour;
        int score;
        /**
         * Text like the prices, read as given.
         */
        String customer_discount_percent;
        int is_favorite;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getAddress() {
            return address;
        }

        public String getIcon() {
            return icon;
        }

        public WorkHour getWork_hour() {
            return work_hour;
        }

        public int getScore() {
            return score;
        }

        public String getCustomer_discount_percent() {
            return customer_discount_percent;
        }

        public int getIs_favorite() {
            return is_favorite;
        }
    }

    /** The hours a market opens and closes. */
    @Parcel
    public static class WorkHour {
        /**
         * Opening times are plain strings, and no format is checked when parsing.
         */
        String from;
        String to;

        public String getFrom() {
            return from;
        }

        public String getTo() {
            return to;
        }
    }
}
