package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Response of one page of account transactions. The adapters make an empty one and add pages to
 * its list, so data starts as an empty list.
 */
public class Transaction {

    @Expose @SerializedName("data") private List<Datum> data = new ArrayList<>();

    public Transaction() {
    }

    public List<Datum> getData() {
        return data;
    }

    /**
     * sign is "+" for a charge and "-" for a payment.
     */
    public static class Datum {

        @Expose @SerializedName("amount") private long amount;
        @Expose @SerializedName("date") private String date;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("type") private String type;
        @Expose @SerializedName("sign") private String sign;

        public long getAmount() {
            return amount;
        }

        public String getDate() {
            return date;
        }

        public String getDescription() {
            return description;
        }

        public String getType() {
            return type;
        }

        public String getSign() {
            return sign;
        }
    }
}
