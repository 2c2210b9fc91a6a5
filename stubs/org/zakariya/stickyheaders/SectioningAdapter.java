// Stand-in for SectioningAdapter of the StickyHeaders library (org.zakariya.stickyheaders), which
// no registry serves. A small working replacement: sections, headers, ghost headers and items are
// mapped onto adapter positions and view types. Footers and user view types are left out (user
// types are always 0), as nothing here uses them.
package org.zakariya.stickyheaders;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

public class SectioningAdapter extends RecyclerView.Adapter<SectioningAdapter.ViewHolder> {

    public static final int TYPE_HEADER = 0;
    public static final int TYPE_GHOST_HEADER = 1;
    public static final int TYPE_ITEM = 2;

    /**
     * A section starts at adapterPosition: header and ghost header first when it has a header,
     * then its items.
     */
    private static class Section {
        int adapterPosition;
        int numberOfItems;
        int length;
        boolean hasHeader;
    }

    private ArrayList<Section> sections;
    private int[] sectionIndicesByAdapterPosition;
    private int totalNumberOfItems;

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class ItemViewHolder extends ViewHolder {
        public ItemViewHolder(View itemView) {
            super(itemView);
        }
    }

    public static class HeaderViewHolder extends ViewHolder {
        public HeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the place of a section's header in the list.
     */
    public static class GhostHeaderViewHolder extends ViewHolder {
        public GhostHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public int getNumberOfSections() {
        return 0;
    }

    public int getNumberOfItemsInSection(int sectionIndex) {
        return 0;
    }

    public boolean doesSectionHaveHeader(int sectionIndex) {
        return false;
    }

    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemUserType) {
        return null;
    }

    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerUserType) {
        return null;
    }

    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        return new GhostHeaderViewHolder(new View(parent.getContext()));
    }

    public void onBindItemViewHolder(ItemViewHolder viewHolder, int sectionIndex, int itemIndex, int itemUserType) {
    }

    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int sectionIndex, int headerUserType) {
    }

    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int sectionIndex) {
    }

    private void buildSectionIndex() {
        sections = new ArrayList<>();
        int position = 0;
        for (int s = 0, n = getNumberOfSections(); s < n; s++) {
            Section section = new Section();
            section.adapterPosition = position;
            section.hasHeader = doesSectionHaveHeader(s);
            section.numberOfItems = getNumberOfItemsInSection(s);
            // Every item of a section counts here; the real adapter leaves out the items of a
            // collapsed section.
            section.length = section.numberOfItems + (section.hasHeader ? 2 : 0);
            position += section.length;
            sections.add(section);
        }
        totalNumberOfItems = position;
        sectionIndicesByAdapterPosition = new int[position];
        for (int s = 0; s < sections.size(); s++) {
            Section section = sections.get(s);
            for (int i = 0; i < section.length; i++) {
                sectionIndicesByAdapterPosition[section.adapterPosition + i] = s;
            }
        }
    }

    public int getSectionForAdapterPosition(int adapterPosition) {
        if (sections == null) buildSectionIndex();
        if (adapterPosition < 0 || adapterPosition >= totalNumberOfItems) {
            throw new IndexOutOfBoundsException("adapterPosition " + adapterPosition + " is not in range of items represented by adapter");
        }
        return sectionIndicesByAdapterPosition[adapterPosition];
    }

    /**
     * The item's index within its section; header and ghost header are not counted.
     */
    public int getPositionOfItemInSection(int sectionIndex, int adapterPosition) {
        if (sections == null) buildSectionIndex();
        if (sectionIndex < 0 || sectionIndex >= sections.size()) {
            throw new IndexOutOfBoundsException("sectionIndex " + sectionIndex + " out of range");
        }
        Section section = sections.get(sectionIndex);
        int localPosition = adapterPosition - section.adapterPosition;
        if (localPosition < 0 || localPosition >= section.length) {
            throw new IndexOutOfBoundsException("adapterPosition " + adapterPosition + " is not in section " + sectionIndex);
        }
        return section.hasHeader ? localPosition - 2 : localPosition;
    }

    /**
     * Call after the data changed: re-reads the sections. A plain notifyDataSetChanged keeps the
     * old section index.
     */
    public void notifyAllSectionsDataSetChanged() {
        buildSectionIndex();
        notifyDataSetChanged();
    }

    /**
     * Call after the item was removed from the data.
     */
    public void notifySectionItemRemoved(int sectionIndex, int itemIndex) {
        if (sections == null) {
            notifyAllSectionsDataSetChanged();
            return;
        }
        Section section = sections.get(sectionIndex);
        if (itemIndex < 0 || itemIndex >= section.numberOfItems) {
            throw new IndexOutOfBoundsException("itemIndex " + itemIndex + " out of range of section " + sectionIndex);
        }
        buildSectionIndex();
        notifyItemRemoved(section.adapterPosition + (section.hasHeader ? 2 : 0) + itemIndex);
    }

    /**
     * Call after the section was removed from the data.
     */
    public void notifySectionRemoved(int sectionIndex) {
        if (sections == null) {
            notifyAllSectionsDataSetChanged();
            return;
        }
        Section section = sections.get(sectionIndex);
        buildSectionIndex();
        notifyItemRangeRemoved(section.adapterPosition, section.length);
    }

    @Override
    public int getItemCount() {
        if (sections == null) buildSectionIndex();
        return totalNumberOfItems;
    }

    @Override
    public int getItemViewType(int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        Section section = sections.get(sectionIndex);
        int localPosition = position - section.adapterPosition;
        if (section.hasHeader && localPosition < 2) {
            return localPosition == 0 ? TYPE_HEADER : TYPE_GHOST_HEADER;
        }
        return TYPE_ITEM;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_HEADER:
                return onCreateHeaderViewHolder(parent, 0);
            case TYPE_GHOST_HEADER:
                return onCreateGhostHeaderViewHolder(parent);
            default:
                return onCreateItemViewHolder(parent, 0);
        }
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        int sectionIndex = getSectionForAdapterPosition(position);
        switch (holder.getItemViewType()) {
            case TYPE_HEADER:
                onBindHeaderViewHolder((HeaderViewHolder) holder, sectionIndex, 0);
                break;
            case TYPE_GHOST_HEADER:
                onBindGhostHeaderViewHolder((GhostHeaderViewHolder) holder, sectionIndex);
                break;
            default:
                onBindItemViewHolder((ItemViewHolder) holder, sectionIndex, getPositionOfItemInSection(sectionIndex, position), 0);
        }
    }
}
