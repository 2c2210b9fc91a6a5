package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the live tracking of an order: the courier, where it is and the order's steps.
 */
public class TrackDelivery {

    @Expose @SerializedName("data") private Data data;

    public Data getData() {
        return data;
    }

    /**
     * delivery_status "P" marks an order followed without the map (its statuses feed the product
     * list); any other value, the courier's order. order_status "DONE" or
     * "REJECTED" ends the tracking.
     */
    public static class Data {

        @Expose @SerializedName("title") private String title;
        @Expose @SerializedName("phone") private String phone;
        @Expose @SerializedName("courier_name") private String courierName;
        @Expose @SerializedName("rate") private String rate;
        @Expose @SerializedName("delivery_status") private String deliveryStatus;
        @Expose @SerializedName("order_status") private String orderStatus;
        @Expose @SerializedName("elapsed_seconds") private int elapsedSeconds;
        @Expose @SerializedName("step") private int step;
        /** The courier's position; either value may be null before the courier is known. */
        @Expose @SerializedName("location") private OrderDetail.Location location;
        @Expose @SerializedName("statuses") private List<Status> statuses;

        public String getTitle() {
            return title;
        }

        public String getPhone() {
            return phone;
        }

        public String getCourierName() {
            return courierName;
        }

        public String getRate() {
            return rate;
        }

        public String getDeliveryStatus() {
            return deliveryStatus;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public int getElapsedSeconds() {
            return elapsedSeconds;
        }

        public int getStep() {
            return step;
        }

        public OrderDetail.Location getLocation() {
            return location;
        }

        public List<Status> getStatuses() {
            return statuses;
        }
    }
}
