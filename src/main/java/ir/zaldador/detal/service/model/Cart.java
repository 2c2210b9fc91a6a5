package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One basket line as sent to the server: the client turns a list of these into JSON with Gson.
 */
public class Cart {

    @Expose @SerializedName("item_id") private Long itemId;
    @Expose @SerializedName("additionals") private List<Long> additionals;
    @Expose @SerializedName("count") private int count;

    public Cart(Long itemId, List<Long> additionals, int count) {
        this.itemId = itemId;
        this.additionals = additionals;
        this.count = count;
    }
}
