package ir.zaldador.detal.util;

/**
 * Page-state callback of the tab fragments (orders, track order, user info): HomeActivity calls it
 * when their page is selected.
 */
public interface PageStateListener {

    void onStateChanged(int destinationId, int flavor);
}
