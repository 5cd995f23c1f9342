/*
 * Retrofit description of the shop server: each method maps to one relative path under the base
 * URL, with bodies and replies converted by Gson. Every call returns an RxJava 2 Observable that
 * sends its request only when subscribed, and again on each new subscription. With the synchronous
 * adapter that AppDependencies installs, the request runs on the subscribing thread, so callers
 * choose the thread with subscribeOn.
 */
package co.brivedex.shoppingapp.Injection;

import java.util.List;

import co.brivedex.shoppingapp.Models.BaseModel.AddressBase;
import co.brivedex.shoppingapp.Models.BaseModel.Cart;
import co.brivedex.shoppingapp.Models.BaseModel.CityBase;
import co.brivedex.shoppingapp.Models.BaseModel.ListResponse;
import co.brivedex.shoppingapp.Models.BaseModel.MarketResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryRequest;
import co.brivedex.shoppingapp.Models.BaseModel.ProductCategoryResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProductDetailResponse;
import co.brivedex.shoppingapp.Models.BaseModel.ProvinceBase;
import co.brivedex.shoppingapp.Models.BaseModel.RegionBase;
import co.brivedex.shoppingapp.Models.BaseModel.SimpleResponse;
import co.brivedex.shoppingapp.Models.BaseModel.UserGroupBase;
import co.brivedex.shoppingapp.Models.Messages.Messages;
import co.brivedex.shoppingapp.Models.address.Address;
import co.brivedex.shoppingapp.Models.category.Category;
import co.brivedex.shoppingapp.Models.order.OrderCreate;
import co.brivedex.shoppingapp.Models.order.OrderList;
import co.brivedex.shoppingapp.Models.order.OrderRequest;
import co.brivedex.shoppingapp.Models.order.PaymentInfo;
import co.brivedex.shoppingapp.Models.product.CartPageRequest;
import co.brivedex.shoppingapp.Models.product.MarketFavResponse;
import co.brivedex.shoppingapp.Models.product.ProductResponse;
import co.brivedex.shoppingapp.Models.profile.Profile;
import co.brivedex.shoppingapp.data.invite.InviteResponse;
import co.brivedex.shoppingapp.data.order.OrderResponse;
import co.brivedex.shoppingapp.data.profile.UserProfileEvent;
import co.brivedex.shoppingapp.data.slider.SliderResponse;
import io.reactivex.Observable;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

/** The shop server's calls. Every reply carries success (1 when done) and user_message. */
public interface ApiInterface {

    // Catalogue
    @POST("api/categories")
    Observable<ProductCategoryResponse> getProductCategory(@Body ProductCategoryRequest request);

    @GET("api/sliders")
    Observable<SliderResponse> getSlider();

    /**
     * Takes the same body type as the category call, but replies with Category instead of the
     * category tree.
     */
    @POST("api/products/search")
    Observable<Category> getProductGroupAdvanceSearch(@Body ProductCategoryRequest request);

    /**
     * POST with the product id in the path and no body parameter; the reply is a ProductResponse.
     */
    @POST("api/products/{id}/favorite")
    Observable<ProductResponse> addProductToFav(@Path("id") int productId);

    @GET("api/products/{id}")
    Observable<ProductDetailResponse> getProductDetail(@Path("id") int productId);

    /**
     * Like the product favorite call, keyed by market id.
     */
    @POST("api/markets/{id}/favorite")
    Observable<MarketFavResponse> addMarketToFav(@Path("id") int marketId);

    // Basket and checkout
    @POST("api/cart")
    Observable<Cart> getCart(@Body CartPageRequest request);

    /**
     * The address list is requested by market id, its only parameter.
     */
    @GET("api/markets/{id}/addresses")
    Observable<Address> getAddressList(@Path("id") int marketId);

    /**
     * Gson writes every field of the AddressBase, id and selected included: new AddressBase("X")
     * sends id 0, delivery_cost 0, is_default 0 and selected false alongside the address.
     */
    @POST("api/addresses")
    Observable<SimpleResponse> addAddress(@Body AddressBase address);

    @GET("api/markets/{id}")
    Observable<MarketResponse> getMarketInformation(@Path("id") int marketId);

    /**
     * Replies with the same OrderCreate type that getOrder reads back.
     */
    @POST("api/orders")
    Observable<OrderCreate> sendOrder(@Body OrderRequest orderRequest);

    /**
     * Order id in the path, payment details as the JSON body.
     */
    @POST("api/orders/{id}/payment")
    Observable<OrderResponse> orderPayment(@Path("id") int orderId, @Body PaymentInfo paymentInfo);

    /**
     * The results here are plain strings.
     */
    @GET("api/banks")
    Observable<ListResponse<String>> getBanks();

    /** Charges the wallet by amount; results.paymentUrl is the page that takes the payment. */
    @POST("api/wallet/charge")
    Observable<OrderResponse> chargeWallet(@Query("amount") String amount);

    // Orders
    @GET("api/orders/{id}")
    Observable<OrderCreate> getOrder(@Path("id") int orderId);

    /**
     * The order list call takes no paging or filter parameters.
     */
    @GET("api/orders")
    Observable<OrderList> getOrderList();

    @POST("api/orders/{id}/reject")
    Observable<SimpleResponse> rejectOrder(@Path("id") int orderId);

    // Inbox
    @GET("api/notifications")
    Observable<Messages> getNotifications();

    // Profile
    @GET("api/menu")
    Observable<UserProfileEvent> getAppMenu();

    /**
     * Reads the same Profile type that both update calls return.
     */
    @GET("api/profile")
    Observable<Profile> getProfile();

    @Multipart
    @POST("api/profile")
    Observable<Profile> updateProfile(@Part("bank_name") RequestBody bankName, @Part("bank_address") RequestBody bankAddress,
                                      @Part("shaba") RequestBody shaba, @Part("card_number") RequestBody cardNumber,
                                      @Part("first_name") RequestBody firstName, @Part("last_name") RequestBody lastName,
                                      @Part("gender") RequestBody gender, @Part("phone") RequestBody phone,
                                      @Part("email") RequestBody email, @Part("national_code") RequestBody nationalCode,
                                      @Part("father_name") RequestBody fatherName, @Part("birthday") RequestBody birthday,
                                      @Part("subscribe") RequestBody subscribe, @Part("address") RequestBody address,
                                      @Part MultipartBody.Part avatar, @Part MultipartBody.Part newAvatar);

    /**
     * Form-encoded: groupIds becomes one group_id[] field per element, so [3, 7] gives
     * group_id[]=3&group_id[]=7. Null String fields are left out, while the int ids are always
     * sent.
     */
    @FormUrlEncoded
    @POST("api/signup")
    Observable<Profile> updateSignupProfile(@Field("name") String name, @Field("province_id") int provinceId,
                                            @Field("city_id") int cityId, @Field("code") String code,
                                            @Field("group_id[]") List<Integer> groupIds, @Field("account_number") String accountNumber,
                                            @Field("card_number") String cardNumber, @Field("sheba") String sheba);

    /**
     * The city id travels in the query string of a POST with no body.
     */
    @POST("api/profile/city")
    Observable<SimpleResponse> changeCity(@Query("city_id") int cityId);

    @GET("api/invite")
    Observable<InviteResponse> inviteFriend();

    // Places and groups for the sign-up and city sheets
    @GET("api/provinces")
    Observable<ListResponse<ProvinceBase>> getProvinces();

    /**
     * Cities are fetched by province id; the regions call below takes a city id.
     */
    @GET("api/provinces/{id}/cities")
    Observable<ListResponse<CityBase>> getCities(@Path("id") int provinceId);

    @GET("api/cities/{id}/regions")
    Observable<ListResponse<RegionBase>> getRegions(@Path("id") int cityId);

    @GET("api/user-groups")
    Observable<ListResponse<UserGroupBase>> getUserGroups(@Query("type") int type);
}
