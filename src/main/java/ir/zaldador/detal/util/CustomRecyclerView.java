/*
 * A RecyclerView that damps vertical flings to 60 percent of their velocity, so a 5000 px/s fling
 * starts at 3000 px/s; horizontal flings pass unchanged.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class CustomRecyclerView extends RecyclerView {

    /**
     * Set only by the one-argument constructor; null when inflated from XML.
     */
    Context context;

    public CustomRecyclerView(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public boolean fling(int velocityX, int velocityY) {
        return super.fling(velocityX, (int) (0.6 * velocityY));
    }

    public CustomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
