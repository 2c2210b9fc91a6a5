/*
 * Holds the store list of a sub-category as Gson parses it, with data.stores as the stores and
 * data.activity as the sort filters. A Store can also move between screens as a Parcel or by Java
 * serialization, and its writeToParcel and Parcel constructor must keep the same field order.
 * Unlike the wrappers and Filter, Store has setters for most of its fields, so code can build or
 * change one outside parsing.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Response of the store list of a sub-category: the stores and the sort filters to show above them.
 */
public class DetalStore {

    /**
     * Gson leaves this null when the response has no data key.
     */
    @Expose @SerializedName("data") private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @Expose @SerializedName("stores") private List<Store> stores;
        /**
         * The JSON key is activity, but this list holds the sort filters, not the per-store
         * activity value kept in Store.
         */
        @Expose @SerializedName("activity") private List<Filter> activity;

        public List<Store> getStores() {
            return stores;
        }

        public List<Filter> getActivity() {
            return activity;
        }

        /**
         * One sort filter. fa is its label, value is sent back as the filter query and selected
         * is 1 for the one in use.
         */
        public static class Filter {

            @Expose @SerializedName("fa") private String fa;
            /**
             * A primitive, so a filter without selected reads as 0.
             */
            @Expose @SerializedName("selected") private int selected;
            @Expose @SerializedName("value") private String value;

            public String getFa() {
                return fa;
            }

            public int getSelected() {
                return selected;
            }

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Same keys as Search.Store. activity is boxed because callers compare it with equals; 1 means
     * the store is open.
     */
    public static class Store implements Serializable, Parcelable {

        /**
         * Keep unchanged while the fields stay compatible, or stored serialized forms fail to
         * load.
         */
        private static final long serialVersionUID = -3518203786574102718L;

        @Expose @SerializedName("id") private long id;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("max_prepre_time") private long maxPrepreTime;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("min_order") private long minOrder;
        @Expose @SerializedName("address") private String address;
        @Expose @SerializedName("open") private String open;
        @Expose @SerializedName("close") private String close;
        @Expose @SerializedName("temp_close") private long tempClose;
        @Expose @SerializedName("img") private String img;
        @Expose @SerializedName("rate") private float rate;
        @Expose @SerializedName("rate_state") private String rateState;
        @Expose @SerializedName("erate") private String erate;
        /**
         * Stays null when the JSON has no activity key; the Parcel constructor reads it back as a
         * Long, so that null survives a round trip.
         */
        @Expose @SerializedName("activity") private Long activity;
        @Expose @SerializedName("activity_desc") private String activityDesc;
        /**
         * Gson can still read this key from a response, but since it is left out of the Parcel, a
         * Store rebuilt from one always starts with it false.
         */
        @Expose @SerializedName("imageLoaded") private boolean imageLoaded;

        public Store() {
        }

        /**
         * Reads in writeToParcel order. imageLoaded is not parcelled.
         */
        protected Store(Parcel in) {
            // writeValue boxed each primitive field, so readValue returns a Long or Float and the
            // cast unboxes it; this works because a primitive field is never written as null.
            id = (Long) in.readValue(long.class.getClassLoader());
            name = (String) in.readValue(String.class.getClassLoader());
            maxPrepreTime = (Long) in.readValue(long.class.getClassLoader());
            description = (String) in.readValue(String.class.getClassLoader());
            minOrder = (Long) in.readValue(long.class.getClassLoader());
            address = (String) in.readValue(String.class.getClassLoader());
            open = (String) in.readValue(String.class.getClassLoader());
            close = (String) in.readValue(String.class.getClassLoader());
            tempClose = (Long) in.readValue(long.class.getClassLoader());
            img = (String) in.readValue(String.class.getClassLoader());
            // rate was written as a float, so it comes back as a Float before unboxing.
            rate = (Float) in.readValue(float.class.getClassLoader());
            rateState = (String) in.readValue(String.class.getClassLoader());
            erate = (String) in.readValue(String.class.getClassLoader());
            // The only boxed number read here, which lets a null activity come back as null
            // instead of failing to unbox.
            activity = (Long) in.readValue(Long.class.getClassLoader());
            activityDesc = (String) in.readValue(String.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Must match the read order of the Parcel constructor; a field added to one list has
            // to go to the same place in the other, or every later value is read into the wrong
            // field.
            dest.writeValue(id);
            dest.writeValue(name);
            dest.writeValue(maxPrepreTime);
            dest.writeValue(description);
            dest.writeValue(minOrder);
            dest.writeValue(address);
            dest.writeValue(open);
            dest.writeValue(close);
            dest.writeValue(tempClose);
            dest.writeValue(img);
            dest.writeValue(rate);
            dest.writeValue(rateState);
            dest.writeValue(erate);
            dest.writeValue(activity);
            dest.writeValue(activityDesc);
        }

        @Override
        public int describeContents() {
            // 0 says the parcelled form holds no file descriptors.
            return 0;
        }

        /**
         * Android looks up this public static field by the name CREATOR to rebuild a Store from a
         * Parcel.
         */
        public static final Parcelable.Creator<Store> CREATOR = new Parcelable.Creator<Store>() {
            @Override
            public Store createFromParcel(Parcel in) {
                return new Store(in);
            }

            @Override
            public Store[] newArray(int size) {
                // Used when a Parcel holds an array of Store; every slot starts as null.
                return new Store[size];
            }
        };

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public long getMaxPrepreTime() {
            return maxPrepreTime;
        }

        public void setMaxPrepreTime(long maxPrepreTime) {
            this.maxPrepreTime = maxPrepreTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getMinOrder() {
            return minOrder;
        }

        public void setMinOrder(long minOrder) {
            this.minOrder = minOrder;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setOpen(String open) {
            this.open = open;
        }

        public void setClose(String close) {
            this.close = close;
        }

        public void setTempClose(long tempClose) {
            this.tempClose = tempClose;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public float getRate() {
            return rate;
        }

        public void setRate(float rate) {
            this.rate = rate;
        }

        public void setRateState(String rateState) {
            this.rateState = rateState;
        }

        public String getErate() {
            return erate;
        }

        public void setErate(String erate) {
            this.erate = erate;
        }

        public Long getActivity() {
            return activity;
        }

        public void setActivity(Long activity) {
            this.activity = activity;
        }

        public void setActivityDesc(String activityDesc) {
            this.activityDesc = activityDesc;
        }

        /**
         * Only meaningful in memory: it is not parcelled and a response normally leaves it false.
         */
        public boolean isImageLoaded() {
            return imageLoaded;
        }

        public void setImageLoaded(boolean imageLoaded) {
            this.imageLoaded = imageLoaded;
        }
    }
}
