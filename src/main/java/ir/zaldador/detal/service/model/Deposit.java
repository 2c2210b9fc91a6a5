/*
 * Models a reply whose payload holds a url string and a long tid, read from JSON by Gson and
 * passed on as a Parcelable or by Java serialization. The outer object parcels msg and then the
 * nested Data with writeValue. writeValue records Data's class name so the nested CREATOR can
 * rebuild it on read.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Deposit implements Serializable, Parcelable {

    private final static long serialVersionUID = -4696178827265788818L;


    @SerializedName("msg")
    @Expose
    private String msg;

    /**
     * Returns the nested Deposit.Data, which shadows the top-level Data model inside this class.
     * It is null when the JSON had no data key.
     */
    public Data getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private Data data;

    public Deposit() {
    }

    /**
     * Reads msg and then data, the order writeToParcel uses.
     */
    protected Deposit(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
        data = (Data) in.readValue(Data.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msg);
        dest.writeValue(data);
    }

    public static final Creator<Deposit> CREATOR = new Creator<Deposit>() {
        @Override
        public Deposit createFromParcel(Parcel in) {
            return new Deposit(in);
        }

        @Override
        public Deposit[] newArray(int size) {
            return new Deposit[size];
        }
    };

    /**
     * Payload of the reply, with a url string and a long tid. tid is 0 when its key is missing
     * from the JSON.
     */
    public static class Data implements Serializable, Parcelable {

        private final static long serialVersionUID = 8359984295536328349L;

        @SerializedName("url")
        @Expose
        private String url;
        @SerializedName("tid")
        @Expose
        private long tid;

        public Data() {
        }

        /**
         * Reads url and then tid, matching writeToParcel.
         */
        protected Data(Parcel in) {
            url = (String) in.readValue(String.class.getClassLoader());
            // tid was written as a boxed Long, so readValue returns a Long that the cast unboxes.
            tid = (long) in.readValue(long.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public long getTid() {
            return tid;
        }

        public String getUrl() {
            return url;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(url);
            dest.writeValue(tid);
        }

        public static final Creator<Data> CREATOR = new Creator<Data>() {
            @Override
            public Data createFromParcel(Parcel in) {
                return new Data(in);
            }

            @Override
            public Data[] newArray(int size) {
                return new Data[size];
            }
        };
    }
}
