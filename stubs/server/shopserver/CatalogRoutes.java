/*
 * Part of the stand-in shop server (the app's real backend cannot be had): the catalogue calls -
 * category tree, sliders, product search, product and market favourites, product detail and
 * market information.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CatalogRoutes {

    private CatalogRoutes() {
    }

    static void register(List<Http.Route> routes, Store store) {
        routes.add(new Http.Route("POST", "/api/categories", r -> categories(store, r)));
        routes.add(new Http.Route("GET", "/api/sliders", r -> sliders(store, r)));
        routes.add(new Http.Route("POST", "/api/products/search", r -> search(store, r)));
        routes.add(new Http.Route("POST", "/api/products/{id}/favorite", r -> productFavorite(store, r)));
        routes.add(new Http.Route("GET", "/api/products/{id}", r -> productDetail(store, r)));
        routes.add(new Http.Route("POST", "/api/markets/{id}/favorite", r -> marketFavorite(store, r)));
        routes.add(new Http.Route("GET", "/api/markets/{id}", r -> marketInformation(store, r)));
    }

    /** ProductCategoryResponse: results.group is a root whose children are the top categories. */
    static JsonElement categories(Store store, Http.Request r) {
        JsonObject root = new JsonObject();
        root.addProperty("id", 0);
        root.addProperty("title", "همه دسته‌ها");
        root.addProperty("direct_children_count", store.data.groups.size());
        root.add("children", groups(store.data.groups, r.base));
        JsonObject results = new JsonObject();
        results.add("group", root);
        JsonObject reply = Store.reply(1, "");
        reply.add("results", results);
        return reply;
    }

    private static JsonArray groups(List<Seed.Group> groups, String base) {
        JsonArray list = new JsonArray();
        for (Seed.Group g : groups) {
            JsonObject o = new JsonObject();
            o.addProperty("id", g.id);
            o.addProperty("title", g.title);
            o.addProperty("image", Store.url(base, g.image));
            o.addProperty("direct_children_count", g.children.size());
            o.add("children", groups(g.children, base));
            list.add(o);
        }
        return list;
    }

    /** SliderResponse. */
    static JsonElement sliders(Store store, Http.Request r) {
        JsonArray list = new JsonArray();
        for (Seed.Slide s : store.data.sliders) {
            JsonObject o = new JsonObject();
            o.addProperty("title", s.title);
            o.addProperty("image", Store.url(r.base, s.image));
            list.add(o);
        }
        JsonObject reply = Store.reply(1, "");
        reply.add("sliders", list);
        return reply;
    }

    /** Category: one page of the products the request's text and filters select. */
    static JsonElement search(Store store, Http.Request r) {
        JsonObject body = r.json();
        List<Seed.Product> found = new ArrayList<>(store.data.products);
        String search = Store.string(body, "search");
        String text = search == null ? "" : normalize(search);
        if (!text.isEmpty()) {
            found.removeIf(p -> !normalize(p.name).contains(text));
        }
        JsonObject params = body.has("params") && body.get("params").isJsonObject() ? body.getAsJsonObject("params") : new JsonObject();
        JsonArray filters = params.has("filters") && params.get("filters").isJsonArray() ? params.getAsJsonArray("filters") : new JsonArray();
        for (JsonElement element : filters) {
            JsonObject filter = element.getAsJsonObject();
            if (!filter.has("field") || !filter.has("values") || !filter.get("values").isJsonArray()) {
                continue;
            }
            List<Integer> values = new ArrayList<>();
            for (JsonElement v : filter.getAsJsonArray("values")) {
                values.add(v.getAsInt());
            }
            switch (filter.get("field").getAsString()) {
                case "favorite":
                    if (values.contains(1)) {
                        found.removeIf(p -> p.is_bookmarked != 1);
                    }
                    break;
                case "provider_id":
                    if (!values.isEmpty()) {
                        found.removeIf(p -> !values.contains(p.market_id));
                    }
                    break;
                case "special":
                    if (!values.isEmpty()) {
                        found.removeIf(p -> !values.contains(p.special));
                    }
                    break;
                case "group_id":
                    if (!values.isEmpty()) {
                        List<Integer> ids = new ArrayList<>();
                        for (int id : values) {
                            Seed.Group g = store.group(store.data.groups, id);
                            if (g != null) {
                                Store.collectIds(g, ids);
                            }
                        }
                        found.removeIf(p -> !ids.contains(p.group_id));
                    }
                    break;
                case "currency_id":
                    List<Integer> known = new ArrayList<>();
                    for (Seed.Currency c : store.data.currencies) {
                        if (values.contains(c.id)) {
                            known.add(c.id);
                        }
                    }
                    if (!known.isEmpty()) {
                        found.removeIf(p -> !known.contains(p.currency_id));
                    }
                    break;
                default:
                    break;
            }
        }
        String sortField = String.valueOf(Store.string(body, "sort_field"));
        Comparator<Seed.Product> order;
        if (sortField.equals("name")) {
            order = Comparator.comparing(p -> p.name);
        } else if (sortField.equals("price") || sortField.equals("sale_price")) {
            order = Comparator.comparingDouble(Store::discounted);
        } else {
            order = Comparator.comparingInt(p -> p.id);
        }
        if ("desc".equalsIgnoreCase(Store.string(body, "sort_order"))) {
            order = order.reversed();
        }
        found.sort(order);

        int perPage = Store.integer(body, "per_page", 0);
        if (perPage <= 0) {
            perPage = 10;
        }
        int page = Math.max(1, Store.integer(body, "page", 1));
        int lastPage = Math.max(1, (found.size() + perPage - 1) / perPage);
        JsonArray products = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(found.size(), page * perPage); i++) {
            products.add(store.productJson(found.get(i), r.base, 0));
        }
        JsonObject paginate = new JsonObject();
        paginate.addProperty("last_page", lastPage);
        JsonObject results = new JsonObject();
        results.add("products", products);
        results.add("paginate_for_products", paginate);
        JsonObject reply = Store.reply(1, found.isEmpty() ? "کالایی پیدا نشد" : "");
        reply.add("results", results);
        return reply;
    }

    /** Arabic yeh and kaf as the Persian ones, lower case, trimmed: how names are compared. */
    static String normalize(String s) {
        return s.replace('ي', 'ی').replace('ك', 'ک').trim().toLowerCase();
    }

    /** ProductResponse: toggles the product's favourite state; results.favorite is the new one. */
    static JsonElement productFavorite(Store store, Http.Request r) {
        Seed.Product p = store.product(r.pathInt("id"));
        if (p == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        p.is_bookmarked = p.is_bookmarked == 1 ? 0 : 1;
        JsonObject reply = Store.reply(1, p.is_bookmarked == 1 ? "به علاقه‌مندی‌ها اضافه شد" : "از علاقه‌مندی‌ها حذف شد");
        JsonObject results = new JsonObject();
        results.addProperty("favorite", p.is_bookmarked);
        reply.add("results", results);
        return reply;
    }

    /** ProductDetailResponse: data.product. */
    static JsonElement productDetail(Store store, Http.Request r) {
        Seed.Product p = store.product(r.pathInt("id"));
        if (p == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        JsonObject data = new JsonObject();
        data.add("product", store.productJson(p, r.base, 0));
        JsonObject reply = Store.reply(1, "");
        reply.add("data", data);
        return reply;
    }

    /** MarketFavResponse: toggles the market's favourite state; data.is_favorite is the new one. */
    static JsonElement marketFavorite(Store store, Http.Request r) {
        Seed.Market m = store.market(r.pathInt("id"));
        if (m == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        m.is_favorite = m.is_favorite == 1 ? 0 : 1;
        JsonObject reply = Store.reply(1, m.is_favorite == 1 ? "فروشگاه به علاقه‌مندی‌ها اضافه شد" : "فروشگاه از علاقه‌مندی‌ها حذف شد");
        JsonObject data = new JsonObject();
        data.addProperty("is_favorite", m.is_favorite);
        reply.add("data", data);
        return reply;
    }

    /** MarketResponse: data.market with its payment flags and delivery times. */
    static JsonElement marketInformation(Store store, Http.Request r) {
        Seed.Market m = store.market(r.pathInt("id"));
        if (m == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        JsonObject data = new JsonObject();
        data.add("market", Store.marketJson(m, r.base));
        JsonObject reply = Store.reply(1, "");
        reply.add("data", data);
        return reply;
    }
}
