/*
 * Part of the stand-in shop server (the app's real backend cannot be had): the user's calls -
 * inbox, menu, profile read and save, sign-up, city change, invite, and the places and groups
 * the sign-up sheets list.
 */
package shopserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class UserRoutes {

    private static final Pattern EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");

    private UserRoutes() {
    }

    static void register(List<Http.Route> routes, Store store) {
        routes.add(new Http.Route("GET", "/api/notifications", r -> notifications(store)));
        routes.add(new Http.Route("GET", "/api/menu", r -> menu(store, r)));
        routes.add(new Http.Route("GET", "/api/profile", r -> store.profileJson(r.base, "")));
        routes.add(new Http.Route("POST", "/api/profile", r -> saveProfile(store, r)));
        routes.add(new Http.Route("POST", "/api/signup", r -> signup(store, r)));
        routes.add(new Http.Route("POST", "/api/profile/city", r -> changeCity(store, r)));
        routes.add(new Http.Route("GET", "/api/invite", r -> invite(store)));
        routes.add(new Http.Route("GET", "/api/provinces", r -> provinces(store)));
        routes.add(new Http.Route("GET", "/api/provinces/{id}/cities", r -> cities(store, r)));
        routes.add(new Http.Route("GET", "/api/cities/{id}/regions", r -> regions(store, r)));
        routes.add(new Http.Route("GET", "/api/user-groups", r -> userGroups(store, r)));
    }

    /** Messages: results.notifications, oldest first (the inbox reverses them to show the newest first). */
    static JsonElement notifications(Store store) {
        List<Seed.Notification> sorted = new ArrayList<>(store.data.notifications);
        sorted.sort((a, b) -> a.date.compareTo(b.date));
        JsonArray list = new JsonArray();
        for (Seed.Notification n : sorted) {
            JsonObject o = new JsonObject();
            o.addProperty("title", n.title);
            o.addProperty("text", n.text);
            o.addProperty("date", n.date);
            list.add(o);
        }
        JsonObject results = new JsonObject();
        results.add("notifications", list);
        JsonObject reply = Store.reply(1, "");
        reply.add("results", results);
        return reply;
    }

    /** UserProfileEvent: the profile (user and wallet) and the user. */
    static JsonElement menu(Store store, Http.Request r) {
        JsonObject reply = Store.reply(1, "");
        reply.add("profile", store.profileJson(r.base, ""));
        reply.add("user", store.userJson(r.base));
        return reply;
    }

    /** Profile: saves the multipart form's fields; an empty first name or a bad email is refused. */
    static JsonElement saveProfile(Store store, Http.Request r) {
        String firstName = r.field("first_name");
        if (firstName != null && firstName.trim().isEmpty()) {
            return Store.refuse("نام را وارد کنید");
        }
        String email = r.field("email");
        if (email != null && !email.trim().isEmpty() && !EMAIL.matcher(email.trim()).matches()) {
            return Store.refuse("ایمیل واردشده معتبر نیست");
        }
        Seed.User u = store.data.user;
        u.first_name = text(r, "first_name", u.first_name);
        u.last_name = text(r, "last_name", u.last_name);
        u.phone = text(r, "phone", u.phone);
        u.email = text(r, "email", u.email);
        u.national_code = text(r, "national_code", u.national_code);
        u.father_name = text(r, "father_name", u.father_name);
        u.birthday = text(r, "birthday", u.birthday);
        u.address = text(r, "address", u.address);
        u.bank_name = text(r, "bank_name", u.bank_name);
        u.bank_address = text(r, "bank_address", u.bank_address);
        u.shaba = text(r, "shaba", u.shaba);
        u.card_number = text(r, "card_number", u.card_number);
        u.gender = number(r, "gender", u.gender);
        u.subscribe = number(r, "subscribe", u.subscribe);
        String part = r.files.containsKey("avatar") ? "avatar" : "newAvatar";
        if (r.files.containsKey(part)) {
            // Served back as sent, under the uploaded file's extension.
            u.avatar = "images/avatar-" + (++store.avatarCount) + r.field(part).replaceFirst("^[^.]*", "");
            store.uploads.put(u.avatar, r.files.get(part));
        }
        return store.profileJson(r.base, "اطلاعات حساب ذخیره شد");
    }

    private static String text(Http.Request r, String name, String current) {
        String value = r.field(name);
        return value == null ? current : value.trim();
    }

    private static int number(Http.Request r, String name, int current) {
        String value = r.field(name);
        if (value == null) {
            return current;
        }
        try {
            return Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Profile: stores the sign-up form (name, province, city, groups, invite code, bank). */
    static JsonElement signup(Store store, Http.Request r) {
        String name = r.field("name");
        if (name == null || name.trim().isEmpty()) {
            return Store.refuse("نام و نام خانوادگی را وارد کنید");
        }
        int provinceId;
        int cityId;
        List<Integer> groups = new ArrayList<>();
        try {
            provinceId = Integer.parseInt(String.valueOf(r.field("province_id")));
            cityId = Integer.parseInt(String.valueOf(r.field("city_id")));
            for (String g : r.fieldList("group_id[]")) {
                groups.add(Integer.parseInt(g));
            }
        } catch (NumberFormatException e) {
            return Store.refuse("استان، شهر یا گروه کاربری نامعتبر است");
        }
        Seed.Province province = store.province(provinceId);
        if (province == null) {
            return Store.refuse("استان را انتخاب کنید");
        }
        if (store.provinceOf(cityId) != province) {
            return Store.refuse("شهر را انتخاب کنید");
        }
        for (int id : groups) {
            if (store.data.user_groups.stream().noneMatch(g -> g.id == id)) {
                return Store.refuse("گروه کاربری نامعتبر است");
            }
        }
        Seed.User u = store.data.user;
        String[] parts = name.trim().split("\\s+", 2);
        u.first_name = parts[0];
        u.last_name = parts.length > 1 ? parts[1] : "";
        u.province_id = provinceId;
        u.city_id = cityId;
        u.groups = groups;
        u.referral_code = r.field("code");
        u.account_number = text(r, "account_number", u.account_number);
        u.card_number = text(r, "card_number", u.card_number);
        u.shaba = text(r, "sheba", u.shaba);
        return store.profileJson(r.base, "ثبت‌نام انجام شد");
    }

    /** SimpleResponse: the user's city (and with it the province) by the city_id query. */
    static JsonElement changeCity(Store store, Http.Request r) {
        int cityId;
        try {
            cityId = Integer.parseInt(String.valueOf(r.field("city_id")));
        } catch (NumberFormatException e) {
            return Store.refuse("شهر نامعتبر است");
        }
        Seed.Province province = store.provinceOf(cityId);
        if (province == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        store.data.user.city_id = cityId;
        store.data.user.province_id = province.id;
        return Store.reply(1, "شهر شما به " + store.city(cityId).title + " تغییر کرد");
    }

    /** InviteResponse: the user's invite code and the text to share. */
    static JsonElement invite(Store store) {
        String code = store.data.user.invite_code;
        JsonObject results = new JsonObject();
        results.addProperty("code", code);
        results.addProperty("text", String.format(store.data.invite_text, code));
        JsonObject reply = Store.reply(1, "");
        reply.add("results", results);
        return reply;
    }

    static JsonElement provinces(Store store) {
        JsonArray list = new JsonArray();
        store.data.provinces.forEach(p -> list.add(Store.idTitle(p.id, p.title)));
        return listReply(list);
    }

    static JsonElement cities(Store store, Http.Request r) {
        Seed.Province province = store.province(r.pathInt("id"));
        if (province == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        JsonArray list = new JsonArray();
        province.cities.forEach(c -> list.add(Store.idTitle(c.id, c.title)));
        return listReply(list);
    }

    static JsonElement regions(Store store, Http.Request r) {
        Seed.City city = store.city(r.pathInt("id"));
        if (city == null) {
            return Store.refuse(Store.NOT_FOUND);
        }
        JsonArray list = new JsonArray();
        city.regions.forEach(g -> list.add(Store.idTitle(g.id, g.title)));
        return listReply(list);
    }

    /** The user groups of the type query (all of them without one). */
    static JsonElement userGroups(Store store, Http.Request r) {
        String type = r.field("type");
        JsonArray list = new JsonArray();
        for (Seed.UserGroup g : store.data.user_groups) {
            if (type == null || String.valueOf(g.type).equals(type.trim())) {
                list.add(Store.idTitle(g.id, g.title));
            }
        }
        return listReply(list);
    }

    private static JsonObject listReply(JsonArray list) {
        JsonObject reply = Store.reply(1, "");
        reply.add("results", list);
        return reply;
    }
}
