package ir.zaldador.detal.listener;

import android.view.View;

/**
 * IndexClickListener
 * View click listener that passes a fixed index to its callback
 */

public final class IndexClickListener implements View.OnClickListener {

    /**
     * The index is fixed at construction, so every click reports the same position.
     */
    final IndexClickCallback callback;
    final int index;

    public IndexClickListener(IndexClickCallback callback, int index) {
        this.callback = callback;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        // Passes that stored index, not the clicked view's current position.
        callback.onItemClick(index, view);
    }

    public interface IndexClickCallback {
        void onItemClick(int position, View view);
    }
}
