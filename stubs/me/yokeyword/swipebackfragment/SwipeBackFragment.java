// Stand-in for SwipeBackFragment (me.yokeyword.swipebackfragment), which no registry serves. It is
// a plain androidx Fragment; the swipe-to-go-back gesture is not stood in for.
package me.yokeyword.swipebackfragment;

import android.view.View;

import androidx.fragment.app.Fragment;

public class SwipeBackFragment extends Fragment {

    /**
     * The library wraps view in its swipe layout and returns that; here view comes back as it is.
     */
    protected View attachToSwipeBack(View view) {
        return view;
    }
}
