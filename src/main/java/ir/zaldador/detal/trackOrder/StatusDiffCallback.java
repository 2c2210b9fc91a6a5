/*
 * DiffUtil callback that compares two Status lists for StatusAdapter.setStatuses. Rows match by
 * id. A matched row counts as unchanged when its status text and background color are equal
 * ignoring case, so a change in text color alone is not treated as a change. Null lists count as
 * empty.
 */
package ir.zaldador.detal.trackOrder;

import androidx.recyclerview.widget.DiffUtil;

import ir.zaldador.detal.service.model.Status;

import java.util.List;

public class StatusDiffCallback extends DiffUtil.Callback {

    private List<Status> oldList;
    private List<Status> newList;

    public StatusDiffCallback(List<Status> oldList, List<Status> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    // size of the new list
    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    // size of the old list
    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        // Returns the base null payload, so changed rows get a full rebind.
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    // same status text and background color
    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

        Status oldItem = oldList.get(oldItemPosition);
        Status newItem = newList.get(newItemPosition);

        return oldItem.getStatus().equalsIgnoreCase(newItem.getStatus())
                && oldItem.getBgcolor().equalsIgnoreCase(newItem.getBgcolor());

    }

    // same id
    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

        Status oldItem = oldList.get(oldItemPosition);
        Status newItem = newList.get(newItemPosition);

        return oldItem.getId() == newItem.getId();

    }

}
