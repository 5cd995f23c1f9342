/*
 * Part of the stand-in shop server (the app's real backend cannot be had): the shop's state
 * (catalogue, favourites, user, addresses, orders, wallet charges), the pricing of basket rows and
 * the JSON views in the shape of the app's model classes.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Store {

    static final int CASH = 48;
    static final int ONLINE = 49;
    static final int WALLET = 50;
    static final int CREDIT = 113;

    static final String NOT_FOUND = "موردی با این شناسه پیدا نشد";

    private final String seedText = Seed.text();
    Seed data;
    final List<Order> orders = new ArrayList<>();
    final List<Charge> charges = new ArrayList<>();
    int nextOrderId;
    int nextAddressId;
    int avatarCount;
    /** Uploaded pictures by their path, e.g. "images/avatar-1.jpg". */
    final Map<String, byte[]> uploads = new HashMap<>();

    /** An order as the server keeps it; order_detail rows are already priced. */
    static final class Order {
        int id;
        int marketId;
        String trackingCode;
        String createdAt;
        String description;
        String deliveryTime;
        String paymentDueDate;
        String marketDescription;
        String managerDescription;
        String comment;
        Seed.Address address;
        int deliveryCost;
        int paymentType;
        String status;
        boolean onlinePending;
        String bank;
        final JsonArray detail = new JsonArray();
        int totalCount;
        double totalDiscount;
        double payable;
    }

    /** A wallet charge waiting for its payment page to be opened. */
    static final class Charge {
        int id;
        int amount;
        boolean paid;
    }

    /** The priced rows of a basket and its totals, or the reason they cannot be priced. */
    static final class Priced {
        String error;
        final List<Row> rows = new ArrayList<>();
        Seed.Market market;
        double totalCount;
        double totalPrice;
        double totalDiscount;
        double totalTax;

        double payable() {
            return totalPrice - totalDiscount + totalTax;
        }
    }

    static final class Row {
        Seed.Product product;
        double count;
        JsonArray sideFeatures;
        double net;
    }

    Store() {
        reset();
    }

    void reset() {
        data = Seed.parse(seedText);
        orders.clear();
        charges.clear();
        nextOrderId = 1;
        nextAddressId = 1;
        avatarCount = 0;
        uploads.clear();
        for (Seed.Address a : data.addresses) {
            nextAddressId = Math.max(nextAddressId, a.id + 1);
        }
        for (Seed.SeedOrder s : data.orders) {
            Object made = createOrder(s.items, s.address_id, s.payment_type, s.delivery_time, s.payment_due_date, s.description);
            if (!(made instanceof Order)) {
                throw new IllegalStateException("seed order: " + made);
            }
            Order order = (Order) made;
            order.status = s.status;
            order.createdAt = s.created_at;
            order.comment = s.comment;
        }
    }

    // ---- look-ups ----

    Seed.Product product(int id) {
        for (Seed.Product p : data.products) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Seed.Market market(int id) {
        for (Seed.Market m : data.markets) {
            if (m.id == id) {
                return m;
            }
        }
        return null;
    }

    Seed.Group group(List<Seed.Group> groups, int id) {
        for (Seed.Group g : groups) {
            if (g.id == id) {
                return g;
            }
            Seed.Group inner = group(g.children, id);
            if (inner != null) {
                return inner;
            }
        }
        return null;
    }

    /** The group's id and those of every group under it. */
    static void collectIds(Seed.Group group, List<Integer> into) {
        into.add(group.id);
        for (Seed.Group child : group.children) {
            collectIds(child, into);
        }
    }

    Seed.Province province(int id) {
        for (Seed.Province p : data.provinces) {
            if (p.id == id) {
                return p;
            }
        }
        return null;
    }

    Seed.City city(int id) {
        for (Seed.Province p : data.provinces) {
            for (Seed.City c : p.cities) {
                if (c.id == id) {
                    return c;
                }
            }
        }
        return null;
    }

    Seed.Province provinceOf(int cityId) {
        for (Seed.Province p : data.provinces) {
            for (Seed.City c : p.cities) {
                if (c.id == cityId) {
                    return p;
                }
            }
        }
        return null;
    }

    Seed.Address address(int id) {
        for (Seed.Address a : data.addresses) {
            if (a.id == id) {
                return a;
            }
        }
        return null;
    }

    Order order(int id) {
        for (Order o : orders) {
            if (o.id == id) {
                return o;
            }
        }
        return null;
    }

    Seed.Status status(String key) {
        for (Seed.Status s : data.statuses) {
            if (s.key.equals(key)) {
                return s;
            }
        }
        throw new IllegalStateException("no status " + key);
    }

    // ---- pricing ----

    static double discounted(Seed.Product p) {
        return Math.round(p.sale_price * (100 - p.discount_percent) / 100);
    }

    /**
     * Prices basket rows (CartEntity JSON: productId, count, sideFeatures). The cart's market is
     * the first row's; a row of count 0 (the detail screen stores one while side features are
     * picked) is priced at nothing.
     */
    Priced price(JsonArray items) {
        Priced priced = new Priced();
        if (items == null) {
            items = new JsonArray();
        }
        for (JsonElement element : items) {
            JsonObject item = element.getAsJsonObject();
            Seed.Product p = item.has("productId") ? product(item.get("productId").getAsInt()) : null;
            if (p == null) {
                priced.error = "کالای سبد خرید پیدا نشد";
                return priced;
            }
            double count = item.has("count") ? item.get("count").getAsDouble() : 0;
            if (count < 0) {
                priced.error = "تعداد کالای «" + p.name + "» نامعتبر است";
                return priced;
            }
            if (priced.market == null) {
                priced.market = market(p.market_id);
            }
            Row row = new Row();
            row.product = p;
            row.count = count;
            JsonElement side = item.get("sideFeatures");
            row.sideFeatures = side != null && side.isJsonArray() ? side.getAsJsonArray() : new JsonArray();
            double gross = p.sale_price * count;
            double net = discounted(p) * count;
            if (p.volumetric_discount_threshold > 0 && count >= p.volumetric_discount_threshold) {
                net -= Math.round(net * p.volumetric_discount_percent / 100);
            }
            row.net = net;
            priced.rows.add(row);
            priced.totalCount += count;
            priced.totalPrice += gross;
            priced.totalDiscount += gross - net;
            priced.totalTax += Math.round(net * p.tax_percent / 100);
        }
        return priced;
    }

    // ---- orders ----

    /** Creates an order from the request's parts; returns the Order or the refusal message. */
    Object createOrder(JsonArray items, int addressId, int paymentType, String deliveryTime, String dueDate, String description) {
        if (items == null || items.size() == 0) {
            return "سبد خرید خالی است";
        }
        Priced priced = price(items);
        if (priced.error != null) {
            return priced.error;
        }
        for (Row row : priced.rows) {
            if (row.count <= 0) {
                return "تعداد کالای «" + row.product.name + "» نامعتبر است";
            }
            if (row.product.market_id != priced.market.id) {
                return "کالاهای یک سفارش باید از یک فروشگاه باشند";
            }
            int stock = Integer.parseInt(row.product.existing_number);
            if (stock >= 0 && row.count > stock) {
                return "موجودی کالای «" + row.product.name + "» کافی نیست";
            }
        }
        Seed.Market market = priced.market;
        if (!market.takes(paymentType)) {
            return "این فروشگاه این روش پرداخت را نمی‌پذیرد";
        }
        Seed.Address address = null;
        if (addressId != 0) {
            address = address(addressId);
            if (address == null) {
                return "آدرس انتخاب‌شده پیدا نشد";
            }
        } else if (market.have_delivery == 1) {
            return "آدرس تحویل را انتخاب کنید";
        }
        if (deliveryTime != null && !deliveryTime.isEmpty() && !market.delivery_times.contains(deliveryTime)) {
            return "زمان تحویل نامعتبر است";
        }
        Order order = new Order();
        order.id = nextOrderId++;
        order.marketId = market.id;
        order.trackingCode = "TR" + (100000 + order.id * 37);
        order.createdAt = now();
        order.description = description;
        order.deliveryTime = deliveryTime;
        order.paymentDueDate = dueDate;
        if (address != null) {
            order.address = new Seed.Address();
            order.address.id = address.id;
            order.address.address = address.address;
            order.address.is_default = address.is_default;
        }
        order.deliveryCost = address != null && market.have_delivery == 1 ? market.delivery_cost : 0;
        order.paymentType = paymentType;
        order.status = "new";
        for (Row row : priced.rows) {
            JsonObject d = new JsonObject();
            d.addProperty("title", row.product.name);
            d.addProperty("image", row.product.cover);
            d.addProperty("count", row.count);
            d.addProperty("price", row.net);
            order.detail.add(d);
        }
        order.totalCount = (int) Math.round(priced.totalCount);
        order.totalDiscount = priced.totalDiscount;
        order.payable = priced.payable() + order.deliveryCost;
        orders.add(order);
        return order;
    }

    // ---- JSON views, in the shape of the app's models ----

    static JsonObject reply(int success, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", success);
        o.addProperty("user_message", message);
        return o;
    }

    /** A text member of a request body; null when absent or null. */
    static String string(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    /** A whole-number member of a request body, or the default when absent or null. */
    static int integer(JsonObject o, String key, int otherwise) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? otherwise : e.getAsInt();
    }

    static JsonObject refuse(String message) {
        return reply(0, message);
    }

    static String url(String base, String path) {
        if (path == null || path.isEmpty() || path.startsWith("http")) {
            return path;
        }
        return base + path;
    }

    /** A price as the server writes it in text: whole numbers without a fraction. */
    static String text(double value) {
        return new BigDecimal(String.valueOf(value)).stripTrailingZeros().toPlainString();
    }

    static JsonObject idTitle(int id, String title) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("title", title);
        return o;
    }

    /** Products (with Products.Market, FullPrice, CountUnit). */
    JsonObject productJson(Seed.Product p, String base, double count) {
        JsonObject o = new JsonObject();
        o.addProperty("id", p.id);
        o.addProperty("name", p.name);
        o.addProperty("brief_description", p.brief_description);
        o.addProperty("description", p.description);
        o.addProperty("cover", url(base, p.cover));
        o.addProperty("count", count);
        o.addProperty("minOrderNo", p.minOrderNo);
        o.addProperty("maximum_order_no", p.maximum_order_no);
        o.addProperty("existing_number", p.existing_number);
        o.addProperty("count_in_box", p.count_in_box);
        o.addProperty("volumetric_discount_threshold", text(p.volumetric_discount_threshold));
        o.addProperty("volumetric_discount_percent", text(p.volumetric_discount_percent));
        JsonObject unit = new JsonObject();
        unit.addProperty("title", p.count_unit);
        o.add("count_unit", unit);
        JsonObject boxUnit = new JsonObject();
        boxUnit.addProperty("title", p.box_count_unit);
        o.add("box_count_unit", boxUnit);
        double withDiscount = discounted(p);
        JsonObject price = new JsonObject();
        price.addProperty("sale_price", text(p.sale_price));
        price.addProperty("sale_price_with_discount", text(withDiscount));
        price.addProperty("sale_price_with_tax_and_discount", text(Math.round(withDiscount * (100 + p.tax_percent) / 100)));
        price.addProperty("discount_percent", text(p.discount_percent));
        price.addProperty("box_price", text(p.count_in_box > 0 ? withDiscount * p.count_in_box : 0));
        o.add("full_price", price);
        o.add("sideFeatures", p.sideFeatures == null ? new JsonArray() : p.sideFeatures.deepCopy());
        o.addProperty("is_bookmarked", p.is_bookmarked);
        JsonArray images = new JsonArray();
        for (Seed.Image image : p.images) {
            JsonObject i = new JsonObject();
            i.addProperty("id", image.id);
            i.addProperty("path", url(base, image.path));
            images.add(i);
        }
        o.add("images", images);
        Seed.Market m = market(p.market_id);
        JsonObject market = new JsonObject();
        market.addProperty("id", m.id);
        market.addProperty("title", m.title);
        market.addProperty("address", m.address);
        market.addProperty("icon", url(base, m.cover));
        JsonObject hours = new JsonObject();
        hours.addProperty("from", m.work_from);
        hours.addProperty("to", m.work_to);
        market.add("work_hour", hours);
        market.addProperty("score", m.score);
        market.addProperty("customer_discount_percent", m.customer_discount_percent);
        market.addProperty("is_favorite", m.is_favorite);
        o.add("market", market);
        return o;
    }

    /** Markets (the checkout's market: payment flags and delivery times). */
    static JsonObject marketJson(Seed.Market m, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", m.id);
        o.addProperty("title", m.title);
        o.addProperty("address", m.address);
        o.addProperty("cover", url(base, m.cover));
        o.addProperty("have_delivery", m.have_delivery);
        o.addProperty("local_pay", m.local_pay);
        o.addProperty("online_pay", m.online_pay);
        o.addProperty("wallet_pay", m.wallet_pay);
        o.addProperty("credit_pay", m.credit_pay);
        JsonArray times = new JsonArray();
        m.delivery_times.forEach(times::add);
        o.add("delivery_times", times);
        return o;
    }

    /** AddressBase; deliveryCost is the market's cost to deliver there (-1 when it does not). */
    static JsonObject addressJson(Seed.Address a, int deliveryCost) {
        JsonObject o = new JsonObject();
        o.addProperty("id", a.id);
        o.addProperty("address", a.address);
        o.addProperty("delivery_cost", deliveryCost);
        o.addProperty("is_default", a.is_default);
        return o;
    }

    /** OrderCreate.Order. */
    JsonObject orderJson(Order order, String base) {
        JsonObject o = new JsonObject();
        o.addProperty("id", order.id);
        o.addProperty("tracking_code", order.trackingCode);
        o.addProperty("created_at", order.createdAt);
        o.addProperty("description", order.description);
        o.addProperty("market_description", order.marketDescription);
        o.addProperty("manager_description", order.managerDescription);
        o.addProperty("payment_due_date", order.paymentDueDate);
        o.add("address", order.address == null ? JsonNull.INSTANCE : addressJson(order.address, order.deliveryCost));
        Seed.Status s = status(order.status);
        JsonObject status = new JsonObject();
        status.addProperty("title", s.title);
        status.addProperty("color", s.color);
        JsonObject type = new JsonObject();
        type.addProperty("id", s.type);
        status.add("type", type);
        o.add("order_status", status);
        if (order.comment != null) {
            JsonObject comment = new JsonObject();
            comment.addProperty("user_comment", order.comment);
            o.add("comment", comment);
        }
        JsonArray detail = order.detail.deepCopy();
        for (JsonElement d : detail) {
            JsonObject row = d.getAsJsonObject();
            row.addProperty("image", url(base, row.get("image").getAsString()));
        }
        o.add("order_detail", detail);
        return o;
    }

    /** OrderCreate: the order and its invoice. */
    JsonObject orderCreateJson(Order order, String base, String message) {
        JsonObject reply = reply(1, message);
        JsonObject results = new JsonObject();
        results.add("order", orderJson(order, base));
        JsonObject factor = new JsonObject();
        factor.addProperty("total_count", order.totalCount);
        factor.addProperty("total_discount", order.totalDiscount);
        factor.addProperty("payable_price", order.payable);
        results.add("factor_details", factor);
        reply.add("results", results);
        return reply;
    }

    /** User (profile replies and the menu). */
    JsonObject userJson(String base) {
        Seed.User u = data.user;
        JsonObject o = new JsonObject();
        o.addProperty("first_name", u.first_name);
        o.addProperty("last_name", u.last_name);
        o.addProperty("gender", u.gender);
        o.addProperty("phone", u.phone);
        o.addProperty("email", u.email);
        o.addProperty("national_code", u.national_code);
        o.addProperty("father_name", u.father_name);
        o.addProperty("birthday", u.birthday);
        o.addProperty("address", u.address);
        o.addProperty("bank_name", u.bank_name);
        o.addProperty("bank_address", u.bank_address);
        o.addProperty("shaba", u.shaba);
        o.addProperty("card_number", u.card_number);
        o.addProperty("subscribe", u.subscribe);
        o.addProperty("avatar", url(base, u.avatar));
        Seed.City city = city(u.city_id);
        if (city != null) {
            o.add("city", idTitle(city.id, city.title));
        }
        Seed.Province province = province(u.province_id);
        if (province != null) {
            o.add("province", idTitle(province.id, province.title));
        }
        o.addProperty("walletAmount", u.wallet);
        return o;
    }

    /** Profile: success, user_message, user, wallet. */
    JsonObject profileJson(String base, String message) {
        JsonObject o = reply(1, message);
        o.add("user", userJson(base));
        o.addProperty("wallet", data.user.wallet);
        return o;
    }

    // ---- dates ----

    /** Now, in the Persian (Jalali) calendar, as "yyyy/MM/dd HH:mm". */
    static String now() {
        ZonedDateTime t = ZonedDateTime.now(ZoneId.of("Asia/Tehran"));
        return String.format("%s %02d:%02d", jalali(t.getYear(), t.getMonthValue(), t.getDayOfMonth()), t.getHour(), t.getMinute());
    }

    static String today() {
        ZonedDateTime t = ZonedDateTime.now(ZoneId.of("Asia/Tehran"));
        return jalali(t.getYear(), t.getMonthValue(), t.getDayOfMonth());
    }

    /** Gregorian to Jalali date, as "yyyy/MM/dd". */
    static String jalali(int gy, int gm, int gd) {
        int[] monthStart = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334};
        int gy2 = gm > 2 ? gy + 1 : gy;
        int days = 355666 + 365 * gy + (gy2 + 3) / 4 - (gy2 + 99) / 100 + (gy2 + 399) / 400 + gd + monthStart[gm - 1];
        int jy = -1595 + 33 * (days / 12053);
        days %= 12053;
        jy += 4 * (days / 1461);
        days %= 1461;
        if (days > 365) {
            jy += (days - 1) / 365;
            days = (days - 1) % 365;
        }
        int jm = days < 186 ? 1 + days / 31 : 7 + (days - 186) / 30;
        int jd = days < 186 ? 1 + days % 31 : 1 + (days - 186) % 30;
        return String.format("%04d/%02d/%02d", jy, jm, jd);
    }
}
