/*
 * Holds one comment as Gson reads it; every field is read-only, as there are no setters, and
 * Serializable lets a list of comments be carried by Java serialization.
 */
package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One comment in ItemComment.Data.comments. Serializable so the list can go through a Parcel.
 */
public class Comment implements Serializable {

    /**
     * Keep unchanged while the fields stay compatible, or stored serialized forms fail to load.
     */
    private static final long serialVersionUID = 1854721930566374263L;

    @Expose @SerializedName("item_name") private String itemName;
    @Expose @SerializedName("title") private String title;
    /**
     * A primitive, so a comment without rate reads as 0.
     */
    @Expose @SerializedName("rate") private int rate;
    @Expose @SerializedName("user_name") private String userName;
    @Expose @SerializedName("date") private String date;
    @Expose @SerializedName("text") private String text;

    public String getItemName() {
        return itemName;
    }

    public String getTitle() {
        return title;
    }

    public int getRate() {
        return rate;
    }

    public String getUserName() {
        return userName;
    }

    public String getDate() {
        return date;
    }

    public String getText() {
        return text;
    }
}
