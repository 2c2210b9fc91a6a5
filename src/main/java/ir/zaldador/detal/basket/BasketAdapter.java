/*
 * Presents the basket as a sticky-header list in which each Basket.Store is a section. The section
 * header shows the store name, preparation time and any minimum-order shortfall, and the section
 * items are the store's orders. The plus and minus buttons change order counts in the basket
 * itself, deleting an order at its last unit and a store once it is empty. After each change, the
 * holder posts the whole Basket, which BasketActivity uses for its total. It also posts a
 * StoreOrder carrying the store id, which the matching header uses to refresh its shortfall.
 * Headers receive these posts only while attached to the window.
 */
package ir.zaldador.detal.basket;

import android.animation.Animator;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.FoodItemBaseBinding;
import ir.zaldador.detal.binding.StoreInfoBaseBinding;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.StoreOrder;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.zakariya.stickyheaders.SectioningAdapter;

public class BasketAdapter extends SectioningAdapter {
    /**
     * Mutable model shared with the holders; section numbers are indexes into getStores(), so
     * removing a store shifts every later section down by one.
     */
    Basket basket;

    @Inject
    public BasketAdapter(BasketViewModel viewModel, Basket basket) {
        this.basket = basket;
    }

    @Override
    public SectioningAdapter.HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerType) {
        StoreInfoBaseBinding baseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_basket_store, parent, false);
        return new StoreViewHolder(baseBinding);
    }

    @Override
    public int getNumberOfSections() {
        // A null basket yields zero sections.
        return basket == null ? 0 : basket.getStores().size();
    }

    @Override
    public int getNumberOfItemsInSection(int section) {
        // A store whose order list is null counts as having no items.
        return basket.getStores().get(section).getOrders() == null ? 0 : basket.getStores().get(section).getOrders().size();
    }

    /**
     * Sum of count × priceOff over the store's orders, for example 2 × 12000 + 1 × 8000 = 32000;
     * the headers compare it with minOrder.
     */
    private long calculateStoreTotal(Basket.Store store) {
        long totalCost = 0;
        for (Basket.Order order : store.getOrders()) {
            totalCost += (order.getCount() * order.getPriceOff());
        }
        return totalCost;
    }

    /**
     * Only stores with a non-empty name get a header; TextUtils.isEmpty treats null and "" alike.
     * A section index past the end of the store list returns false instead of throwing.
     */
    @Override
    public boolean doesSectionHaveHeader(int section) {
        boolean hasHeader;
        try {
            hasHeader = !TextUtils.isEmpty(basket.getStores().get(section).getStoreName());
        } catch (IndexOutOfBoundsException e) {
            hasHeader = false;
        }
        return hasHeader;
    }


    @Override
    public SectioningAdapter.ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        FoodItemBaseBinding baseBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_basket_item, parent, false);
        return new OrderViewHolder(baseBinding);
    }

    /**
     * Same grouping as BasketActivity.formatPrice: Locale.US with "#,###", so 32000 becomes
     * "32,000".
     */
    public String formatPrice(long price) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(price);
    }

    @Override
    public void onBindItemViewHolder(SectioningAdapter.ItemViewHolder viewHolder, int section, int offset, int itemType) {
        OrderViewHolder holder = (OrderViewHolder) viewHolder;
        // offset indexes into the section's order list; the store is passed as well so the buttons
        // can post its id.
        holder.bind(section, offset, basket.getStores().get(section).getOrders().get(offset), basket.getStores().get(section));
    }

    @Override
    public void onBindHeaderViewHolder(SectioningAdapter.HeaderViewHolder viewHolder, int section, int headerType) {
        StoreViewHolder holder = (StoreViewHolder) viewHolder;
        holder.bind(basket.getStores().get(section));
    }

    @Override
    public void onBindGhostHeaderViewHolder(SectioningAdapter.GhostHeaderViewHolder viewHolder, int section) {
        viewHolder.itemView.setBackgroundColor(0xFFBBBBBB);
    }

    @Override
    public SectioningAdapter.GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        // Plain placeholder view for the ghost header, full width and wrap-content height,
        // coloured in onBindGhostHeaderViewHolder.
        View v = new View(parent.getContext());
        v.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SectioningAdapter.GhostHeaderViewHolder(v);
    }

    public class OrderViewHolder extends SectioningAdapter.ItemViewHolder {
        FoodItemBaseBinding binding;

        public OrderViewHolder(FoodItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The strike-through flag is added once here, since the original-price text is crossed
            // out on every bind.
            binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        /**
         * Rebinds every field and both click listeners, so a recycled holder acts on the order it
         * shows now.
         */
        public void bind(int section, int position, Basket.Order order, Basket.Store store) {

            binding.nameText.setText(order.getName());
            binding.descText.setText(order.getDescription());
            binding.countText.setText(order.getCount() + "");
            binding.priceOffText.setText(formatPrice(order.getPriceOff()) + " تومان ");
            binding.priceText.setText(formatPrice(order.getPrice()) + " تومان ");
            // The original price shows only when it is above priceOff.
            binding.priceText.setVisibility(order.getPrice() > order.getPriceOff() ? View.VISIBLE : View.GONE);
            // The spacer shows only under a section's last order: with 3 orders, only offset 2
            // shows it.
            binding.spaceView.setVisibility(position != basket.getStores().get(section).getOrders().size() - 1 ? View.GONE : View.VISIBLE);
            binding.addButton.setOnClickListener(view -> {
                increaseQuantity(order, section);
                // The StoreOrder reaches every attached StoreViewHolder, and only the one with the
                // same store id reacts.
                EventBus.getDefault().post(new StoreOrder(store.getStoreId(), order));
            });
            binding.removeButton.setOnClickListener(view -> {
                decreaseQuantity(order, section);
                EventBus.getDefault().post(new StoreOrder(store.getStoreId(), order));
            });
        }

        /**
         * Raises the count in the model (for example from 2 to 3), updates the label at once, and
         * posts the basket so BasketActivity recomputes the total; the section argument is not
         * used.
         */
        private void increaseQuantity(Basket.Order order, int section) {
            order.setCount(order.getCount() + 1);
            binding.countText.setText(order.getCount() + "");
            EventBus.getDefault().post(basket);
        }

        /**
         * The remove button is disabled for the duration so a second tap cannot act on a
         * half-removed order. A count above 1 drops by one; at 1 the order is removed instead and
         * its count stays 1. The finally block posts the basket and re-enables the button on every
         * path, including the caught failures.
         */
        private void decreaseQuantity(Basket.Order order, int section) {
            try {
                binding.removeButton.setEnabled(false);
                if (order.getCount() > 1) {
                    order.setCount(order.getCount() - 1);
                } else {
                    // Last unit: drop the order, and the store section once it has no orders left
                    int position = getAdapterPosition();
                    // Section and offset are recomputed from the holder's current adapter
                    // position, because earlier removals can shift the indexes captured at bind
                    // time.
                    int section_ = getSectionForAdapterPosition(position);
                    int offset = getPositionOfItemInSection(section_, position);
                    basket.getStores().get(section_).getOrders().remove(offset);
                    notifySectionItemRemoved(section_, offset);
                    // Once its last order is gone, the store section is removed as well; a store
                    // with a single order of count 1 disappears together with its header.
                    if (basket.getStores().get(section_).getOrders().isEmpty()) {
                        basket.getStores().remove(section_);
                        notifySectionRemoved(section_);
                    }
                }
                binding.countText.setText(order.getCount() + "");
            }catch (ArrayIndexOutOfBoundsException e){
                // If the position no longer maps into the basket, a full refresh brings the list
                // back in line with the model instead of crashing.
                notifyDataSetChanged();
            }
            catch (IndexOutOfBoundsException e){
                notifyDataSetChanged();
            }
             finally {
                EventBus.getDefault().post(basket);
                binding.removeButton.setEnabled(true);
            }
        }
    }

    /**
     * Registers itself with EventBus while its view is attached so it hears StoreOrder posts.
     */
    public class StoreViewHolder extends SectioningAdapter.HeaderViewHolder {
        StoreInfoBaseBinding binding;
        /**
         * Last store passed to bind; null until the first bind, and read again when the view
         * reattaches and when a StoreOrder arrives.
         */
        Basket.Store store;

        public StoreViewHolder(StoreInfoBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    // Attach can happen many times over the holder's life, and EventBus rejects
                    // registering the same subscriber twice, so the check comes first.
                    if (!EventBus.getDefault().isRegistered(StoreViewHolder.this)) {
                        EventBus.getDefault().register(StoreViewHolder.this);
                    }
                    // Posts missed while detached are caught up from the model.
                    if (store != null) {
                        bind(store);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    // Detached headers stop receiving StoreOrder posts; reattaching registers the
                    // holder again and rebinds it.
                    EventBus.getDefault().unregister(StoreViewHolder.this);
                }
            });
        }

        /**
         * The preparation time shows getMaxPrepareTime() / 60 with integer division, so 1800 gives
         * 30 and 90 gives 1. The shortfall line appears only when the store total is below
         * minOrder: minOrder 50000 with a total of 32000 shows "18,000" followed by the alert
         * text.
         */
        public void bind(Basket.Store store) {
            this.store = store;
            binding.storeNameText.setText(store.getStoreName());
            binding.maxPrepareTimeText.setText(itemView.getContext().getString(R.string.max_Prepare_time) + " " + (store.getMaxPrepareTime() / 60) + " " + itemView.getContext().getString(R.string.time_unit));
            long storeTotalCost = calculateStoreTotal(store);
            if (storeTotalCost < store.getMinOrder()) {
                String lowOrderAlert = itemView.getContext().getString(R.string.lowOrderAlert);
                binding.minOrderText.setText(formatPrice(store.getMinOrder() - storeTotalCost) + " " + lowOrderAlert);
                binding.minOrderText.setVisibility(View.VISIBLE);
            } else {
                binding.minOrderText.setVisibility(View.GONE);
            }

        }

        /**
         * Headers for other stores ignore the event. Below the minimum, it marks the store as not
         * reaching it, shows the remaining amount, and flashes the text for 800 ms in the primary
         * colour, restoring the normal text colour when the animation ends. At or above the
         * minimum, it marks the store as reaching it and hides the text.
         */
        @Subscribe
        public void changeMinimumOrderCost(StoreOrder order) {
            if (order.getStoreId() == store.getStoreId()) {
                long storeTotalCost = calculateStoreTotal(store);
                if (storeTotalCost < store.getMinOrder()) {
                    store.setHigherThanMinimumOrder(false);
                    String lowOrderAlert = itemView.getContext().getString(R.string.lowOrderAlert);
                    binding.minOrderText.setText(formatPrice(store.getMinOrder() - storeTotalCost) + " " + lowOrderAlert);
                    binding.minOrderText.setVisibility(View.VISIBLE);
                    YoYo.with(Techniques.Flash)
                            .withListener(new Animator.AnimatorListener() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    binding.minOrderText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.colorPrimary));
                                }

                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    binding.minOrderText.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.primary_text_color));
                                }

                                @Override
                                public void onAnimationCancel(Animator animation) {

                                }

                                @Override
                                public void onAnimationRepeat(Animator animation) {

                                }
                            })
                            .duration(800)
                            .playOn(binding.minOrderText);

                    binding.minOrderText.clearAnimation();
                } else {
                    store.setHigherThanMinimumOrder(true);
                    binding.minOrderText.setVisibility(View.GONE);
                }
            }
        }

    }
}
