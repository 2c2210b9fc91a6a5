package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of the terms of service; data is the text itself.
 */
public class Tos {

    @Expose @SerializedName("data") private String data;

    public String getData() {
        return data;
    }
}
