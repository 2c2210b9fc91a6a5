/*
 * Sectioned list of one order's items, laid out by the sticky-header library: each store is a
 * section, with its name as the header and its items as rows. The adapter starts from an empty
 * Orders object and shows nothing until setOrder replaces it and refreshes every section. Item
 * rows show the name, an optional description, the count and the formatted price. An icon appears
 * only on the last item of each store.
 */
package ir.zaldador.detal.trackOrder.orderItems;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.ItemSummaryBinding;
import ir.zaldador.detal.binding.UserInfoBinding;
import ir.zaldador.detal.service.model.OrderDetail;

import java.text.DecimalFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.zakariya.stickyheaders.SectioningAdapter;

public class OrderItemsAdapter extends SectioningAdapter {
    /**
     * A placeholder until setOrder runs; the section count handles an order whose store list is
     * null.
     */
    OrderDetail.Orders order = new OrderDetail.Orders();

    @Inject
    public OrderItemsAdapter(OrderItemViewModel viewModel) {
    }

    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // Ghost headers are plain full-width views; onBindGhostHeaderViewHolder paints them grey.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new GhostHeaderViewHolder(v);
    }

    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        ItemSummaryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_store, parent, false);
        return new StoreViewHolder(binding);
    }

    @Override
    public int getNumberOfSections() {
        return order.getStores() == null ? 0 : order.getStores().size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // The store at this section must be non-null; a null item list counts as an empty section.
        return order.getStores().get(section).getItems() == null ? 0 : order.getStores().get(section).getItems().size();
    }

    @Override
    public boolean doesSectionHaveHeader(int section) {
        // A store whose name is null or empty gets no header row.
        return !TextUtils.isEmpty(order.getStores().get(section).getStoreName());
    }

    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int itemType) {
        UserInfoBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_order_item, parent, false);
        return new OrderItemViewHolder(binding);
    }

    public String formatPrice(long numberLong) {
        DecimalFormat format = (DecimalFormat) DecimalFormat.getInstance(Locale.US);
        format.applyPattern("#,###");
        return format.format(numberLong);
    }

    /**
     * Replaces the whole order, then calls notifyAllSectionsDataSetChanged().
     */
    public void setOrder(OrderDetail.Orders order) {
        this.order = order;
        notifyAllSectionsDataSetChanged();
    }

    public class OrderItemViewHolder extends ItemViewHolder {
        UserInfoBinding binding;

        public OrderItemViewHolder(UserInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The strike-through flag is added once, when the holder is created, so the count text
            // stays struck through each time the holder is reused.
            binding.countText.setPaintFlags(binding.countText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void bindItem(int section, int item, OrderDetail.Item itemInfo) {
            binding.priceText.setText(itemInfo.getName());
            // The description must be non-null; an empty one hides the subtitle, so the row
            // collapses to the other texts.
            binding.subtitleText.setVisibility(itemInfo.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
            binding.subtitleText.setText(itemInfo.getDescription());
            // The view ids do not follow the content: priceText shows the name, titleText the
            // count, and descriptionText the formatted price.
            binding.titleText.setText("تعداد : " + itemInfo.getCount());
            binding.descriptionText.setText(formatPrice(itemInfo.getPrice()) + " تومان ");
            // Only the last row of its store shows the icon; with 3 items, only index 2 shows it.
            binding.iconImage.setVisibility(item == order.getStores().get(section).getItems().size() - 1 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * onCreateItemViewHolder creates only OrderItemViewHolder, so the cast holds for every item
     * type.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int item, int type) {
        ((OrderItemViewHolder) viewHolder).bindItem(section, item, order.getStores().get(section).getItems().get(item));
    }

    /**
     * onCreateHeaderViewHolder creates only StoreViewHolder, so this cast holds for every header.
     */
    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int type) {
        ((StoreViewHolder) viewHolder).bindStore(order.getStores().get(section));
    }

    @Override
    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder spacerViewHolder, int section) {
        // 0xffbbbbbb is an opaque light grey in ARGB.
        spacerViewHolder.itemView.setBackgroundColor(0xffbbbbbb);
    }

    public class StoreViewHolder extends HeaderViewHolder {
        ItemSummaryBinding binding;

        public StoreViewHolder(ItemSummaryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bindStore(OrderDetail.Store store) {
            binding.txtValue.setText(store.getStoreName());
        }
    }

}
