/*
 * Shows a row per store filter, marks the selected one, and turns a tap on a row into a store
 * reload through the fragment. setFilters replaces the adapter's own list and redraws it. Each
 * row's click reads the subcategory currently held by the shared StoreViewModel, so a subcategory
 * must be selected there before a filter is tapped.
 */
package ir.zaldador.detal.home.category;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.ImageTextBinding;
import ir.zaldador.detal.home.browse.StoreFragment;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.service.model.DetalStore;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterViewHolder> {

    /**
     * The adapter's own list, filled by copying in setFilters, so later changes to the caller's
     * list do not reach the adapter.
     */
    ArrayList<DetalStore.Data.Filter> filters = new ArrayList<>();
    StoreViewModel viewModel;
    ImageTextBinding binding;
    private final StoreFragment navigator;

    @Override
    public void onBindViewHolder(FilterViewHolder holder, int position) {
        holder.bind(filters.get(position));
    }

    @Override
    public int getItemCount() {
        return filters == null? 0 : filters.size();
    }

    @Override
    public FilterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_filter, parent, false);
        return new FilterViewHolder(binding);
    }


    @Inject
    public FilterAdapter(StoreViewModel viewModel, StoreFragment navigator) {
        this.viewModel = viewModel;
        this.navigator = navigator;
    }

    public class FilterViewHolder extends RecyclerView.ViewHolder {

        private final ImageTextBinding binding;

        public FilterViewHolder(ImageTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DetalStore.Data.Filter filter) {
            binding.titleText.setText(filter.getFa());
            // A selected flag of 1 gives full opacity and a visible marker image. Any other value
            // dims the title to 64% and removes the image from the layout.
            binding.titleText.setAlpha(filter.getSelected() == 1? 1 : 0.64f);
            binding.image.setVisibility(filter.getSelected() == 1? View.VISIBLE : View.GONE);
            // Reloads the store with the view model's current subcategory id, 0 as the second
            // argument, and this filter's value.
            binding.getRoot().setOnClickListener(v -> navigator.loadStore(viewModel.getSubCategoryLiveData().getValue().getId(), 0, filter.getValue()));
        }
    }

    public void setFilters(List<DetalStore.Data.Filter> filters) {
        this.filters.clear();
        this.filters.addAll(filters);
        notifyDataSetChanged();
    }
}
