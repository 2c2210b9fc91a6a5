/*
 * Collects the basket as the user fills it, together with the checkout choices, and every value
 * gets here through a setter. stores is created once and only handed out by getStores, so code
 * adds and removes sellers, and each seller's Orders, on the returned lists themselves.
 * deliveryType and paymentType stay null, and addressId and useDeposite stay 0, until their
 * setters run.
 */
package ir.zaldador.detal.service.model;

import java.util.ArrayList;
import java.util.List;

/**
 * The in-memory basket of the app: one Store per seller, each holding its Orders, plus the choices
 * made while checking out. It is never parsed from the server.
 */
public class Basket {

    private List<Store> stores = new ArrayList<>();
    private String deliveryType;
    /**
     * 0 until setAddressId runs; nothing here tells an unset id apart from a real id of 0.
     */
    private int addressId;
    private String paymentType;
    /**
     * Plain int with no check, so any value passed to setUseDeposite is stored as it is.
     */
    private int useDeposite;

    public Basket() {
    }

    /**
     * Returns the live list, not a copy, so changes made through it change the basket.
     */
    public List<Store> getStores() {
        return stores;
    }

    public String getDeliveryType() {
        return deliveryType;
    }

    public void setDeliveryType(String deliveryType) {
        this.deliveryType = deliveryType;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getPaymentType() {
        return paymentType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    /**
     * 1 when the deposit pays for the order, else 0.
     */
    public int getUseDeposite() {
        return useDeposite;
    }

    public void setUseDeposite(int useDeposite) {
        this.useDeposite = useDeposite;
    }

    /**
     * One seller in the basket. storeId is boxed because callers compare it with equals.
     */
    public static class Store {

        /**
         * Null until setStoreId runs.
         */
        private Long storeId;
        private long minOrder;
        private String storeName;
        private long maxPrepareTime;
        private String description;
        /**
         * Only stored: nothing here compares minOrder with the orders' prices, so the flag holds
         * whatever the caller last set.
         */
        private boolean higherThanMinimumOrder;
        /**
         * Created with the Store and never replaced, so getOrders returns the same list each time,
         * empty at first.
         */
        private List<Order> orders = new ArrayList<>();

        public Store() {
        }

        public Long getStoreId() {
            return storeId;
        }

        public void setStoreId(Long storeId) {
            this.storeId = storeId;
        }

        public long getMinOrder() {
            return minOrder;
        }

        public void setMinOrder(long minOrder) {
            this.minOrder = minOrder;
        }

        public String getStoreName() {
            return storeName;
        }

        public void setStoreName(String storeName) {
            this.storeName = storeName;
        }

        public long getMaxPrepareTime() {
            return maxPrepareTime;
        }

        public void setMaxPrepareTime(long maxPrepareTime) {
            this.maxPrepareTime = maxPrepareTime;
        }

        /**
         * Same as setMaxPrepareTime, under the spelling of the server key max_prepre_time.
         */
        public void setMaxPrepreTime(long maxPrepreTime) {
            this.maxPrepareTime = maxPrepreTime;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setHigherThanMinimumOrder(boolean higherThanMinimumOrder) {
            this.higherThanMinimumOrder = higherThanMinimumOrder;
        }

        public List<Order> getOrders() {
            return orders;
        }
    }

    /**
     * One item of a store with its count. additionals is never filled, so it stays empty.
     */
    public static class Order {

        /**
         * Null until setItemId runs.
         */
        private Long itemId;
        /**
         * No bounds are checked, so 0 or a negative count is stored as given.
         */
        private int count;
        private String name;
        private String description;
        private long price;
        /**
         * Kept apart from price; nothing here works out a discounted price or a line total.
         */
        private long priceOff;
        private List<Long> additionals = new ArrayList<>();

        public Order() {
        }

        public Long getItemId() {
            return itemId;
        }

        public void setItemId(Long itemId) {
            this.itemId = itemId;
        }

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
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

        public void setDescription(String description) {
            this.description = description;
        }

        public long getPrice() {
            return price;
        }

        public void setPrice(long price) {
            this.price = price;
        }

        public long getPriceOff() {
            return priceOff;
        }

        public void setPriceOff(long priceOff) {
            this.priceOff = priceOff;
        }

        public List<Long> getAdditionals() {
            return additionals;
        }
    }
}
