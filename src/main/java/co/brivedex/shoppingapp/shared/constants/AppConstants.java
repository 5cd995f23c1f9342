package co.brivedex.shoppingapp.shared.constants;

/** Values the screens send to the server and pass between each other. */
public final class AppConstants {

    private AppConstants() {
    }

    /** How often a failed request is tried again. */
    public static final int RETRY_COUNT = 2;
    /** The platform an order is sent from. */
    public static final String PLATFORM = "android";
    /** The id of the order status type whose orders can no longer be rejected. */
    public static final int NON_REJECTABLE_STATUS_TYPE = 2;
    /** The page of MainActivity that opens first. */
    public static final int MAIN_PAGE = 0;
    /** The is_bookmarked value of a product (or is_favorite of a market) that is a favourite. */
    public static final int BOOKMARKED = 1;
    /** The field and direction the favourites list is sorted by. */
    public static final String SORT_FIELD = "id";
    public static final String SORT_ORDER = "desc";
    /** Filter keys of a product search: the user's favourites, and the providers chosen. */
    public static final String FAVORITE_FILTER_KEY = "favorite";
    public static final String PROVIDER_FILTER_KEY = "provider_id";
    /** The operator of a list filter: the field's value is one of the ids. */
    public static final String FILTER_OPERATOR = "in";
    /** Filter of a product search, or of the category tree on refresh, by the user's currency. */
    public static final String CURRENCY_FILTER_FIELD = "currency_id";
    public static final String CURRENCY_FILTER_OPERATOR = "in";
    /** Filter of the special offers: products whose special flag is one of the values. */
    public static final String SPECIAL_FILTER_FIELD = "special";
    /** Filter of a category's products: the product group. */
    public static final String GROUP_FILTER_FIELD = "group_id";
}
