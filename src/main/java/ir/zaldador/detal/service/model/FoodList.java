/*
 * Holds the items of one store category as Gson parses them, with data.items as the list. Every
 * Item field is a primitive or a String, so keys missing from the JSON come out as 0, false or
 * null. Only id, name, storeName and the two before flags have setters, so all other values stay
 * as parsed.
 */
package ir.zaldador.detal.service.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of the items of one store category.
 */
public class FoodList {

    /**
     * Gson leaves this null when the response has no data key.
     */
    @Expose @SerializedName("data") private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        @Expose @SerializedName("items") private List<Item> items;

        /**
         * Null, not an empty list, when the response has no items key.
         */
        public List<Item> getItems() {
            return items;
        }
    }

    /**
     * Same keys as Search.Food. daily_ranout 1 means sold out for the day, comment_block 1 hides
     * the rating.
     */
    public static class Item {

        @Expose @SerializedName("id") private long id;
        @Expose @SerializedName("store_id") private long storeId;
        @Expose @SerializedName("name") private String name;
        @Expose @SerializedName("description") private String description;
        @Expose @SerializedName("price") private long price;
        /**
         * Kept beside price; nothing here subtracts it from price or checks one against the other.
         */
        @Expose @SerializedName("price_off") private long priceOff;
        /**
         * A long rather than a boolean, read as the number the server sends; a missing key gives
         * 0.
         */
        @Expose @SerializedName("has_img") private long hasImg;
        @Expose @SerializedName("daily_ranout") private long dailyRanout;
        @Expose @SerializedName("comment_block") private long commentBlock;
        @Expose @SerializedName("img") private String img;
        @Expose @SerializedName("store_name") private String storeName;
        /**
         * A float, so fractional rates parse; a missing rate reads as 0, as does a missing vote.
         */
        @Expose @SerializedName("rate") private float rate;
        @Expose @SerializedName("vote") private long vote;
        /**
         * Booleans read from the JSON, false when the keys are missing.
         */
        @Expose @SerializedName("purchased_before") private boolean purchasedBefore;
        @Expose @SerializedName("commented_before") private boolean commentedBefore;

        public Item() {
        }

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public long getStoreId() {
            return storeId;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getDescription() {
            return description;
        }

        public long getPrice() {
            return price;
        }

        public long getPriceOff() {
            return priceOff;
        }

        public long getHasImg() {
            return hasImg;
        }

        public long getDailyRanout() {
            return dailyRanout;
        }

        public long getCommentBlock() {
            return commentBlock;
        }

        public String getImg() {
            return img;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public float getRate() {
            return rate;
        }

        public long getVote() {
            return vote;
        }

        public boolean isPurchasedBefore() {
            return purchasedBefore;
        }

        /**
         * Changes only the object in memory; nothing here sends the new value anywhere.
         */
        public void setPurchasedBefore(boolean purchasedBefore) {
            this.purchasedBefore = purchasedBefore;
        }

        public boolean isCommentedBefore() {
            return commentedBefore;
        }

        public void setCommentedBefore(boolean commentedBefore) {
            this.commentedBefore = commentedBefore;
        }
    }
}
