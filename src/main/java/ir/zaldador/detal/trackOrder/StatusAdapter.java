/*
 * RecyclerView adapter that lists order statuses, each row showing a Status whose background and
 * text colors come from server strings. setStatuses replaces the list through a DiffUtil pass, so
 * only rows that differ are notified. Each view holder saves the layout's default look when it is
 * created and restores it on every bind, because a recycled row would otherwise keep the previous
 * status's colors.
 */
package ir.zaldador.detal.trackOrder;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderStatusBinding;
import ir.zaldador.detal.service.model.Status;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    /**
     * Never null after construction, because setStatuses refills this same list object rather than
     * swapping it.
     */
    List<Status> statuses;

    @Inject
    public StatusAdapter() {
        statuses = new ArrayList<>();
    }

    @Override
    public void onBindViewHolder(StatusViewHolder holder, final int position) {
        holder.bind(position,statuses.get(position));
    }

    public void setStatuses(List<Status> statuses) {

        // The diff must run before clear, because StatusDiffCallback holds this very list as its
        // old list. Clearing first would compare an empty list with the new one and report every
        // row as inserted.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new StatusDiffCallback(this.statuses,statuses));

        this.statuses.clear();
        this.statuses.addAll(statuses);

        // Dispatching after the copy lets the notified rows bind against the new contents.
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public StatusViewHolder onCreateViewHolder(ViewGroup parent, int type) {

        OrderStatusBinding binding = DataBindingUtil
                .inflate(LayoutInflater.from(parent.getContext()), R.layout.item_seller_order_status, parent, false);

        return new StatusViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return statuses == null ? 0 : statuses.size();
    }

    /**
     * Returns RecyclerView.Adapter's default of NO_ID, so rows have no stable ids.
     */
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        public StatusViewHolder(OrderStatusBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            defaultBackground = binding.statusLayout.getBackground();
            // A ConstantState lets bind hand out a fresh copy. View.setBackgroundColor changes an
            // existing ColorDrawable background in place, so sharing one drawable would change the
            // saved default.
            defaultBackgroundState = defaultBackground == null ? null : defaultBackground.getConstantState();
            defaultStatusTextColors = binding.statusText.getTextColors();
            defaultOrderNoTextColors = binding.orderNoText.getTextColors();
        }

        private final Drawable defaultBackground;
        private final Drawable.ConstantState defaultBackgroundState;
        private final ColorStateList defaultStatusTextColors;
        private final ColorStateList defaultOrderNoTextColors;

        OrderStatusBinding binding;

        public void bind(final int position, final Status status) {
            binding.setStatus(status);
            // Colors come from the server, and Color.parseColor throws on an unknown format. Each
            // bind first restores the layout's default colors, so the catch keeps those. For
            // example, a bad bgcolor leaves all three default colors, while a bad color after a
            // valid bgcolor keeps only the background.
            binding.statusLayout.setBackground(defaultBackgroundState != null ? defaultBackgroundState.newDrawable() : defaultBackground);
            binding.statusText.setTextColor(defaultStatusTextColors);
            binding.orderNoText.setTextColor(defaultOrderNoTextColors);
            try {
                binding.statusLayout.setBackgroundColor(Color.parseColor(status.getBgcolor()));
                binding.statusText.setTextColor(Color.parseColor(status.getColor()));

                // The order number reuses the status text color.
                binding.orderNoText.setTextColor(Color.parseColor(status.getColor()));

            } catch (Exception e) {

            }
        }
    }
}
