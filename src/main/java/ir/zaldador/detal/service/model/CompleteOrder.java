package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Response of placing an order. A non-null data.data is the transaction id of an online payment,
 * to be paid at data.url.
 */
public class CompleteOrder {

    @Expose @SerializedName("msg") private String msg;
    @Expose @SerializedName("data") private Data data;

    public String getMsg() {
        return msg;
    }

    public Data getData() {
        return data;
    }

    public static class Data {

        @Expose @SerializedName("url") private String url;
        @Expose @SerializedName("data") private String data;

        public String getUrl() {
            return url;
        }

        public String getData() {
            return data;
        }
    }
}
