/*
 * Holds one saved address as Gson fills it from the server, and lets it move between screens
 * either as a Parcel, through writeToParcel and the Parcel constructor, or through Java
 * serialization. Parcel values carry no names, so the two parcel methods must list the same fields
 * in the same order. Only the coordinates and the text fields have setters; id, type and
 * is_default are set only by Gson or by the Parcel constructor.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One saved address of the user (UserAddress.Data.addresses). Coordinates are kept as strings.
 * is_default is 1 for the default address.
 */
public class Address implements Serializable, Parcelable {

    /**
     * Keep this value unchanged while the fields stay compatible; changing it makes any stored
     * serialized Address fail to load.
     */
    private static final long serialVersionUID = -6094617294538165829L;

    @SerializedName("id")
    @Expose
    private Integer id;
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("type")
    @Expose
    private String type;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    @SerializedName("apartment_name")
    @Expose
    private String apartmentName;
    @SerializedName("floor")
    @Expose
    private String floor;
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("address")
    @Expose
    private String address;
    /**
     * Boxed, so it stays null when the JSON has no is_default key, and unboxing it to int then
     * throws.
     */
    @SerializedName("is_default")
    @Expose
    private Integer isDefault;

    public Address() {
    }

    /**
     * Reads in writeToParcel order.
     */
    protected Address(Parcel in) {
        // readValue returns the boxed Integer that writeValue wrote, or null when id was null, so
        // the cast keeps a missing id as null.
        id = (Integer) in.readValue(Integer.class.getClassLoader());
        latitude = (String) in.readValue(String.class.getClassLoader());
        longitude = (String) in.readValue(String.class.getClassLoader());
        type = (String) in.readValue(String.class.getClassLoader());
        nickname = (String) in.readValue(String.class.getClassLoader());
        apartmentName = (String) in.readValue(String.class.getClassLoader());
        floor = (String) in.readValue(String.class.getClassLoader());
        no = (String) in.readValue(String.class.getClassLoader());
        address = (String) in.readValue(String.class.getClassLoader());
        isDefault = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue tags each value with its type, so null fields are written as null and read
        // back as null instead of failing.
        dest.writeValue(id);
        dest.writeValue(latitude);
        dest.writeValue(longitude);
        dest.writeValue(type);
        dest.writeValue(nickname);
        dest.writeValue(apartmentName);
        dest.writeValue(floor);
        dest.writeValue(no);
        dest.writeValue(address);
        dest.writeValue(isDefault);
    }

    @Override
    public int describeContents() {
        // 0 says the parcelled form holds no file descriptors.
        return 0;
    }

    /**
     * Android looks up this public static field by the name CREATOR to rebuild an Address from a
     * Parcel, for example from an Intent extra.
     */
    public static final Creator<Address> CREATOR = new Creator<Address>() {
        @Override
        public Address createFromParcel(Parcel in) {
            return new Address(in);
        }

        @Override
        public Address[] newArray(int size) {
            // Used when a Parcel holds an array of Address; every slot starts as null.
            return new Address[size];
        }
    };

    public Integer getId() {
        return id;
    }

    public String getLatitude() {
        return latitude;
    }

    /**
     * No parsing or range check happens here, so any text is kept as given and turning it into a
     * number is left to the reader.
     */
    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getType() {
        return type;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getApartmentName() {
        return apartmentName;
    }

    public void setApartmentName(String apartmentName) {
        this.apartmentName = apartmentName;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public Integer getIsDefault() {
        return isDefault;
    }
}
