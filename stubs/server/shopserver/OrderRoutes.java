/*
 * Part of the stand-in shop server (the app's real backend cannot be had): basket pricing,
 * addresses, orders, payment (with the payment pages this server serves itself), banks and
 * wallet charges.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.List;

final class OrderRoutes {

    private static final int PER_PAGE = 10;

    private OrderRoutes() {
    }

    static void register(List<Http.Route> routes, Store store) {
        routes.add(new Http.Route("POST", "/api/cart", r -> cart(store, r)));
        routes.add(new Http.Route("GET", "/api/markets/{id}/addresses", r -> addresses(store, r)));
        routes.add(new Http.Route("POST", "/api/addresses", r -> addAddress(store, r)));
        routes.add(new Http.Route("POST", "/api/orders", r -> sendOrder(store, r)));
        routes.add(new Http.Route("POST", "/api/orders/{id}/payment", r -> payment(store, r)));
        routes.add(new Http.Route("GET", "/api/banks", r -> banks(store)));
        routes.add(new Http.Route("POST", "/api/wallet/charge", r -> chargeWallet(store, r)));
        routes.add(new Http.Route("GET", "/api/orders/{id}", r -> order(store, r)));
        routes.add(new Http.Route("GET", "/api/orders", r -> orders(store, r)));
        routes.add(new Http.Route("POST", "/api/orders/{id}/reject", r -> reject(store, r)));
    }

    /** Cart: prices the rows sent and returns one page of them with the totals and the market. */
    static JsonElement cart(Store store, Http.Request r) {
        JsonObject body = r.json();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        Store.Priced priced = store.price(items);
        if (priced.error != null) {
            return Store.refuse(priced.error);
        }
        int page = Math.max(1, Store.integer(body, "page", 1));
        int lastPage = Math.max(1, (priced.rows.size() + PER_PAGE - 1) / PER_PAGE);
        JsonArray rows = new JsonArray();
        for (int i = (page - 1) * PER_PAGE; i < Math.min(priced.rows.size(), page * PER_PAGE); i++) {
            Store.Row row = priced.rows.get(i);
            JsonObject item = new JsonObject();
            item.add("product", store.productJson(row.product, r.base, row.count));
            item.addProperty("count", row.count);
            item.add("product_side_features", row.sideFeatures);
            rows.add(item);
        }
        JsonObject cart = new JsonObject();
        cart.add("items", rows);
        cart.addProperty("total_count", (int) Math.round(priced.totalCount));
        cart.addProperty("payable", Store.text(priced.payable()));
        cart.addProperty("total_price", Store.text(priced.totalPrice));
        cart.addProperty("total_discount", Store.text(priced.totalDiscount));
        cart.addProperty("total_tax", priced.totalTax);
        cart.addProperty("date", Store.today());
        if (priced.market != null) {
            cart.add("market", Store.marketJson(priced.market, r.base));
        }
        JsonObject pagination = new JsonObject();
        pagination.addProperty("last_page", lastPage);
        JsonObject results = new JsonObject();
        results.add("pagination", pagination);
        results.add("cart", cart);
        JsonObject reply = Store.reply(1, priced.rows.isEmpty() ? "سبد خرید خالی است" : "");
        reply.add("results", results);
        return reply;
    }

    /** Address: the user's addresses with what the market asks to deliver to them. */
    static JsonElement addresses(Store store, Http.Request r) {
        Seed.Market m = store.market(r.pathInt("id"));
        if (m == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        JsonArray list = new JsonArray();
        for (Seed.Address a : store.data.addresses) {
            list.add(Store.addressJson(a, m.have_delivery == 1 ? m.delivery_cost : -1));
        }
        JsonObject results = new JsonObject();
        results.add("address", list);
        JsonObject reply = Store.reply(1, "");
        reply.add("results", results);
        return reply;
    }

    /** SimpleResponse: stores a new address (AddressBase body); its text is required. */
    static JsonElement addAddress(Store store, Http.Request r) {
        JsonObject body = r.json();
        String text = Store.string(body, "address");
        if (text == null || text.trim().isEmpty()) {
            return Store.refuse("متن آدرس را وارد کنید");
        }
        Seed.Address a = new Seed.Address();
        a.id = store.nextAddressId++;
        a.address = text.trim();
        a.is_default = store.data.addresses.isEmpty() || Store.integer(body, "is_default", 0) == 1 ? 1 : 0;
        if (a.is_default == 1) {
            store.data.addresses.forEach(other -> other.is_default = 0);
        }
        store.data.addresses.add(a);
        return Store.reply(1, "آدرس ذخیره شد");
    }

    /** OrderCreate: an order made from the OrderRequest body. */
    static JsonElement sendOrder(Store store, Http.Request r) {
        JsonObject body = r.json();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : null;
        Object made = store.createOrder(items, Store.integer(body, "address_id", 0), Store.integer(body, "payment_type", 0),
                Store.string(body, "delivery_time"), Store.string(body, "payment_due_date"), Store.string(body, "description"));
        if (made instanceof String) {
            return Store.refuse((String) made);
        }
        return store.orderCreateJson((Store.Order) made, r.base, "سفارش شما ثبت شد");
    }

    /** OrderResponse: pays an order by the PaymentInfo body's type. */
    static JsonElement payment(Store store, Http.Request r) {
        Store.Order order = store.order(r.pathInt("id"));
        if (order == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        if (!order.status.equals("new")) {
            return Store.refuse(order.status.equals("rejected") ? "این سفارش لغو شده است" : "این سفارش قبلا پرداخت یا تعیین تکلیف شده است");
        }
        JsonObject body = r.json();
        int type = Store.integer(body, "payment_type", 0);
        Seed.Market market = store.market(order.marketId);
        if (!market.takes(type)) {
            return Store.refuse("این فروشگاه این روش پرداخت را نمی‌پذیرد");
        }
        JsonObject results = new JsonObject();
        String message;
        switch (type) {
            case Store.ONLINE:
                String bank = Store.string(body, "bank");
                if (bank == null || !store.data.banks.contains(bank)) {
                    return Store.refuse("بانک را انتخاب کنید");
                }
                order.onlinePending = true;
                order.bank = bank;
                results.addProperty("paymentUrl", r.base + "pay/order/" + order.id);
                message = "به درگاه پرداخت منتقل می‌شوید";
                break;
            case Store.WALLET:
                if (store.data.user.wallet < order.payable) {
                    return Store.refuse("موجودی کیف پول کافی نیست");
                }
                store.data.user.wallet -= (int) Math.round(order.payable);
                order.status = "paid";
                message = "سفارش از کیف پول پرداخت شد";
                break;
            case Store.CASH:
                order.status = "cash";
                message = "سفارش ثبت شد؛ پرداخت هنگام تحویل";
                break;
            default:
                order.status = "credit";
                message = "سفارش با پرداخت اعتباری ثبت شد";
                break;
        }
        order.paymentType = type;
        JsonObject reply = Store.reply(1, message);
        reply.add("results", results);
        return reply;
    }

    /** The page the payment URL of an order opens: it marks the order paid. */
    static String payOrderPage(Store store, int id) {
        Store.Order order = store.order(id);
        if (order == null || !order.onlinePending && !order.status.equals("paid")) {
            return null;
        }
        if (order.status.equals("paid")) {
            return page("این سفارش قبلا پرداخت شده است", "کد پیگیری: " + order.trackingCode);
        }
        if (!order.status.equals("new")) {
            return page("این سفارش قابل پرداخت نیست", "کد پیگیری: " + order.trackingCode);
        }
        order.status = "paid";
        order.onlinePending = false;
        return page("پرداخت با موفقیت انجام شد", "بانک " + order.bank + " - مبلغ " + Store.text(order.payable)
                + " تومان - کد پیگیری: " + order.trackingCode);
    }

    /** The page the payment URL of a wallet charge opens: it adds the amount to the wallet. */
    static String payChargePage(Store store, int id) {
        for (Store.Charge charge : store.charges) {
            if (charge.id == id) {
                if (charge.paid) {
                    return page("این شارژ قبلا پرداخت شده است", "موجودی کیف پول: " + store.data.user.wallet + " تومان");
                }
                charge.paid = true;
                store.data.user.wallet += charge.amount;
                return page("کیف پول شارژ شد", "مبلغ " + charge.amount + " تومان - موجودی: " + store.data.user.wallet + " تومان");
            }
        }
        return null;
    }

    static String page(String title, String text) {
        return "<!DOCTYPE html><html lang=\"fa\" dir=\"rtl\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1><p>" + text + "</p></body></html>";
    }

    /** ListResponse of bank names. */
    static JsonElement banks(Store store) {
        JsonArray list = new JsonArray();
        store.data.banks.forEach(list::add);
        JsonObject reply = Store.reply(1, "");
        reply.add("results", list);
        return reply;
    }

    /** OrderResponse: a wallet charge by the amount query; results.paymentUrl takes the payment. */
    static JsonElement chargeWallet(Store store, Http.Request r) {
        int amount;
        try {
            double value = Double.parseDouble(r.field("amount"));
            amount = value == Math.rint(value) ? (int) value : -1;
        } catch (NumberFormatException | NullPointerException e) {
            amount = -1;
        }
        if (amount <= 0) {
            return Store.refuse("مبلغ شارژ نامعتبر است");
        }
        Store.Charge charge = new Store.Charge();
        charge.id = store.charges.size() + 1;
        charge.amount = amount;
        store.charges.add(charge);
        JsonObject results = new JsonObject();
        results.addProperty("paymentUrl", r.base + "pay/wallet/" + charge.id);
        JsonObject reply = Store.reply(1, "به درگاه پرداخت منتقل می‌شوید");
        reply.add("results", results);
        return reply;
    }

    /** OrderCreate of one order. */
    static JsonElement order(Store store, Http.Request r) {
        Store.Order order = store.order(r.pathInt("id"));
        if (order == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        return store.orderCreateJson(order, r.base, "");
    }

    /** OrderList: the user's orders, newest first. */
    static JsonElement orders(Store store, Http.Request r) {
        JsonArray list = new JsonArray();
        for (int i = store.orders.size() - 1; i >= 0; i--) {
            list.add(store.orderJson(store.orders.get(i), r.base));
        }
        JsonObject reply = Store.reply(1, store.orders.isEmpty() ? "سفارشی ثبت نشده است" : "");
        reply.add("results", list);
        return reply;
    }

    /** SimpleResponse: rejects an order unless its status type is the non-rejectable one (2). */
    static JsonElement reject(Store store, Http.Request r) {
        Store.Order order = store.order(r.pathInt("id"));
        if (order == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        if (order.status.equals("rejected")) {
            return Store.refuse("این سفارش قبلا لغو شده است");
        }
        if (store.status(order.status).type == 2) {
            return Store.refuse("این سفارش دیگر قابل لغو نیست");
        }
        order.status = "rejected";
        order.onlinePending = false;
        order.managerDescription = "به درخواست مشتری لغو شد";
        return Store.reply(1, "سفارش لغو شد");
    }
}
