/*
 * Holds one order as Gson parses it: data.order carries the amounts, status and per-store items,
 * and data.storeInfo the map points of the order and its sellers. Orders can move between screens
 * as a Parcel, writing its stores as a list of Serializable Store objects that carry their Items
 * by Java serialization, so Store and Item must stay Serializable. There are no setters anywhere:
 * Gson or the Parcel constructor sets every field.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Response of one order. data is null when there is no current order.
 */
public class OrderDetail {

    @Expose @SerializedName("data") private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        /**
         * Gson leaves this null when the response has no order key, so code must check both data
         * and order.
         */
        @Expose @SerializedName("order") private Orders order;
        @Expose @SerializedName("store_info") private StoreInfo storeInfo;

        public Orders getOrder() {
            return order;
        }

        public StoreInfo getStoreInfo() {
            return storeInfo;
        }
    }

    /**
     * Where the sellers and the order are: store pins, the location of the order and of the store.
     */
    public static class StoreInfo {

        /**
         * Null when the JSON has no stores key; no empty list is put in its place.
         */
        @Expose @SerializedName("stores") private List<Store_> stores;
        @Expose @SerializedName("location") private Location location;
        @Expose @SerializedName("store") private Location store;

        public List<Store_> getStores() {
            return stores;
        }

        public Location getLocation() {
            return location;
        }

        public Location getStore() {
            return store;
        }
    }

    public static class Location {

        /**
         * Coordinates arrive as strings and are not parsed here, so any text is kept as given.
         */
        @Expose @SerializedName("latitude") private String latitude;
        @Expose @SerializedName("longitude") private String longitude;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }

    /**
     * A seller on the map; store_pin is the URL of its marker image.
     */
    public static class Store_ {

        /**
         * Same coordinate form as Location; store_name gives the label to show with the pin.
         */
        @Expose @SerializedName("latitude") private String latitude;
        @Expose @SerializedName("longitude") private String longitude;
        @Expose @SerializedName("store_name") private String storeName;
        @Expose @SerializedName("store_pin") private String storePin;

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getStoreName() {
            return storeName;
        }

        public String getStorePin() {
            return storePin;
        }
    }

    /**
     * The order itself. The tracking screen and the order detail screen read some values under two
     * names (getId/getOrderId, getPrice/getDeliveryPrice, getTotal/getTotalPrice); each pair is one
     * field, filled from either JSON key. status is e.g. "DONE", "REJECTED" or "WAITNING_PAYMENT".
     */
    public static class Orders implements Serializable, Parcelable {

        /**
         * Keep unchanged while the fields stay compatible, or stored serialized forms fail to
         * load.
         */
        private static final long serialVersionUID = 4431976230417782620L;

        /**
         * alternate lets Gson fill this field from either order_id or id, while Gson writes it
         * back out as order_id; when both keys appear, the one read last wins.
         */
        @Expose @SerializedName(value = "order_id", alternate = {"id"}) private long orderId;
        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("status") private String status;
        @Expose @SerializedName("note") private String note;
        @Expose @SerializedName("payment_method") private String paymentMethod;
        /**
         * Boxed, so it stays null when neither price nor delivery_price is present, and getPrice
         * and getDeliveryPrice then both return null.
         */
        @Expose @SerializedName(value = "price", alternate = {"delivery_price"}) private Integer price;
        /**
         * A primitive, so it reads as 0 when neither total nor total_price is present; the same
         * holds for the other int amounts.
         */
        @Expose @SerializedName(value = "total", alternate = {"total_price"}) private int total;
        @Expose @SerializedName("discount") private int discount;
        @Expose @SerializedName("service_fee") private int serviceFee;
        @Expose @SerializedName("recipient_name") private String recipientName;
        @Expose @SerializedName("elapsed_seconds") private int elapsedSeconds;
        @Expose @SerializedName("max_delivery_seconds") private int maxDeliverySeconds;
        @Expose @SerializedName("payment_url") private String paymentUrl;
        @Expose @SerializedName("total_fee") private int totalFee;
        @Expose @SerializedName("address") private String address;
        /**
         * Null when the JSON has no stores key.
         */
        @Expose @SerializedName("stores") private List<Store> stores;

        public Orders() {
        }

        /**
         * Reads in writeToParcel order.
         */
        protected Orders(Parcel in) {
            // writeValue boxed each primitive field, so readValue returns a Long or Integer and
            // the cast unboxes it; this works because a primitive field is never written as null.
            orderId = (Long) in.readValue(long.class.getClassLoader());
            title = (String) in.readValue(String.class.getClassLoader());
            status = (String) in.readValue(String.class.getClassLoader());
            note = (String) in.readValue(String.class.getClassLoader());
            paymentMethod = (String) in.readValue(String.class.getClassLoader());
            // The only boxed number in Orders, so a null price is read back as null instead of
            // failing to unbox.
            price = (Integer) in.readValue(Integer.class.getClassLoader());
            total = (Integer) in.readValue(int.class.getClassLoader());
            discount = (Integer) in.readValue(int.class.getClassLoader());
            serviceFee = (Integer) in.readValue(int.class.getClassLoader());
            recipientName = (String) in.readValue(String.class.getClassLoader());
            elapsedSeconds = (Integer) in.readValue(int.class.getClassLoader());
            maxDeliverySeconds = (Integer) in.readValue(int.class.getClassLoader());
            paymentUrl = (String) in.readValue(String.class.getClassLoader());
            totalFee = (Integer) in.readValue(int.class.getClassLoader());
            address = (String) in.readValue(String.class.getClassLoader());
            // A new list is made here because readList adds into an existing list rather than
            // creating one.
            stores = new ArrayList<>();
            // Each element comes back as a Store by Java deserialization, with its Items inside
            // it.
            in.readList(stores, Store.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order of the Parcel constructor; a field added to one list has
            // to go to the same place in the other.
            dest.writeValue(orderId);
            dest.writeValue(title);
            dest.writeValue(status);
            dest.writeValue(note);
            dest.writeValue(paymentMethod);
            dest.writeValue(price);
            dest.writeValue(total);
            dest.writeValue(discount);
            dest.writeValue(serviceFee);
            dest.writeValue(recipientName);
            dest.writeValue(elapsedSeconds);
            dest.writeValue(maxDeliverySeconds);
            dest.writeValue(paymentUrl);
            dest.writeValue(totalFee);
            dest.writeValue(address);
            // writeList writes each Store through writeValue, and since Store is Serializable but
            // not Parcelable it goes in serialized form.
            dest.writeList(stores);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild an Orders from
         * a Parcel.
         */
        public static final Parcelable.Creator<Orders> CREATOR = new Parcelable.Creator<Orders>() {
            @Override
            public Orders createFromParcel(Parcel in) {
                return new Orders(in);
            }

            @Override
            public Orders[] newArray(int size) {
                // Used when a Parcel holds an array of Orders; every slot starts as null.
                return new Orders[size];
            }
        };

        public long getOrderId() {
            return orderId;
        }

        public long getId() {
            return orderId;
        }

        public String getTitle() {
            return title;
        }

        public String getStatus() {
            return status;
        }

        public String getNote() {
            return note;
        }

        public String getPaymentMethod() {
            return paymentMethod;
        }

        public Integer getPrice() {
            return price;
        }

        public Integer getDeliveryPrice() {
            return price;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPrice() {
            return total;
        }

        public int getDiscount() {
            return discount;
        }

        public int getServiceFee() {
            return serviceFee;
        }

        public String getRecipientName() {
            return recipientName;
        }

        public int getElapsedSeconds() {
            return elapsedSeconds;
        }

        public int getMaxDeliverySeconds() {
            return maxDeliverySeconds;
        }

        public String getPaymentUrl() {
            return paymentUrl;
        }

        public int getTotalFee() {
            return totalFee;
        }

        public String getAddress() {
            return address;
        }

        public List<Store> getStores() {
            return stores;
        }
    }

    /**
     * One seller's part of the order.
     */
    public static class Store implements Serializable {

        /**
         * Keep unchanged while the fields stay compatible, since Store is serialized whenever an
         * Orders is parcelled.
         */
        private static final long serialVersionUID = -2750934461278130565L;

        @Expose @SerializedName("store_name") private String storeName;
        /**
         * Serialized along with its Store inside the Parcel, so the list and each Item in it must
         * be Serializable; the ArrayList Gson builds for a List field is.
         */
        @Expose @SerializedName("items") private List<Item> items;

        public String getStoreName() {
            return storeName;
        }

        public List<Item> getItems() {
            return items;
        }
    }

    public static class Item implements Serializable {

        /**
         * Keep unchanged while the fields stay compatible; Item is serialized inside each Store.
         */
        private static final long serialVersionUID = 6318907426130953372L;

        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("description") private String description;
        /**
         * count and price are separate values; nothing here multiplies them into a line total.
         */
        @Expose @SerializedName("count") private int count;
        @Expose @SerializedName("price") private long price;

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public int getCount() {
            return count;
        }

        public long getPrice() {
            return price;
        }
    }
}
