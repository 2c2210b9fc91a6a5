/*
 * Tells DiffUtil how two lists of Status differ, so the status adapter can update only the rows
 * that changed. Two entries are the same item when both their status text and their background
 * colour match, ignoring case. Their contents are unchanged when their ids are equal. A null list
 * counts as empty when sizes are read.
 */
package ir.zaldador.detal.trackOrder;

import androidx.recyclerview.widget.DiffUtil;

import ir.zaldador.detal.service.model.Status;

import java.util.List;

public class OrderStatusDiffCallback extends DiffUtil.Callback {

    private List<Status> oldList;

    private List<Status> newList;

    public OrderStatusDiffCallback(List<Status> oldList, List<Status> newList) {
        this.oldList = oldList;
        this.newList = newList;
    }

    @Override
    public int getNewListSize() {
        return newList == null ? 0 : newList.size();
    }

    @Override
    public int getOldListSize() {
        return oldList == null ? 0 : oldList.size();
    }

    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }

    @Override
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        Status oldObject = oldList.get(oldItemPosition);
        Status newObject = newList.get(newItemPosition);
        // Both fields are compared case-insensitively, so "Sent" with "#FFF" matches "sent" with
        // "#fff". The old entry's status and bgcolor must be non-null.
        return oldObject.getStatus().equalsIgnoreCase(newObject.getStatus()) && oldObject.getBgcolor().equalsIgnoreCase(newObject.getBgcolor());
    }

    @Override
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // DiffUtil calls this only for pairs already judged the same item; equal ids mean the row
        // is not rebound.
        return oldList.get(oldItemPosition).getId() == newList.get(newItemPosition).getId();
    }
}
