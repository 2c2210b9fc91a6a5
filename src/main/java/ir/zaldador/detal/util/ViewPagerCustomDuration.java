/*
 * A ViewPager whose page-change animation length can be scaled: each constructor swaps the pager's
 * private scroller for a DurationScroller through reflection, and setScrollDurationFactor passes
 * the factor on.
 */
package ir.zaldador.detal.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class ViewPagerCustomDuration extends ViewPager {

    private DurationScroller mScroller = null;

    public ViewPagerCustomDuration(Context context) {
        super(context);
        initScroller();
    }

    /**
     * Replaces the pager's private scroller with one whose duration can be scaled
     */
    private void initScroller() {
        // Any reflection failure falls to the empty catch, leaving mScroller null and the stock
        // scroller in place.
        try {
            Field scroller = ViewPager.class.getDeclaredField(
                    "mScroller");
            scroller.setAccessible(true);
            // The static interpolator is read with a null receiver so the new scroller eases the
            // same way as the stock one.
            Field interpolator = ViewPager.class.getDeclaredField(
                    "sInterpolator");
            interpolator.setAccessible(true);
            mScroller = new DurationScroller(getContext(), (Interpolator) interpolator.get(null));
            scroller.set(this, mScroller);
        } catch (Exception e) {

        }
    }

    /**
     * Set the factor by which the duration will change
     */
    public void setScrollDurationFactor(double scrollFactor) {
        if (mScroller != null)
            mScroller.setScrollFactor(scrollFactor);
        else {
            // Retries the swap once; if it fails again the factor is dropped and scrolling keeps
            // its default duration.
            initScroller();
            if (mScroller != null)
                mScroller.setScrollFactor(scrollFactor);
        }
    }

    public ViewPagerCustomDuration(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScroller();
    }
}
