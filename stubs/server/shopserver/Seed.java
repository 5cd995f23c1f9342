/*
 * Part of the stand-in shop server (the app's real backend cannot be had): the seed data, read
 * from seed.json on the class path. Each reset parses it again, so every test starts the same.
 */
package shopserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Seed {

    List<Currency> currencies = new ArrayList<>();
    List<Market> markets = new ArrayList<>();
    List<Group> groups = new ArrayList<>();
    List<Product> products = new ArrayList<>();
    List<Slide> sliders = new ArrayList<>();
    List<Notification> notifications = new ArrayList<>();
    List<Province> provinces = new ArrayList<>();
    List<UserGroup> user_groups = new ArrayList<>();
    List<String> banks = new ArrayList<>();
    User user;
    List<Address> addresses = new ArrayList<>();
    String invite_text;
    /** The profile's web pages (guide, rules, contact) by path. */
    Map<String, Page> pages = new HashMap<>();
    List<Status> statuses = new ArrayList<>();
    List<SeedOrder> orders = new ArrayList<>();

    static final class Page {
        String title;
        String text;
    }

    static final class Currency {
        int id;
        String title;
    }

    static final class Market {
        int id;
        String title;
        String address;
        String cover;
        int have_delivery;
        int delivery_cost;
        int local_pay;
        int online_pay;
        int wallet_pay;
        int credit_pay;
        List<String> delivery_times = new ArrayList<>();
        String work_from;
        String work_to;
        int score;
        String customer_discount_percent;
        int is_favorite;

        boolean takes(int paymentType) {
            switch (paymentType) {
                case Store.CASH: return local_pay == 1;
                case Store.ONLINE: return online_pay == 1;
                case Store.WALLET: return wallet_pay == 1;
                case Store.CREDIT: return credit_pay == 1;
                default: return false;
            }
        }
    }

    static final class Group {
        int id;
        String title;
        String image;
        List<Group> children = new ArrayList<>();
    }

    static final class Image {
        int id;
        String path;
    }

    static final class Product {
        int id;
        String name;
        String brief_description;
        String description;
        String cover;
        int group_id;
        int market_id;
        int currency_id;
        int special;
        double sale_price;
        double discount_percent;
        double tax_percent;
        int count_in_box;
        String count_unit;
        String box_count_unit;
        String existing_number;
        int minOrderNo;
        int maximum_order_no;
        double volumetric_discount_threshold;
        double volumetric_discount_percent;
        int is_bookmarked;
        List<Image> images = new ArrayList<>();
        JsonArray sideFeatures = new JsonArray();
    }

    static final class Slide {
        String title;
        String image;
    }

    static final class Notification {
        String title;
        String text;
        String date;
    }

    static final class Region {
        int id;
        String title;
    }

    static final class City {
        int id;
        String title;
        List<Region> regions = new ArrayList<>();
    }

    static final class Province {
        int id;
        String title;
        List<City> cities = new ArrayList<>();
    }

    static final class UserGroup {
        int id;
        String title;
        int type;
    }

    static final class User {
        String first_name;
        String last_name;
        int gender;
        String phone;
        String email;
        String national_code;
        String father_name;
        String birthday;
        String address;
        String bank_name;
        String bank_address;
        String shaba;
        String card_number;
        String account_number;
        int subscribe;
        String avatar;
        int city_id;
        int province_id;
        int wallet;
        List<Integer> groups = new ArrayList<>();
        String invite_code;
        String referral_code;
    }

    static final class Address {
        int id;
        String address;
        int is_default;
    }

    static final class Status {
        String key;
        String title;
        String color;
        int type;
    }

    /** An order the seed starts with; it is priced by the same code as a new one. */
    static final class SeedOrder {
        JsonArray items;
        int address_id;
        int payment_type;
        String delivery_time;
        String payment_due_date;
        String description;
        String status;
        String created_at;
        String comment;
    }

    static String text() {
        try (InputStream in = Seed.class.getResourceAsStream("seed.json")) {
            if (in == null) {
                throw new IllegalStateException("shopserver/seed.json is not on the class path");
            }
            return new String(Http.readAll(in), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static Seed parse(String text) {
        return new Gson().fromJson(text, Seed.class);
    }
}
