/*
 * Measures a HeightableRecyclerView offered an exact 480 px width and an at-most 800 px height.
 * Its measured height must equal dpToPx(96), whatever the 800 px limit allows.
 */
package ir.zaldador.detal.util;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.zaldador.detal.Host;

/** The order detail's step list keeps its own height, whatever its parent offers. */
@RunWith(RobolectricTestRunner.class)
public class HeightableRecyclerViewTest {

    @Test
    public void measuresNinetySixDpHigh() {
        HeightableRecyclerView list = new HeightableRecyclerView(Host.context());
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST));
        assertEquals(HeightableRecyclerView.dpToPx(96), list.getMeasuredHeight());
    }
}
