package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the sub-categories of one category.
 */
public class SubCategories {

    @Expose @SerializedName("data") private List<SubCategory> data;

    public List<SubCategory> getData() {
        return data;
    }

    /**
     * id is boxed because callers compare it with equals against a long.
     */
    public static class SubCategory {

        @Expose @SerializedName("id") private Long id;
        @Expose @SerializedName("name") private String name;

        public Long getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
