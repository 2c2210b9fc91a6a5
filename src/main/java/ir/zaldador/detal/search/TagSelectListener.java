/*
 * Callback for chip taps, receiving the new tag or an empty string when the selection is cleared.
 */
package ir.zaldador.detal.search;

public interface TagSelectListener {
    void onTagSelected(String tag);
}
