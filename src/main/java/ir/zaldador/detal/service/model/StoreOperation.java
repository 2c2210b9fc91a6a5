/*
 * Carries a DetalStore.Store with an int operation code and a target string; all three are fixed
 * in the constructor and read through getters.
 */
package ir.zaldador.detal.service.model;

public class StoreOperation {

    DetalStore.Store store;
    int operation;
    String target;
    public StoreOperation(DetalStore.Store store , int operation , String target){

        this.store = store;
        this.operation = operation;
        this.target = target;
    }

    public int getOperation() {
        return operation;
    }

    public DetalStore.Store getStore() {
        return store;
    }

    public String getTarget() {
        return target;
    }
}
