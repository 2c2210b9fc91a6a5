/*
 * Shows subcategory titles as a single-choice list and keeps that choice in step with the
 * StoreViewModel. The adapter holds the selected id. setSubCategories selects the first item and a
 * tap selects the tapped one, and each time the adapter tells the view model and redraws every
 * row, so only the row whose id matches is highlighted.
 */
package ir.zaldador.detal.home.category;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.TitleBaseBinding;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.service.model.SubCategories;

import javax.inject.Inject;

public class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {

    SubCategories subCategories;
    StoreViewModel viewModel;
    /**
     * Id of the highlighted row, -1 until a non-empty list is set.
     */
    long selectedId = -1;
    TitleBaseBinding binding;

    @Override
    public void onBindViewHolder(SubCategoryViewHolder holder, int position) {
        holder.bind(subCategories.getData().get(position));
    }

    @Override
    public int getItemCount() {
        return subCategories == null? 0 : subCategories.getData().size();
    }

    public void setSubCategories(SubCategories subCategories) {
        this.subCategories = subCategories;
        // Auto-selects the first entry so the view model has a subcategory as soon as a non-empty
        // list arrives. An empty list leaves the previous selectedId and view model selection in
        // place.
        if (!subCategories.getData().isEmpty()){
            selectedId = subCategories.getData().get(0).getId();
            viewModel.selectSubCategory(subCategories.getData().get(0));
        }
        notifyDataSetChanged();
    }

    @Override
    public SubCategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_sub_categories, parent, false);
        return new SubCategoryViewHolder(binding);
    }

    @Inject
    public SubCategoryAdapter(StoreViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public class SubCategoryViewHolder extends RecyclerView.ViewHolder {

        private final TitleBaseBinding binding;
        SubCategories.SubCategory subCategory;

        public SubCategoryViewHolder(TitleBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void onSubCategoryClicked() {
            selectedId = subCategory.getId();
            viewModel.selectSubCategory(subCategory);
            // Redraws all rows, not just this one, because the previously highlighted row must
            // lose its colors too.
            notifyDataSetChanged();
        }

        public void bind(SubCategories.SubCategory data) {

            subCategory = data;

            // The selected row gets white text on the gradient background. Other rows get the
            // primary text color and no background.
            binding.titleText.setTextColor(data.getId().equals(selectedId)? ContextCompat.getColor(itemView.getContext(), R.color.white) : ContextCompat.getColor(itemView.getContext(), R.color.primary_text_color));
            binding.titleText.setBackgroundDrawable(data.getId().equals(selectedId)? ContextCompat.getDrawable(itemView.getContext(), R.drawable.sub_categories_gradient) : null);
            binding.titleText.setText(data.getName());
            binding.titleText.setOnClickListener(v -> onSubCategoryClicked());
        }
    }

}
