/*
 * Models a JSON response with a msg string and a Data object holding a list of Address entries,
 * which Gson maps through the @SerializedName keys. Both classes can also be sent as Android
 * Parcels or through Java serialization. UserAddress writes msg, then data, with writeValue, and
 * Data writes its list with writeList. Each class's Parcel constructor reads its values back in
 * the same order, so a change to one method needs the same change in its partner.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserAddress implements Serializable , Parcelable{

    private static final long serialVersionUID = -2293026699876301252L;
    @SerializedName("msg")
    @Expose
    private String msg;
    @SerializedName("data")
    @Expose
    private Data data;

    public Data getData() {
        return data;
    }

    /**
     * Reads in the order writeToParcel wrote; readValue uses Data's class loader to rebuild the
     * nested Parcelable through its CREATOR.
     */
    protected UserAddress(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
        data = (UserAddress.Data) in.readValue(UserAddress.Data.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msg);
        dest.writeValue(data);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<UserAddress> CREATOR = new Parcelable.Creator<UserAddress>() {
        @Override
        public UserAddress createFromParcel(Parcel in) {
            return new UserAddress(in);
        }

        @Override
        public UserAddress[] newArray(int size) {
            return new UserAddress[size];
        }
    };

    /**
     * Returning 0 declares that no special objects, such as file descriptors, are flattened into
     * the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * No args constructor for use in serialization
     *
     */
    public UserAddress() {
    }

    public static class Data implements Serializable , Parcelable{

        private static final long serialVersionUID = 2996472799340075655L;
        @SerializedName("addresses")
        @Expose
        private List<Address> addresses;


        public List<Address> getAddresses() {
            return addresses;
        }

        public Data() {
        }

        protected Data(Parcel in) {
            // readList fills an existing list, so one is created first; a list written as null
            // comes back empty rather than null.
            addresses = new ArrayList<Address>();
            in.readList(addresses, Address.class.getClassLoader());
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeList(addresses);
        }

        @SuppressWarnings("unused")
        public static final Parcelable.Creator<Data> CREATOR = new Parcelable.Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

    }
}
