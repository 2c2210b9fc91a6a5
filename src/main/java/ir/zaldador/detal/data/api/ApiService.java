/*
 * Declares the app's HTTP endpoints, all under api/v1/mobile, as a Retrofit interface. Each method
 * returns a Call that does nothing until it is executed or enqueued. GET methods send their
 * arguments as URL query parameters or path segments. Methods marked FormUrlEncoded send @Field
 * arguments as a form body. The user token is a query parameter on some endpoints and a form field
 * on others, so check each signature before moving it. Many GETs also carry a "route" query
 * parameter, passed through unchanged.
 */
package ir.zaldador.detal.data.api;

import ir.zaldador.detal.service.model.Categories;
import ir.zaldador.detal.service.model.CompleteOrder;
import ir.zaldador.detal.service.model.Copon;
import ir.zaldador.detal.service.model.DeliveryType;
import ir.zaldador.detal.service.model.Deposit;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.ItemComment;
import ir.zaldador.detal.service.model.OrderDetail;
import ir.zaldador.detal.service.model.Orders;
import ir.zaldador.detal.service.model.Profile;
import ir.zaldador.detal.service.model.Search;
import ir.zaldador.detal.service.model.StoreDetail;
import ir.zaldador.detal.service.model.SubCategories;
import ir.zaldador.detal.service.model.Tos;
import ir.zaldador.detal.service.model.TrackDelivery;
import ir.zaldador.detal.service.model.Transaction;
import ir.zaldador.detal.service.model.UserAddress;
import ir.zaldador.detal.service.model.UserInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {
    @GET("api/v1/mobile/tos")
    Call<Tos> getTos();

    @GET("api/v1/mobile/transactions/increase")
    Call<Deposit> increaseDeposit(@Query("amount") int amount, @Query("token") String token, @Query("route") String route);

    @GET("api/v1/mobile/stores/get/{category_id}")
    Call<DetalStore> getStores(@Path("category_id") long id, @Query("page") int page, @Query("filter") String filter, @Query("route") String route);

    @GET("api/v1/mobile/items/get/{store_id}/{category_id}")
    Call<FoodList> getItems(@Path("store_id") long storeId, @Path("category_id") long categoryId, @Query("token") String token, @Query("route") String route);

    @GET("api/v1/mobile/stores/getdetails/{store_id}")
    Call<StoreDetail> getStoreDetails(@Path("store_id") long id, @Query("route") String route);

    @GET("api/v1/mobile/comments/get/store/{store_id}")
    Call<ItemComment> getStoreComments(@Path("store_id") long storeId, @Query("token") String token, @Query("page") int page, @Query("route") String route);

    @GET("api/v1/mobile/orders/get/{order_id}")
    Call<OrderDetail> getOrderDetail(@Path("order_id") long orderId, @Query("token") String token, @Query("route") String route);

    @GET("api/v1/mobile/transactions/get")
    Call<Transaction> getTransactions(@Query("token") String token, @Query("only_recieves") int recivesOnly, @Query("page") int page, @Query("route") String route);

    @GET("api/v1/mobile/orders/get")
    Call<Orders> getOrders(@Query("token") String token, @Query("page") int page, @Query("x") String x, @Query("route") String route);

    @FormUrlEncoded
    @POST("api/v1/mobile/comments/add")
    Call<DetalMessage> addComment(@Query("token") String token, @Field("item_id") long itemId, @Field("title") String title, @Field("text") String text, @Field("rate") int rate, @Field("erate") int erate);

    @FormUrlEncoded
    @POST("api/v1/mobile/profile/set")
    Call<DetalMessage> setProfile(@Field("name") String name, @Field("gender") long gender, @Field("bdate") String bdate, @Field("email") String email, @Field("notify_me") int notify_me, @Field("token") String token);

    @GET("api/v1/mobile/addresses/get")
    Call<UserAddress> getAddresses(@Query("token") String token, @Query("route") String route);

    @GET("api/v1/mobile/orders/cart/get")
    Call<DeliveryType> getCart(@Query("token") String token, @Query("cart") String cart, @Query("address_id") int address_id, @Query("delivery_id") String delivery_id, @Query("route") String route);

    @GET("api/v1/mobile/coupons/validate/{copon_id}")
    Call<Copon> validateCoupon(@Path("copon_id") String couponId, @Query("token") String token, @Query("route") String route);


    @GET("api/v1/mobile/stores/search")
    Call<Search> searchStores(@Query("token") String token, @Query("phrase") String phrase, @Query("tag") String tag, @Query("route") String route);

    @GET("api/v1/mobile/categories/get")
    Call<Categories> getCategories(@Query("device_token") String device_token, @Query("token") String token, @Query("os") String os, @Query("app_version") String app_version, @Query("route") String route);

    @FormUrlEncoded
    @POST("api/v1/mobile/orders/cart/add")
    Call<CompleteOrder> addToCart(@Query("token") String token, @Field("orders") String orders, @Field("delivery_type") String deliveryDate, @Field("payment_type") String payment_type, @Field("descriptions") String descriptions, @Field("use_deposite") int use_deposite, @Field("address_id") int address_id, @Field("coupon") String coupon);

    @FormUrlEncoded
    @POST("api/v1/mobile/auth/signin")
    Call<Profile> signIn(@Field("mobile") String mobile, @Field("phase") String phase, @Field("referal") String referral, @Field("os") String os, @Field("code") String code, @Field("device_token") String device_token, @Field("app_version") String app_version);

    @FormUrlEncoded
    @POST("api/v1/mobile/addresses/set")
    Call<DetalMessage> setAddress(@Field("latitude") String latitude, @Field("longitude") String longitude, @Field("type") String type, @Field("nickname") String nickname, @Field("apartment_name") String apartment_name, @Field("floor") String floor, @Field("no") String no, @Field("address") String address, @Field("token") String token);

    @FormUrlEncoded
    @POST("api/v1/mobile/addresses/edit/{address_id}")
    Call<DetalMessage> editAddress(@Field("latitude") String latitude, @Field("longitude") String longitude, @Field("type") String type, @Field("nickname") String nickname, @Field("apartment_name") String apartment_name, @Field("floor") String floor, @Field("no") String no, @Field("address") String address, @Field("token") String token, @Path("address_id") long addressId);

    @GET("api/v1/mobile/categories/getsub/{category_id}")
    Call<SubCategories> getSubCategories(@Path("category_id") long catId, @Query("route") String route);

    @GET("api/v1/mobile/comments/get/item/{item_id}")
    Call<ItemComment> getItemComments(@Path("item_id") long itemId, @Query("token") String token, @Query("page") int page, @Query("route") String route);

    @GET("api/v1/mobile/maps/delivery/get/{order_id_id}")
    Call<TrackDelivery> getDeliveryTrack(@Path("order_id_id") long orderId, @Query("token") String token, @Query("route") String route);

    @FormUrlEncoded
    @POST("api/v1/mobile/auth/signin")
    Call<DetalMessage> requestSignIn(@Field("mobile") String mobile, @Field("phase") String phase);

    @FormUrlEncoded
    @POST("api/v1/mobile/addresses/setdefault/{address_id}")
    Call<DetalMessage> setDefaultAddress(@Path("address_id") long addressId, @Field("token") String token);

    @GET("api/v1/mobile/profile/get")
    Call<UserInfo> getProfile(@Query("token") String token, @Query("route") String route);

    @FormUrlEncoded
    @POST("api/v1/mobile/addresses/delete/{address_id}")
    Call<DetalMessage> deleteAddress(@Path("address_id") long addressId, @Field("token") String token);

}
