package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the category list. Each entry is the top-level model Data.
 */
public class Categories {

    @Expose @SerializedName("data") private List<Data> data;

    public List<Data> getData() {
        return data;
    }
}
