/*
 * Holds one named record from a JSON reply: id, slug, name, an image flag, a sort value and an
 * image path. Gson reads it through the annotated keys, and it travels between Android components
 * as a Parcelable or through Java serialization.
 */
package ir.zaldador.detal.service.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Data implements Serializable, Parcelable {

    private final static long serialVersionUID = -2288063993089998807L;

    /**
     * The numeric fields are boxed Long, so a key missing from the JSON leaves null rather than 0.
     * writeValue and readValue carry that null through a Parcel unchanged.
     */
    @SerializedName("id")
    @Expose
    private Long id;
    @SerializedName("slug")
    @Expose
    private String slug;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("has_img")
    @Expose
    private Long hasImg;
    @SerializedName("orderby")
    @Expose
    private Long orderby;
    @SerializedName("img")
    @Expose
    private String img;

    public Data() {
    }

    /**
     * Must read the six values in the exact order writeToParcel writes them: id, slug, name,
     * hasImg, orderby, img.
     */
    protected Data(Parcel in) {
        id = (Long) in.readValue(Long.class.getClassLoader());
        slug = (String) in.readValue(String.class.getClassLoader());
        name = (String) in.readValue(String.class.getClassLoader());
        hasImg = (Long) in.readValue(Long.class.getClassLoader());
        orderby = (Long) in.readValue(Long.class.getClassLoader());
        img = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public Long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    /**
     * This order is the Parcel format. A new field needs its write here and its read in the
     * constructor at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(slug);
        dest.writeValue(name);
        dest.writeValue(hasImg);
        dest.writeValue(orderby);
        dest.writeValue(img);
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
