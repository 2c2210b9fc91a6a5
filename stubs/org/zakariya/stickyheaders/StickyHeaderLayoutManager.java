// Stand-in for StickyHeaderLayoutManager of the StickyHeaders library (org.zakariya.stickyheaders),
// which no registry serves. Rows are laid out as a vertical LinearLayoutManager does, so headers
// scroll with their sections instead of being pinned; after each layout and scroll the position of
// every laid-out header is worked out and changes are reported to the callback.
package org.zakariya.stickyheaders;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class StickyHeaderLayoutManager extends LinearLayoutManager {

    public enum HeaderPosition {
        NONE,
        NATURAL,
        STICKY,
        TRAILING
    }

    public interface HeaderPositionChangedCallback {
        void onHeaderPositionChanged(int sectionIndex, View header, HeaderPosition oldPosition, HeaderPosition newPosition);
    }

    private HeaderPositionChangedCallback headerPositionChangedCallback;
    // Last position reported for each header view; a view not seen before counts as NONE.
    private final Map<View, HeaderPosition> headerPositions = new WeakHashMap<>();

    public StickyHeaderLayoutManager() {
        super(null, RecyclerView.VERTICAL, false);
    }

    public void setHeaderPositionChangedCallback(HeaderPositionChangedCallback headerPositionChangedCallback) {
        this.headerPositionChangedCallback = headerPositionChangedCallback;
    }

    @Override
    public void onLayoutCompleted(RecyclerView.State state) {
        super.onLayoutCompleted(state);
        updateHeaderPositions();
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        updateHeaderPositions();
        return scrolled;
    }

    /**
     * NATURAL while the header is wholly below the top edge. Once its top has passed the edge it
     * is STICKY, or TRAILING when what is left of its section below the edge is shorter than the
     * header.
     */
    private void updateHeaderPositions() {
        int top = getPaddingTop();
        for (int i = 0; i < getChildCount(); i++) {
            View header = getChildAt(i);
            if (getItemViewType(header) != SectioningAdapter.TYPE_HEADER) continue;
            RecyclerView recyclerView = (RecyclerView) header.getParent();
            int adapterPosition = recyclerView.getChildAdapterPosition(header);
            if (adapterPosition == RecyclerView.NO_POSITION) continue;
            SectioningAdapter adapter = (SectioningAdapter) recyclerView.getAdapter();
            int sectionIndex = adapter.getSectionForAdapterPosition(adapterPosition);

            HeaderPosition position = HeaderPosition.NATURAL;
            if (getDecoratedTop(header) < top) {
                int sectionBottom = getDecoratedBottom(header);
                for (int k = 0; k < getChildCount(); k++) {
                    View child = getChildAt(k);
                    int childPosition = recyclerView.getChildAdapterPosition(child);
                    if (childPosition != RecyclerView.NO_POSITION
                            && adapter.getSectionForAdapterPosition(childPosition) == sectionIndex) {
                        sectionBottom = Math.max(sectionBottom, getDecoratedBottom(child));
                    }
                }
                position = sectionBottom - top < header.getHeight() ? HeaderPosition.TRAILING : HeaderPosition.STICKY;
            }

            HeaderPosition oldPosition = headerPositions.get(header);
            if (oldPosition == null) oldPosition = HeaderPosition.NONE;
            if (oldPosition != position) {
                headerPositions.put(header, position);
                if (headerPositionChangedCallback != null) {
                    headerPositionChangedCallback.onHeaderPositionChanged(sectionIndex, header, oldPosition, position);
                }
            }
        }
    }
}
