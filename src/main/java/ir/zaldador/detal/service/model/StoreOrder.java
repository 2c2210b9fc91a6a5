/*
 * Pairs a store id with a Basket.Order; only the id has a getter here.
 */
package ir.zaldador.detal.service.model;

public class StoreOrder {

    long storeId;
    Basket.Order order;

    public StoreOrder(long storeId, Basket.Order order ) {

        this.storeId = storeId;
        this.order = order;
    }

    public long getStoreId() {
        return storeId;
    }
}
