package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One step of an order's progress in TrackDelivery.Data.statuses. color and bgcolor are full
 * colour strings such as "#FF9800".
 */
public class Status {

    @Expose @SerializedName("id") private long id;
    @Expose @SerializedName("status") private String status;
    @Expose @SerializedName("bgcolor") private String bgcolor;
    @Expose @SerializedName("color") private String color;
    @Expose @SerializedName("date_created") private String dateCreated;

    public long getId() {
        return id;
    }

    public String getStatus() {
        return status;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public String getColor() {
        return color;
    }

    public String getDateCreated() {
        return dateCreated;
    }
}
