/*
 * Pairs an Address with an int operation code, using the class's constants 0 for set-default, 1
 * for delete and 2 for edit; the constructor accepts any int.
 */
package ir.zaldador.detal.service.model;

public class AddressAction {

    public static final int SET_DEFAULT = 0;
    public static final int DELETE = 1;
    public static final int EDIT = 2;

    Address address;
    int operation;

    public AddressAction(Address address, int operation) {
        this.address = address;
        this.operation = operation;
    }

    public Address getAddress() {
        return address;
    }

    public int getOperation() {
        return operation;
    }
}
