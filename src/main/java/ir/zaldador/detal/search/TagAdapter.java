/*
 * Shows the tag strings from a Tag model as selectable chips in a RecyclerView, with at most one
 * chip selected at a time. The selection is held as a single string, where an empty string means
 * none. Tapping a chip toggles it, reports the new selection to the listener, and then rebinds
 * every row so the old chip loses its highlight and the new one gains it. The tag and listener
 * fields start null and have no setters here, so both must be assigned before the RecyclerView
 * asks for the item count or a chip is tapped.
 */
package ir.zaldador.detal.search;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.SingleTextBinding;
import ir.zaldador.detal.service.model.Tag;

import javax.inject.Inject;

public class TagAdapter extends RecyclerView.Adapter<TagAdapter.TagViewHolder> {
    Tag tag;
    TagSelectListener listener;
    /**
     * Holds the empty string when nothing is selected. All comparisons ignore case, so tags
     * differing only in case count as the same selection.
     */
    String selectedTag = "";

    @Inject
    public TagAdapter(){
    }

    @Override
    public void onBindViewHolder(@NonNull TagViewHolder holder, int position) {
        // Each row gets the string at its position in tag.getData(), and the same list also drives
        // getItemCount.
        holder.bindTag(tag.getData().get(position));
    }

    public String getSelectedTag() {
        return selectedTag;
    }

    @Override
    public int getItemCount() {
        return tag.getData().size();
    }

    @NonNull
    @Override
    public TagViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SingleTextBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_tag, parent, false);
        return new TagViewHolder(binding);
    }

    public class TagViewHolder extends RecyclerView.ViewHolder {
        SingleTextBinding binding;

        public TagViewHolder(SingleTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindTag(String str) {
            binding.textView.setText(str);
            binding.textView.setOnClickListener(v -> {
                // Toggles the selection. With "Pizza" selected, tapping "pizza" clears it to "",
                // while tapping "Burger" makes "Burger" the selection.
                selectedTag= selectedTag.equalsIgnoreCase(str)?"":str;
                listener.onTagSelected(selectedTag);
                // Rebinding every row is needed because the previously selected chip sits in
                // another holder and would keep its highlight otherwise.
                notifyDataSetChanged();
            });
            // The text color and background are both reset on every bind, so a recycled view never
            // keeps the selected look from another tag.
            binding.textView.setTextColor(
                    selectedTag.equalsIgnoreCase(str) ?
                            ContextCompat.getColor(binding.getRoot().getContext(), R.color.white) :
                            ContextCompat.getColor(binding.getRoot().getContext(), R.color.primary_text_color));
            binding.textView.setBackgroundDrawable(
                    selectedTag.equalsIgnoreCase(str) ?

                            ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.primary_round_bg) :
                            ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.white_rounded_button_bg));
        }
    }
}
