/*
 * Holds a plain server reply made of a message text and a Boolean success flag. Gson fills it from
 * JSON, and it can travel between Android components as a Parcelable or through Java
 * serialization.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class DetalMessage implements Serializable, Parcelable {

    private final static long serialVersionUID = 4770317805849169936L;

    public String getMsg() {
        return msg;
    }

    @SerializedName("msg")
    @Expose
    private String msg;


    /**
     * Boxed Boolean, so it stays null when the JSON has no success key. writeValue and readValue
     * keep that null across a Parcel.
     */
    @SerializedName("success")
    @Expose
    private Boolean success;


    public DetalMessage() {
    }

    /**
     * Reads msg and then success, matching writeToParcel.
     */
    protected DetalMessage(Parcel in) {
        msg = (String) in.readValue(String.class.getClassLoader());
        success = (Boolean) in.readValue(Boolean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Boolean getSuccess() {
        return success;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(msg);
        dest.writeValue(success);
    }

    public static final Creator<DetalMessage> CREATOR = new Creator<DetalMessage>() {
        @Override
        public DetalMessage createFromParcel(Parcel in) {
            return new DetalMessage(in);
        }

        @Override
        public DetalMessage[] newArray(int size) {
            return new DetalMessage[size];
        }
    };

    /**
     * Lets a caller set or overwrite the flag after parsing, including setting it to null.
     */
    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
