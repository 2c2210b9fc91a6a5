/*
 * Holds a server reply with a text msg and a long data value. Gson fills it from JSON through the
 * annotated keys, and it can be passed between Android components as a Parcelable or through Java
 * serialization.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Copon implements Serializable, Parcelable {

    private final static long serialVersionUID = -2005614831445891729L;

    @SerializedName("msg")
    @Expose
    private String msg;

    public long getData() {
        return data;
    }

    @SerializedName("data")
    @Expose
    private long data;

    public Copon() {
    }

    /**
     * Reads msg and then data, the same order writeToParcel writes them. data was written as a
     * boxed Long, so the cast unboxes it. Swapping either side would mix up the two values.
     */
    protected Copon(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
        data = (long) in.readValue(long.class.getClassLoader());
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

    /**
     * Android looks up this static field by name to rebuild Copon objects and arrays from a
     * Parcel.
     */
    public static final Creator<Copon> CREATOR = new Creator<Copon>() {
        @Override
        public Copon createFromParcel(Parcel in) {
            return new Copon(in);
        }

        @Override
        public Copon[] newArray(int size) {
            return new Copon[size];
        }
    };
}
