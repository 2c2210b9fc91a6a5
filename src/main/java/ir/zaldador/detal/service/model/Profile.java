/*
 * Models the user profile reply as a message plus a plain string payload, filled by Gson from the
 * "msg" and "data" keys, and can be Java-serialized or written to a Parcel as two string values in
 * a fixed order.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * This class model all users profile response
 *
 */
public class Profile implements Serializable, Parcelable {
	/**
	 * msg has no getter here; only data is readable, through getData.
	 */
	@Expose @SerializedName("msg") private String msg;
	@Expose @SerializedName("data") private String data;

	/**
	 * Reads msg and then data, the order writeToParcel writes them; either may come back null,
	 * because writeValue records nulls.
	 */
	protected Profile(Parcel in) {
		msg = (String) in.readValue(String.class.getClassLoader());
		data = (String) in.readValue(String.class.getClassLoader());
	}

	public String getData() {
		return data;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeValue(msg);
		dest.writeValue(data);
	}

	public Profile() {
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@SuppressWarnings("unused")
	public static final Parcelable.Creator<Profile> CREATOR = new Parcelable.Creator<Profile>() {
		@Override
		public Profile createFromParcel(Parcel in) {
			return new Profile(in);
		}

		@Override
		public Profile[] newArray(int size) {
			return new Profile[size];
		}
	};

	private static final long serialVersionUID = 6070649721651045593L;
}
