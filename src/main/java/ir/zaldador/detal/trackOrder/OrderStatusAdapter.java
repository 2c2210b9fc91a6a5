/*
 * Shows a list of order status entries in a RecyclerView, one data-bound row per Status. The
 * adapter owns a single list that is only ever cleared and refilled. addStatuses appends to it
 * without any notify call, so the caller must refresh the view itself. replaceStatuses diffs the
 * current list against the new one through OrderStatusDiffCallback, swaps the contents in place
 * and dispatches only the resulting changes.
 */
package ir.zaldador.detal.trackOrder;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.StatusBinding;
import ir.zaldador.detal.service.model.Status;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OrderStatusAdapter extends RecyclerView.Adapter<OrderStatusAdapter.OrderStatusViewHolder> {

    /**
     * Never reassigned, so the null check in getItemCount does not trigger while this is the only
     * assignment, and the diff callback in replaceStatuses receives this same list object.
     */
    List<Status> statuses = new ArrayList<>();

    @Inject
    public OrderStatusAdapter() {

    }

    @Override
    public void onBindViewHolder(OrderStatusViewHolder holder, int position) {
        // The position is passed along, but bind uses only the Status.
        holder.bind(position, statuses.get(position));
    }

    @Override
    public int getItemCount() {
        return statuses == null ? 0 : statuses.size();
    }

    /**
     * Called by the tracking screen; the rows are bound the same either way.
     */
    public void setTrackingMode(boolean trackingMode) {
    }

    public void addStatuses(List<Status> statuses) {
        this.statuses.addAll(statuses);
    }

    @Override
    public OrderStatusViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StatusBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_status, parent, false);
        // Makes each row span the list's full width and wrap its content height, whatever sizes
        // the inflated layout's root declares.
        binding.getRoot().setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT));
        return new OrderStatusViewHolder(binding);
    }

    public class OrderStatusViewHolder extends RecyclerView.ViewHolder {
        StatusBinding binding;

        public OrderStatusViewHolder(StatusBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position, Status status) {
            binding.setStatus(status);
        }
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void replaceStatuses(List<Status> newStatuses) {
        // The diff has to be computed before clear(), because the callback holds this very list;
        // clearing first would give an old size of 0 and report every row as an insertion.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new OrderStatusDiffCallback(statuses, newStatuses));
        statuses.clear();
        statuses.addAll(newStatuses);
        diffResult.dispatchUpdatesTo(this);
    }
}
