/*
 * Models the reply for one order as a tree: Results holds the Order and its invoice totals, and
 * Order holds the address, a status with a nested type id, the user's comment and the product
 * rows. Every nested class is read-only through getters and marked for Parceler, so the whole tree
 * under Results can be wrapped for an intent. Order is also the row type of the order list reply.
 */
package co.brivedex.shoppingapp.Models.order;

import org.parceler.Parcel;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;

/**
 * The reply that carries one order: the order itself and its invoice. Results travels to the rate
 * screen in an intent, so it and the types inside it are Parceler classes.
 */
public class OrderCreate extends SimpleResponse {

    private Results results;

    public Results getResults() {
        return results;
    }

    @Parcel
    public static class Results {
        /**
         * Fields are package-private, not private, so Parceler's field serialization can read and
         * write them directly; the same holds in every nested class below.
         */
        Order order;
        FactorDetails factor_details;

        public Order getOrder() {
            return order;
        }

        public FactorDetails getFactor_details() {
            return factor_details;
        }
    }

    @Parcel
    public static class Order {
        /**
         * Ints that the reply leaves out stay 0, and the text fields stay null. Dates such as
         * created_at and payment_due_date are plain strings and are not parsed here.
         */
        int id;
        String tracking_code;
        String created_at;
        String description;
        String market_description;
        String manager_description;
        String payment_due_date;
        AddressBase address;
        OrderStatus order_status;
        Comment comment;
        List<OrderDetail> order_detail;

        public int getId() {
            return id;
        }

        public String getTracking_code() {
            return tracking_code;
        }

        public String getCreated_at() {
            return created_at;
        }

        public String getDescription() {
            return description;
        }

        public String getMarket_description() {
            return market_description;
        }

        public String getManager_description() {
            return manager_description;
        }

        public String getPayment_due_date() {
            return payment_due_date;
        }

        public AddressBase getAddress() {
            return address;
        }

        public OrderStatus getOrder_status() {
            return order_status;
        }

        public Comment getComment() {
            return comment;
        }

        public List<OrderDetail> getOrder_detail() {
            return order_detail;
        }
    }

    /** One product row of an order. */
    @Parcel
    public static class OrderDetail {
        String title;
        String image;
        /**
         * count and price are doubles, so a quantity need not be whole, and neither value is
         * rounded here.
         */
        double count;
        double price;

        public String getTitle() {
            return title;
        }

        public String getImage() {
            return image;
        }

        public double getCount() {
            return count;
        }

        public double getPrice() {
            return price;
        }
    }

    @Parcel
    public static class OrderStatus {
        String title;
        String color;
        StatusType type;

        public String getTitle() {
            return title;
        }

        public String getColor() {
            return color;
        }

        public StatusType getType() {
            return type;
        }
    }

    @Parcel
    public static class StatusType {
        /**
         * The status code sits one level below OrderStatus, so reading it goes through
         * getOrder_status().getType().getId(), and any step of that chain may be null.
         */
        int id;

        public int getId() {
            return id;
        }
    }

    @Parcel
    public static class Comment {
        String user_comment;

        public String getUser_comment() {
            return user_comment;
        }
    }

    @Parcel
    public static class FactorDetails {
        /**
         * total_count is an int while the row counts are doubles; this class does not compute the
         * totals from the rows but keeps them as given.
         */
        int total_count;
        double total_discount;
        double payable_price;

        public int getTotal_count() {
            return total_count;
        }

        public double getTotal_discount() {
            return total_discount;
        }

        public double getPayable_price() {
            return payable_price;
        }
    }
}
