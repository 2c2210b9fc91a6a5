/*
 * Gson model of a store-details reply: data wraps a stores list of Store rows and a categories
 * list of Category rows, each field filled from the JSON key in its @SerializedName. Only Category
 * can also travel between Android components, as a Parcelable or a Serializable. Its writeToParcel
 * and Parcel constructor must keep the same field order.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of one store's details: the store (first entry of stores) and its food categories.
 */
public class StoreDetail {

    /**
     * Gson leaves this null when the reply has no data key, and getData then returns null.
     */
    @Expose @SerializedName("data") private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Either list stays null if its key is missing from the JSON, while an empty array gives
         * an empty list.
         */
        @Expose @SerializedName("stores") private List<Store> stores;
        @Expose @SerializedName("categories") private List<Category> categories;

        public List<Store> getStores() {
            return stores;
        }

        public List<Category> getCategories() {
            return categories;
        }
    }

    /**
     * Search.Store keys plus vote, discount and store_discount_desc.
     */
    public static class Store {

        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("max_prepre_time") private long maxPrepreTime;
        @Expose @SerializedName("address") private String address;
        @Expose @SerializedName("open") private String open;
        @Expose @SerializedName("close") private String close;
        /**
         * Gson leaves numeric fields that are absent from the JSON at 0, so a missing temp_close,
         * activity, vote or discount reads as 0.
         */
        @Expose @SerializedName("temp_close") private long tempClose;
        @Expose @SerializedName("img") private String img;
        @Expose @SerializedName("activity") private long activity;
        @Expose @SerializedName("activity_desc") private String activityDesc;
        @Expose @SerializedName("vote") private long vote;
        @Expose @SerializedName("discount") private long discount;
        @Expose @SerializedName("store_discount_desc") private String storeDiscountDesc;

        public String getName() {
            return name;
        }

        public long getMaxPrepreTime() {
            return maxPrepreTime;
        }

        public String getAddress() {
            return address;
        }

        public String getOpen() {
            return open;
        }

        public String getClose() {
            return close;
        }

        public long getTempClose() {
            return tempClose;
        }

        public String getImg() {
            return img;
        }

        public long getActivity() {
            return activity;
        }

        public String getActivityDesc() {
            return activityDesc;
        }

        public long getVote() {
            return vote;
        }

        public long getDiscount() {
            return discount;
        }

        public String getStoreDiscountDesc() {
            return storeDiscountDesc;
        }
    }

    /**
     * One food category of the store; the tabs are sorted by orderby, highest first.
     */
    public static class Category implements Serializable, Parcelable {

        /**
         * Fixes the version of the serialized form, so Java serialization accepts Category objects
         * written by other builds of this class; changing it makes objects written earlier
         * unreadable.
         */
        private static final long serialVersionUID = 2630481192760374511L;

        @Expose @SerializedName("id") private long id;
        @Expose @SerializedName("store_id") private long storeId;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("orderby") private int orderby;

        public Category() {
        }

        /**
         * Reads the values back in the order writeToParcel wrote them (id, storeId, name,
         * orderby). Each readValue returns a boxed object that is cast and unboxed, so reordering
         * either method puts values into the wrong fields.
         */
        protected Category(Parcel in) {
            id = (Long) in.readValue(long.class.getClassLoader());
            storeId = (Long) in.readValue(long.class.getClassLoader());
            name = (String) in.readValue(String.class.getClassLoader());
            orderby = (Integer) in.readValue(int.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(id);
            dest.writeValue(storeId);
            dest.writeValue(name);
            dest.writeValue(orderby);
        }

        /**
         * Returns 0 because the parcel carries no file descriptors.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The Parcel framework looks up this static CREATOR by name to rebuild single Category
         * objects and arrays of them from a parcel.
         */
        public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {
            @Override
            public Category createFromParcel(Parcel in) {
                return new Category(in);
            }

            @Override
            public Category[] newArray(int size) {
                return new Category[size];
            }
        };

        public long getId() {
            return id;
        }

        public long getStoreId() {
            return storeId;
        }

        public String getName() {
            return name;
        }

        public int getOrderby() {
            return orderby;
        }
    }
}
