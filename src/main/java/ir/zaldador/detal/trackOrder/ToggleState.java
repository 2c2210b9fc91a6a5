/*
 * Holds one boolean outcome, set in the constructor and read through getSuccess.
 */
package ir.zaldador.detal.trackOrder;

public class ToggleState {

    boolean success;

    public ToggleState(boolean success) {
        this.success = false;
        this.success = success;
    }

    public boolean getSuccess() {
        return success;
    }
}
