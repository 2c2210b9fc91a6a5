/*
 * Models a user-info JSON response in three nested layers: UserInfo holds msg and Data, Data holds
 * a Profile, and Profile holds the user's fields, each mapped by Gson through its @SerializedName
 * key. Every layer can also travel through an Android Parcel, where writeToParcel writes the
 * fields with writeValue and a protected Parcel constructor reads them back in the same order.
 * Every layer can also go through Java serialization. The outer two layers start with default
 * child objects, so getData().getProfile() on a freshly constructed instance returns non-null
 * objects. Profile is a data-binding observable, and some of its setters fire property-change
 * notifications.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Getter;
import lombok.NoArgsConstructor;

/**
 * Lombok generates the public empty constructor here, and the field initializers below still run
 * inside it.
 */
@NoArgsConstructor
public class UserInfo implements Serializable, Parcelable {

    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private UserInfo.Data data = new UserInfo.Data();
    private final static long serialVersionUID = -1539097196069926269L;

    /**
     * The values are read in the order writeToParcel writes them: msg first, then data.
     */
    protected UserInfo(Parcel in) {
        this.msg = ((String) in.readValue((String.class.getClassLoader())));
        this.data = ((UserInfo.Data) in.readValue((UserInfo.Data.class.getClassLoader())));
    }

    public UserInfo.Data getData() {
        return this.data;
    }

    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.msg);
        dest.writeValue(this.data);
    }

    public int describeContents() {
        return 0;
    }

    /**
     * Parcel finds this static CREATOR field by name to rebuild a UserInfo, and newArray sizes
     * arrays of them.
     */
    public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
        public UserInfo createFromParcel(Parcel in) {
            return new UserInfo(in);
        }

        public UserInfo[] newArray(int size) {
            return new UserInfo[size];
        }

    };

    public static class Data implements Serializable, Parcelable {

        private final static long serialVersionUID = 8761591730953181150L;
        @SerializedName("profile")
        @Expose
        private UserInfo.Profile profile = new UserInfo.Profile();

        public UserInfo.Profile getProfile() {
            return this.profile;
        }

        /**
         * Only one value is read, matching the single writeValue in writeToParcel.
         */
        protected Data(Parcel in) {
            this.profile = ((UserInfo.Profile) in.readValue((UserInfo.Profile.class.getClassLoader())));
        }

        public Data() {
        }

        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.profile);
        }

        public int describeContents() {
            return 0;
        }

        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            public UserInfo.Data createFromParcel(Parcel in) {
                return new UserInfo.Data(in);
            }

            public UserInfo.Data[] newArray(int size) {
                return new UserInfo.Data[size];
            }

        };
    }

    public static class Profile extends BaseObservable implements Serializable, Parcelable {

        private final static long serialVersionUID = 7754863317849422923L;
        @SerializedName("name")
        @Expose
        private String name;
        @SerializedName("family")
        @Expose
        private String family;
        @SerializedName("gender")
        @Expose
        private Integer gender;
        @SerializedName("bdate")
        @Expose
        private String bdate;
        @SerializedName("email")
        @Expose
        private String email;
        @SerializedName("mobile")
        @Expose
        private String mobile;
        @SerializedName("notify_me")
        @Expose
        private Integer notifyMe;
        /**
         * Lombok generates getDeposite() from this annotation; the value stays null when the JSON
         * key is absent.
         */
        @Getter
        @SerializedName("deposite")
        @Expose
        private Long deposite;
        @SerializedName("online")
        @Expose
        private Long online;
        @Getter
        @SerializedName("online_android")
        @Expose
        private Long onlineAndroid;
        /**
         * A primitive int, so it is 0 rather than null when the JSON omits max_store; getMaxStore
         * exposes it under a camelCase name.
         */
        @SerializedName("max_store")
        @Expose
        private int max_store;
        @Getter
        @SerializedName("support_start")
        @Expose
        private Long supportStart;
        @Getter
        @SerializedName("support_end")
        @Expose
        private Long supportEnd;
        @Getter
        @SerializedName("android_version")
        @Expose
        private String androidVersion;
        @Getter
        @SerializedName("min_android_version")
        @Expose
        private String minAndroidVersion;
        @Getter
        @SerializedName("referal_desc")
        @Expose
        private String referalDesc;

        /**
         * The constructor reads sixteen values in exactly the order writeToParcel writes them. A
         * new field must go in at the same position in both methods, or every later field would
         * receive the wrong value or fail its cast.
         */
        protected Profile(Parcel in) {
            this.name = ((String) in.readValue((String.class.getClassLoader())));
            this.family = ((String) in.readValue((String.class.getClassLoader())));
            this.gender = ((Integer) in.readValue((Integer.class.getClassLoader())));
            this.bdate = ((String) in.readValue((String.class.getClassLoader())));
            this.email = ((String) in.readValue((String.class.getClassLoader())));
            this.mobile = ((String) in.readValue((String.class.getClassLoader())));
            this.notifyMe = ((Integer) in.readValue((Integer.class.getClassLoader())));
            // Nullable Long fields survive the round trip: writeValue records null and readValue
            // returns it as null.
            this.deposite = ((Long) in.readValue((Long.class.getClassLoader())));
            this.online = ((Long) in.readValue((Long.class.getClassLoader())));
            this.onlineAndroid = ((Long) in.readValue((Long.class.getClassLoader())));
            // writeValue boxes the int into an Integer, so it is read back as one and then
            // unboxed; int.class has no class loader, so null is passed, which is enough for a
            // boxed value.
            this.max_store = ((Integer) in.readValue((int.class.getClassLoader())));
            this.supportStart = ((Long) in.readValue((Long.class.getClassLoader())));
            this.supportEnd = ((Long) in.readValue((Long.class.getClassLoader())));
            this.androidVersion = ((String) in.readValue((String.class.getClassLoader())));
            this.minAndroidVersion = ((String) in.readValue((String.class.getClassLoader())));
            this.referalDesc = ((String) in.readValue((String.class.getClassLoader())));
        }

        public String getBdate() {
            return this.bdate;
        }


        public String getEmail() {
            return this.email;
        }

        public Integer getGender() {
            return this.gender;
        }

        public int getMaxStore() {
            return this.max_store;
        }

        public String getMobile() {
            return this.mobile;
        }

        public String getName() {
            return this.name;
        }

        public Integer getNotifyMe() {
            return this.notifyMe;
        }

        // The numbers passed to notifyPropertyChanged are the generated binding ids of the fields.
        public void setName(String name) {
            this.name = name;
            // The notification follows the assignment so that observers reading the property see
            // the new value.
            notifyPropertyChanged(12);
        }

        public void setGender(Integer gender) {
            this.gender = gender;
            notifyPropertyChanged(5);
        }

        public void setEmail(String email) {
            this.email = email;
            notifyPropertyChanged(17);
        }

        public void setBdate(String bdate) {
            this.bdate = bdate;
            notifyPropertyChanged(2);
        }

        public void setNotifyMe(Integer notifyMe) {
            this.notifyMe = notifyMe;
            notifyPropertyChanged(19);
        }

        public void setDeposite(Long deposite) {
            // Unlike the setters above, this one fires no change notification, so bound views
            // showing deposite are not refreshed by this call alone.
            this.deposite = deposite;
        }

        /**
         * This empty constructor is used by Data's field initializer and leaves every field null,
         * except max_store, which is 0.
         */
        public Profile() {
        }


        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.name);
            dest.writeValue(this.family);
            dest.writeValue(this.gender);
            dest.writeValue(this.bdate);
            dest.writeValue(this.email);
            dest.writeValue(this.mobile);
            dest.writeValue(this.notifyMe);
            dest.writeValue(this.deposite);
            dest.writeValue(this.online);
            dest.writeValue(this.onlineAndroid);
            // max_store is boxed to an Integer here, which is the type the Parcel constructor
            // casts it back to.
            dest.writeValue(this.max_store);
            dest.writeValue(this.supportStart);
            dest.writeValue(this.supportEnd);
            dest.writeValue(this.androidVersion);
            dest.writeValue(this.minAndroidVersion);
            dest.writeValue(this.referalDesc);
        }

        public int describeContents() {
            return 0;
        }



        /**
         * Parcel finds this field by name to rebuild a Profile through the protected constructor.
         */
        public static final Creator<Profile> CREATOR = new Creator<Profile>() {
            public UserInfo.Profile createFromParcel(Parcel in) {
                return new UserInfo.Profile(in);
            }

            public UserInfo.Profile[] newArray(int size) {
                return new UserInfo.Profile[size];
            }
        };
    }
}
