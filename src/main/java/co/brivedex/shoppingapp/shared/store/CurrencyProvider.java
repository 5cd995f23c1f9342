package co.brivedex.shoppingapp.shared.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import com.google.gson.Gson;

import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.rasooli.R;

/**
 * The user's stored settings: the currency (its id for filters, its symbol after prices) and the
 * providers chosen for filtering.
 */
public class CurrencyProvider {

    private final Context context;
    private final SharedPreferences preferences;

    public CurrencyProvider(Context context) {
        this.context = context.getApplicationContext();
        this.preferences = this.context.getSharedPreferences("user_settings", Context.MODE_PRIVATE);
    }

    /** The text shown after a price. */
    public String getSymbol() {
        return context.getString(R.string.currency);
    }

    /** The ids of the currency the lists are filtered by. */
    public List<Integer> getCurrency() {
        return Collections.singletonList(preferences.getInt("currency_id", 1));
    }

    /** The ids of the providers the user has chosen; empty for all. */
    public List<Integer> getSelectedIds() {
        List<Integer> ids = new ArrayList<>();
        for (String id : preferences.getString("selected_ids", "").split(",")) {
            if (!id.isEmpty()) {
                ids.add(Integer.parseInt(id));
            }
        }
        return ids;
    }

    /** The signed-in user's profile as the server last sent it; null until the first load. */
    public Profile getProfile() {
        String json = preferences.getString("profile", null);
        return json == null ? null : new Gson().fromJson(json, Profile.class);
    }

    /** Stores the profile as JSON; null forgets it (sign-out). */
    public void setProfile(Profile profile) {
        preferences.edit().putString("profile", profile == null ? null : new Gson().toJson(profile)).apply();
    }
}
