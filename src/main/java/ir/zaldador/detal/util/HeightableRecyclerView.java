/*
 * A RecyclerView fixed at 96 dp tall whatever its layout parameters say, while width measurement
 * follows the parent's spec.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class HeightableRecyclerView extends RecyclerView {

    public HeightableRecyclerView(Context context) {
        super(context);
    }

    public static int dpToPx(int dp) {
        // Uses the system display density rather than the view's context; at density 2.0, 96 dp
        // gives 192 px, and fractional results are truncated.
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }

    /**
     * The incoming heightSpec is always discarded and an exact height of dpToPx(96) is passed in
     * its place.
     */
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(HeightableRecyclerView.dpToPx(96), MeasureSpec.EXACTLY));
    }

    public HeightableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
