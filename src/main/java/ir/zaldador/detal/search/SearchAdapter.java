/*
 * Drives a sticky-header list of search results: each store in the current Search result is a
 * section with a store header card, and that store's foods are its rows. setSearch replaces the
 * result and refreshes the list; until then the list has no sections. Food rows read and change
 * the injected Basket: the increase button adds the store entry and then the order, and the
 * decrease button lowers or removes it. After each basket change the basket is posted on EventBus.
 * Header taps and rate taps post their own events. A store limit read from preferences blocks
 * foods from a new store once the basket already holds that many stores.
 */
package ir.zaldador.detal.search;

import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.FoodItemBinding;
import ir.zaldador.detal.binding.StoreItemBaseBinding;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.Search;
import ir.zaldador.detal.service.model.SearchFoodTarget;
import ir.zaldador.detal.service.model.StoreOperation;
import ir.zaldador.detal.util.DialogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.zakariya.stickyheaders.SectioningAdapter;

/**
 * Section indexes are indexes into search.getData().getStores(), and row positions are indexes
 * into that store's food list.
 */
public class SearchAdapter extends SectioningAdapter {

    /**
     * Shared animation for the status icon of stores whose activity is 1, so every such header
     * uses the same instance.
     */
    Animation statusAnimation;
    Picasso picasso;
    @Inject
    public SearchAdapter(SearchViewModel viewModel, Basket basket, Animation statusAnimation, Picasso picasso, SharedPreferences preferences) {
        this.basket = basket;
        this.statusAnimation = statusAnimation;
        this.picasso = picasso;
        // Read once at construction from key "MAXSTORE", defaulting to 1 when the preference is
        // absent. Later changes to the preference do not reach this adapter instance.
        this.maxStores = preferences.getInt("MAXSTORE", 1);
    }

    Search search;
    Basket basket;
    private final int maxStores;

    private int getBasketStoreCount() {
        return basket.getStores().size();
    }

    // Section header: one card per store
    @Override
    public HeaderViewHolder onCreateHeaderViewHolder(ViewGroup parent, int headerViewType) {
        // Inflates the store card layout with attachToParent false, because the RecyclerView
        // attaches the view itself.
        StoreItemBaseBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_stores, parent, false);
        return new SearchAdapter.StoreViewHolder(view);
    }

    // Number of sections, one per store in the result
    @Override
    public int getNumberOfSections() {
        // Returns 0 before setSearch has been called, so the list starts empty instead of
        // dereferencing a null result.
        return search == null ? 0 : search.getData().getStores().size();
    }

    // Number of foods in the store of the given section
    @Override
    public int getNumberOfItemsInSection(int section) {
        // Assumes search is set, which holds because the list asks only for sections counted
        // above. A null store entry yields zero rows instead of failing on getFoods().
        return search.getData().getStores().get(section) == null ? 0 : search.getData().getStores().get(section).getFoods().size();
    }

    /**
     * Linear scan of the basket's stores, true if any entry's id matches. Both the store-limit
     * check and addStoreToBasket rely on it, the latter so the basket never gets two entries for
     * the same store.
     */
    private boolean isStoreInBasket(long storeId) {
        boolean result = false;
        for (Basket.Store s : basket.getStores()) {
            if (s.getStoreId() == storeId)
                result = true;
        }
        return result;
    }

    // A section shows a header only when its store has a name
    @Override
    public boolean doesSectionHaveHeader(int section) {
        // For example, a store whose name is "" or null has its foods listed with no header card
        // above them.
        return !TextUtils.isEmpty(search.getData().getStores().get(section).getName());
    }

    /**
     * Row holders are always FoodViewHolder, which onBindItemViewHolder relies on when it casts.
     */
    @Override
    public ItemViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        FoodItemBinding view = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_food, parent, false);
        return new FoodViewHolder(view);
    }

    /**
     * Forces Locale.US so grouping uses commas and ASCII digits regardless of device locale. For
     * example, 1234567 becomes "1,234,567", and 500 stays "500".
     */
    public String formatPrice(long orgPrice) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("#,###");
        return format.format(orgPrice);
    }

    /**
     * Replaces the whole result and redraws every section, so section indexes always match the new
     * store list.
     */
    public void setSearch(Search search) {
        this.search = search;
        notifyAllSectionsDataSetChanged();
    }

    /**
     * Finds the order whose item id equals the food's id inside the store entry with the food's
     * store id, and returns its count. It returns 0 when the basket is null or has no such order.
     * The rows use this value to fill the counter and to hide the decrease button.
     */
    private int getFoodQuantityInBasket(Search.Food food) {
        int count = 0;
        if (basket != null) {
            for (Basket.Store store : basket.getStores()) {
                if (store.getStoreId().equals(food.getStoreId())) {
                    for (Basket.Order order : store.getOrders()) {
                        if (order.getItemId().equals(food.getId())) {
                            count = order.getCount();
                        }
                    }
                }
            }
        }
        return count;
    }

    /**
     * Passes both the food and its owning store, because the row needs the store's id and activity
     * for ordering and the store limit.
     */
    @Override
    public void onBindItemViewHolder(ItemViewHolder viewHolder, int section, int position, int absolutePosition) {
        ((FoodViewHolder) viewHolder).bindFood(section, position, search.getData().getStores().get(section).getFoods().get(position), search.getData().getStores().get(section));
    }

    @Override
    public void onBindHeaderViewHolder(HeaderViewHolder viewHolder, int section, int position) {
        ((SearchAdapter.StoreViewHolder) viewHolder).bindStore(search.getData().getStores().get(section));
    }

    /**
     * Fills the ghost header with an opaque grey background.
     */
    @Override
    public void onBindGhostHeaderViewHolder(GhostHeaderViewHolder viewHolder, int section) {
        viewHolder.itemView.setBackgroundColor(0xFFBBBBBB);
    }

    /**
     * A bare full-width view is enough here; its height is left to wrap its content.
     */
    @Override
    public GhostHeaderViewHolder onCreateGhostHeaderViewHolder(ViewGroup parent) {
        View v = new View(parent.getContext());
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        return new GhostHeaderViewHolder(v);
    }

    /**
     * Adds an entry only when the store is not already in the basket. The entry copies id, minimum
     * order, name and prepare time, with an empty description. Calling it for a store that is
     * already present leaves the basket unchanged.
     */
    public void addStoreToBasket(Search.Store store) throws NullPointerException {
        if (!isStoreInBasket(store.getId())) {
            Basket.Store s = new Basket.Store();
            s.setStoreId(store.getId());
            s.setMinOrder(store.getMinOrder());
            s.setStoreName(store.getName());
            s.setMaxPrepareTime(store.getMaxPrepreTime());
            s.setDescription("");
            basket.getStores().add(s);
        }
    }

    /**
     * Only updates a store entry that already exists, so addStoreToBasket must run first or the
     * tap adds nothing. A matching order has its count raised by one. Otherwise a new order with
     * count 1 is appended, copying name, description, price and discounted price from the food.
     */
    private void addFoodToBasket(Long storeId, Search.Food food) {
        if (basket != null) {
            boolean orderExist = false;
            for (Basket.Store store : basket.getStores()) {
                if (store.getStoreId().equals(storeId)) {
                    for (Basket.Order order : store.getOrders()) {
                        if (order.getItemId().equals(food.getId())) {
                            order.setCount(order.getCount() + 1);
                            orderExist = true;
                        }
                    }
                    if (!orderExist) {
                        Basket.Order order = new Basket.Order();
                        order.setCount(1);
                        order.setItemId(food.getId());
                        order.setName(food.getName());
                        order.setDescription(food.getDescription());
                        order.setPrice(food.getPrice());
                        order.setPriceOff(food.getPriceOff());
                        store.getOrders().add(order);
                    }
                }
            }
        }
    }

    /**
     * Header card for one store. Tapping it opens the store through an EventBus event.
     */
    public class StoreViewHolder extends HeaderViewHolder {

        StoreItemBaseBinding binding;
        Animation blinkAnimation;

        public StoreViewHolder(StoreItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Loads the blink animation once per holder so rebinding does not reload it.
            this.blinkAnimation = AnimationUtils.loadAnimation(binding.getRoot().getContext(), R.anim.alpha_anim);
        }

        public void bindStore(Search.Store store) {
            // The listener is set on every bind, so a recycled card always posts the store it
            // currently shows.
            binding.rootLayout.setOnClickListener(view -> {
                // Disabling the card for 300 ms keeps a quick double tap from posting the event
                // twice.
                binding.rootLayout.setEnabled(false);
                // Copies the search store's fields into a DetalStore.Store, the model the posted
                // StoreOperation carries.
                DetalStore.Store store1 = new DetalStore.Store();
                store1.setId(store.getId());
                store1.setDescription(store.getDescription());
                store1.setRate(store.getRate());
                store1.setActivity(store.getActivity());
                store1.setActivityDesc(store.getActivityDesc());
                store1.setErate(store.getErate());
                store1.setMaxPrepreTime(store.getMaxPrepreTime());
                store1.setImg(store.getImg());
                store1.setAddress(store.getAddress());
                store1.setName(store.getName());
                store1.setMinOrder(store.getMinOrder());
                store1.setRateState(store.getRateState());
                EventBus.getDefault().post(new StoreOperation(store1, 200, "SEARCH"));
                new Handler().postDelayed(() -> binding.rootLayout.setEnabled(true), 300);
            });

            // Only active stores (activity 1) animate their status icon. Passing null clears an
            // animation left over from a recycled card.
            binding.statusImage.setAnimation(store.getActivity() == 1 ? statusAnimation : null);
            binding.storeNameText.setText(store.getName());
            binding.storeDescText.setText(store.getDescription());
            binding.storeRateText.setText(String.format("%.1f", store.getRate()));
            // A rate of exactly 0 hides the rate text instead of showing "0.0".
            binding.storeRateText.setVisibility(store.getRate() == 0 ? View.GONE : View.VISIBLE);
            binding.tagText.setText(store.getErate());
            // Integer division truncates, so 1500 gives 25 minutes and 90 gives 1.
            long minutes = store.getMaxPrepreTime() / 60;
            binding.deliveryTimeText.setText(minutes + " دقیقه ");
            // onError is empty, so a failed load leaves the image view as it was.
            picasso.load(store.getImg())
                    .into(binding.storeImage, new Callback() {
                        @Override
                        public void onError() {
                        }

                        @Override
                        public void onSuccess() {
                            // Blink the image only the first time it is loaded
                            if (!store.isImageLoaded()) {
                                binding.storeImage.startAnimation(blinkAnimation);
                                // The flag lives on the store model, not the holder, so rebinding
                                // that same store object into any card skips the blink.
                                store.setImageLoaded(true);
                            }
                        }
                    });
            binding.statusImage.setImageDrawable(store.getActivity() == 1 ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_status_on) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_status_off));
            // Rate bands work out as follows: above 3.32 up to 5 is high, for example 4.0. Above
            // 1.66 otherwise is medium, for example 2.0, and also 6 because it exceeds 5. Anything
            // up to 1.66 is low, for example 1.5 or 0.
            binding.rateLayout.setBackgroundDrawable(store.getRate() > 1.66 ? ((store.getRate() > 3.32 && store.getRate() <= 5) ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_high) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_medium)) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_low));
        }
    }

    /**
     * Row for one food, with its price, rate, image and basket counter, plus buttons that change
     * the basket.
     */
    public class FoodViewHolder extends ItemViewHolder {

        FoodItemBinding binding;

        public FoodViewHolder(FoodItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The original price is always drawn struck through; it is shown only when it exceeds
            // the discounted price.
            binding.priceText.setPaintFlags(binding.priceText.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        }

        public void bindFood(int section, int position, Search.Food entity, Search.Store store) {
            // The order controls are hidden when the store is inactive (activity 0) or the food
            // has run out today (dailyRanout 1).
            binding.orderLayout.setVisibility((store.getActivity() == 0 || entity.getDailyRanout() == 1) ? View.GONE : View.VISIBLE);
            if (entity.getDailyRanout() == 1) {
                // Grey out a food that has run out for today
                binding.soldOutView.setVisibility(View.VISIBLE);
                ColorMatrix matrix = new ColorMatrix();
                // Saturation 0 renders the named views in greyscale through a hardware layer
                // painted with this filter.
                matrix.setSaturation(0);
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                binding.nameText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.rateImage.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.priceText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.priceOffText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
            } else {
                // Recycled rows may still carry the grey layer from a sold-out food, so every
                // non-sold-out bind resets the layers to none.
                binding.soldOutView.setVisibility(View.GONE);
                binding.nameText.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.rateImage.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.priceText.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.priceOffText.setLayerType(View.LAYER_TYPE_NONE, null);
            }
            binding.nameText.setText(entity.getName());
            binding.descriptionText.setText(entity.getDescription());
            binding.descriptionText.setVisibility(entity.getDescription().isEmpty() ? View.GONE : View.VISIBLE);
            binding.priceOffText.setText(formatPrice(entity.getPriceOff()) + " " + binding.getRoot().getContext().getString(R.string.price_unit));
            binding.priceText.setText(formatPrice(entity.getPrice()) + " " + binding.getRoot().getContext().getString(R.string.price_unit));
            // For example, price 50000 and priceOff 40000 show both prices. If they are equal,
            // only the discounted price remains.
            binding.priceText.setVisibility(entity.getPrice() > entity.getPriceOff() ? View.VISIBLE : View.GONE);
            binding.hasImageIcon.setVisibility(entity.getHasImg() == 1 ? View.VISIBLE : View.GONE);
            // A commentBlock of 1 hides both the rate icon and the vote count.
            binding.rateImage.setVisibility(entity.getCommentBlock() == 1 ? View.GONE : View.VISIBLE);
            binding.voteText.setVisibility(entity.getCommentBlock() == 1 ? View.GONE : View.VISIBLE);
            picasso.load(entity.getImg())
                    .into(binding.foodImage);
            int quantityInBasket = getFoodQuantityInBasket(entity);
            // A vote of 0 shows nothing; 12 shows "x12".
            binding.voteText.setText(entity.getVote() == 0 ? "" : "x" + entity.getVote());
            binding.countText.setText(quantityInBasket == 0 ? "" : "" + quantityInBasket);
            binding.decreaseButton.setVisibility(quantityInBasket == 0 ? View.GONE : View.VISIBLE);
            // A rate of 0 shows the neutral icon. Otherwise, above 3.32 up to 5 is good, above
            // 1.66 otherwise is neutral, and 1.66 or below is bad.
            if (entity.getRate() == 0) {
                binding.rateImage.setImageDrawable(ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.normal));
            } else {
                binding.rateImage.setImageDrawable(entity.getRate() > 1.66 ? ((entity.getRate() > 3.32 && entity.getRate() <= 5) ? ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.good) : ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.normal)) : ContextCompat.getDrawable(binding.getRoot().getContext(), R.drawable.bad));
            }
            // Disabling for 300 ms keeps a double tap from posting SearchFoodTarget twice.
            binding.rateImage.setOnClickListener(view -> {
                binding.rateImage.setEnabled(false);
                EventBus.getDefault().post(new SearchFoodTarget(entity, "SEARCH"));
                new Handler().postDelayed(() -> binding.rateImage.setEnabled(true), 300);
            });
            binding.increaseButton.setOnClickListener(view -> {
                // For example, with maxStores 1 and the basket holding store 7, a food from store
                // 9 shows the limit dialog. A food from store 7 is still added, because its store
                // is already counted.
                if (getBasketStoreCount() >= maxStores && !isStoreInBasket(store.getId())) {
                    new DialogHelper(itemView.getContext())
                            .showInfoDialog("توجه", "شما حداکثر از " + maxStores + " فروشگاه می توانید خرید کنید", "باشه");
                } else {
                    // The store entry must exist before addFoodToBasket, which only updates
                    // existing store entries.
                    addStoreToBasket(store);
                    addFoodToBasket(store.getId(), entity);
                    // Posting the basket lets subscribers such as the fragment's updateBasketUi
                    // refresh the badge and redraw all rows.
                    EventBus.getDefault().post(basket);
                    // Recounts from the basket, not a local counter, so the label shows the stored
                    // quantity.
                    binding.countText.setText(getFoodQuantityInBasket(entity) == 0 ? "" : "" + getFoodQuantityInBasket(entity));
                    binding.decreaseButton.setVisibility(getFoodQuantityInBasket(entity) == 0 ? View.GONE : View.VISIBLE);
                    YoYo.with(Techniques.BounceIn)
                            .duration(250)
                            .playOn(binding.increaseButton);
                    YoYo.with(Techniques.BounceIn)
                            .duration(250)
                            .playOn(binding.countText);
                }
            });
            binding.decreaseButton.setOnClickListener(view -> {
                // No store-limit check is needed here, because removal never adds a store.
                removeFromBasket(store.getId(), entity);
                YoYo.with(Techniques.BounceIn)
                        .duration(250)
                        .playOn(binding.decreaseButton);
                YoYo.with(Techniques.BounceIn)
                        .duration(250)
                        .playOn(binding.countText);
            });

        }

        // Decrements the food's quantity, dropping the order and then an emptied store
        private void removeFromBasket(Long storeId, Search.Food food) {
            try {
                if (basket != null) {
                    for (int i = 0; i < basket.getStores().size(); i++) {
                        Basket.Store store = basket.getStores().get(i);
                        if (store.getStoreId().equals(storeId)) {
                            for (int k = 0; k < store.getOrders().size(); k++) {
                                Basket.Order order = store.getOrders().get(k);
                                if (order.getItemId().equals(food.getId())) {
                                    // A count above 1 is decremented. At 1 the order is removed,
                                    // and the store entry goes too if that leaves it empty. For
                                    // example, 2 becomes 1, and 1 removes the order.
                                    if (order.getCount() > 1) {
                                        order.setCount(order.getCount() - 1);
                                    } else {
                                        store.getOrders().remove(order);
                                        if (store.getOrders().isEmpty()) {
                                            basket.getStores().remove(store);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException ignored) {
                // An index exception while scanning the lists after a removal falls back to
                // redrawing the whole list.
                SearchAdapter.this.notifyDataSetChanged();
            } catch (IndexOutOfBoundsException ignored) {
                SearchAdapter.this.notifyDataSetChanged();
            } finally {
                // Runs whether or not an exception was caught, so the basket is always re-posted
                // and the row's counter and decrease button follow the basket.
                EventBus.getDefault().post(basket);
                binding.countText.setText(getFoodQuantityInBasket(food) == 0 ? "" : "" + getFoodQuantityInBasket(food));
                binding.decreaseButton.setVisibility(getFoodQuantityInBasket(food) == 0 ? View.GONE : View.VISIBLE);
            }
        }
    }
}
