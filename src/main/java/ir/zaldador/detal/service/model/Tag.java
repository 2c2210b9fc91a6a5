/*
 * Gson model whose single data field takes the reply's data array as strings; it stays null when
 * the key is missing.
 */
package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * A list of search tags.
 */
public class Tag {

    @Expose @SerializedName("data") private List<String> data;

    public List<String> getData() {
        return data;
    }
}
