/*
 * Lists the foods of one category and lets the user add them to a basket or remove them.
 * updateData installs the item list together with the store id, store and source name that every
 * row uses, then redraws all rows. Each row's view holder reads its count from the basket. Its
 * increase and decrease buttons change the basket's store and order entries, post the whole basket
 * on the default EventBus and refresh the row's count. The number of distinct stores the basket
 * may hold comes from the MAXSTORE preference.
 */
package ir.zaldador.detal.home.foods;

import android.content.SharedPreferences;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.squareup.picasso.Picasso;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.FoodItemBinding;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.FoodList;
import ir.zaldador.detal.service.model.FoodListItemTarget;
import ir.zaldador.detal.util.DialogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class FoodAdapter extends RecyclerView.Adapter<FoodAdapter.FoodViewHolder> {

    FoodList              foodList;
    /**
     * Store id used to match basket stores when orders are added or removed; while it is null,
     * bind hides the order buttons.
     */
    Long                  storeId;
    DetalStore.Store      store;
    String                sourceName;
    /**
     * The constructor replaces this with the injected basket, so rows work on the basket the
     * caller supplies.
     */
    Basket                basket = new Basket();
    /**
     * Set by the fragment once the first-load layout animation has run, so later loads skip the
     * animation.
     */
    boolean               decorationAdded = false;
    Picasso picasso;
    /**
     * Most stores one basket may hold. It is read once at construction and is 1 when the MAXSTORE
     * preference is absent.
     */
    private final int maxStores;

    /**
     * Keeps only the Picasso instance, the basket and the MAXSTORE preference; the view model and
     * animation arguments are not stored.
     */
    @Inject
    public FoodAdapter(FoodsViewModel viewModel,
                       Picasso picasso,
                       Animation animation,
                       Basket basket,
                       SharedPreferences sharedPreferences) {
        this.picasso = picasso;
        this.basket = basket;
        this.maxStores = sharedPreferences.getInt("MAXSTORE", 1);
    }

    /**
     * Adds a basket entry for the current store, copying its id, minimum order, name and
     * preparation time with an empty description, unless an entry with that id is already present.
     * It reads the store field, so updateData must have run first.
     */
    public void addStore() throws NullPointerException {
        if (!containsStore(store.getId())) {
            Basket.Store store = new Basket.Store();
            store.setStoreId(this.store.getId());
            store.setMinOrder(this.store.getMinOrder());
            store.setStoreName(this.store.getName());
            store.setMaxPrepreTime(this.store.getMaxPrepreTime());
            store.setDescription("");
            basket.getStores().add(store);
        }
    }

    @Override
    public void onBindViewHolder(FoodViewHolder holder, int position) {
        // Rows map one-to-one onto the item list of the current FoodList.
        holder.bind(foodList.getData().getItems().get(position),position);
    }

    public void setDecorationAdded(boolean decorationAdded) {
        this.decorationAdded = decorationAdded;
    }

    @Override
    public int getItemCount() {
        // Zero until updateData has supplied a list.
        return foodList == null ? 0 : foodList.getData().getItems().size();
    }

    @Override
    public FoodViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        FoodItemBinding foodItemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_food, parent, false);
        return new FoodViewHolder(foodItemBinding);
    }

    public void updateData(FoodList foodList, Long storeId, DetalStore.Store store, String sourceName) {
        this.foodList = foodList;
        this.storeId = storeId;
        this.store = store;
        this.sourceName = sourceName;
        // Every row is rebound, since any of the four values can change what a row shows.
        notifyDataSetChanged();
    }

    /**
     * Scans every basket store and reports whether any of them has the given id.
     */
    private boolean containsStore(long storeId) {
        boolean found = false;
        for (Basket.Store store : basket.getStores()) {
            if (store.getStoreId() == storeId)
                found = true;
        }
        return found;
    }

    /**
     * Holds one row's binding and the item last bound to it. The button handlers read item, so
     * they act on whichever item bind set most recently.
     */
    public class FoodViewHolder extends  RecyclerView.ViewHolder{

        private final FoodItemBinding binding;
        FoodList.Item item;

        public FoodViewHolder(FoodItemBinding foodItemBinding) {
            super(foodItemBinding.getRoot());
            binding = foodItemBinding;

            // The list price is drawn struck through; bind shows it only beside a lower discounted
            // price.
            binding.priceText.setPaintFlags(binding.priceText.getPaintFlags()|Paint.STRIKE_THRU_TEXT_FLAG);
            binding.decreaseButton.setOnClickListener((v) -> FoodViewHolder.this.onDecrementClick());
            binding.increaseButton.setOnClickListener((v) -> {
                // An item marked as run out for the day only shows an information dialog and is
                // not added.
                if (item.getDailyRanout() == 1) {
                    new DialogHelper(binding.getRoot().getContext())
                            .showInfoDialog(binding.getRoot().getContext().getString(R.string.attention),
                                    binding.getRoot().getContext().getString(R.string.item_not_exist),
                                    binding.getRoot().getContext().getString(R.string.bashe));
                } else
                    addToBasket();
            });
        }

        /**
         * Finds the order for the row's item under the basket store whose id equals storeId. A
         * count above 1 drops by one. A count of 1 removes the order, and then removes the store
         * entry too if it has no orders left. For example, a count of 3 becomes 2, and a count of
         * 1 takes the order out.
         */
        private void decrementOrder() {
            try {
                if (basket != null) {
                    for (int i = 0; i < basket.getStores().size(); i++) {
                        Basket.Store selectedStore = basket.getStores().get(i);
                        if (selectedStore.getStoreId().equals(storeId)) {
                            for (int j = 0; j < selectedStore.getOrders().size(); j++) {
                                Basket.Order order = selectedStore.getOrders().get(j);
                                if (order.getItemId().equals(item.getId())) {
                                    if (order.getCount() > 1)
                                        order.setCount(order.getCount() - 1);
                                    else {
                                        selectedStore.getOrders().remove(order);
                                        if (selectedStore.getOrders().isEmpty())
                                            basket.getStores().remove(selectedStore);
                                    }
                                }
                            }
                        }
                    }
                }
            } catch (ArrayIndexOutOfBoundsException aee) {
                // An index error while the lists shrink only triggers a full redraw of the rows.
                notifyDataSetChanged();
            } catch (IndexOutOfBoundsException ie) {
                notifyDataSetChanged();
            } finally {
                // Runs whether or not an exception was caught, so listeners always receive the
                // basket and the row shows the count now stored, blank at zero.
                EventBus.getDefault().post(basket);
                binding.countText.setText(getOrderCount() != 0 ? getOrderCount() + "" : "");
                binding.decreaseButton.setVisibility(getOrderCount() != 0 ? View.VISIBLE : View.GONE);
            }
        }

        private int getBasketSize() {
            return basket.getStores().size();
        }

        /**
         * Returns the count of this item's order under the basket store that matches the item's
         * own store id, or 0 when there is none; if several orders match, the last one wins.
         */
        private int getOrderCount() {
            int count = 0;
            if (basket != null) {
                for (Basket.Store store : basket.getStores()) {
                    if (store.getStoreId().equals(item.getStoreId())) {
                        for (Basket.Order order : store.getOrders()) {
                            if (order.getItemId().equals(item.getId()))
                                count = order.getCount();

                        }
                    }
                }
            }
            return count;
        }

        public void addToBasket(){

            // Only a new store is refused once the limit is reached. With maxStores 1 and store 7
            // already in the basket, an item of store 9 shows the dialog, while more items of
            // store 7 go through.
            if(getBasketSize() >= maxStores && !containsStore(storeId)){
                new DialogHelper(itemView.getContext())
                        .showInfoDialog("توجه","شما حداکثر از "+maxStores+" فروشگاه می توانید خرید کنید","باشه");
            } else {
                // addStore runs first so that incrementOrder finds a store entry to put the order
                // under. incrementOrder matches on storeId, so storeId has to equal the store's
                // own id.
                addStore();
                incrementOrder(storeId, item);
                EventBus.getDefault().post(basket);
                binding.countText.setText(getOrderCount() != 0 ? getOrderCount() + "" : "");
                binding.decreaseButton.setVisibility(getOrderCount() != 0 ? View.VISIBLE : View.GONE);
                YoYo.with(Techniques.BounceIn).duration(250).playOn(binding.increaseButton);
                YoYo.with(Techniques.BounceIn).duration(250).playOn(binding.countText);
            }
        }

        public void onDecrementClick() {
            decrementOrder();
            YoYo.with(Techniques.BounceIn).duration(250).playOn(binding.decreaseButton);
            YoYo.with(Techniques.BounceIn).duration(250).playOn(binding.countText);
        }

        /**
         * Groups digits by thousands with US separators whatever the device locale: 1250000
         * becomes 1,250,000.
         */
        public String formatPrice(long price){
            DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###");
            return formatter.format(price);
        }

        public void bind(FoodList.Item item, int position) throws NullPointerException {
            this.item = item;
            // Order controls show only when a store id is set, the store's activity is not 0 and
            // the item has not run out.
            binding.orderLayout.setVisibility(storeId != null && !store.getActivity().equals(0L) && item.getDailyRanout() != 1 ? View.VISIBLE : View.GONE);
            if (item.getDailyRanout() == 1) {
                binding.soldOutView.setVisibility(View.VISIBLE);
                // A zero-saturation color matrix on the paint of a hardware layer renders these
                // four views in greyscale.
                ColorMatrix matrix = new ColorMatrix();
                matrix.setSaturation(0);

                // greyed out while the item has run out for the day
                Paint paint = new Paint();
                paint.setColorFilter(new ColorMatrixColorFilter(matrix));
                binding.nameText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.rateImage.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.priceText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
                binding.priceOffText.setLayerType(View.LAYER_TYPE_HARDWARE, paint);

            } else {
                // Holders are recycled, so the layers are cleared here. Otherwise a row reused for
                // an available item would stay grey.
                binding.soldOutView.setVisibility(View.GONE);
                binding.nameText.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.rateImage.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.priceText.setLayerType(View.LAYER_TYPE_NONE, null);
                binding.priceOffText.setLayerType(View.LAYER_TYPE_NONE, null);
            }

            binding.nameText.setText(item.getName());
            binding.descriptionText.setText(item.getDescription());
            binding.descriptionText.setVisibility(!item.getDescription().isEmpty() ? View.VISIBLE : View.GONE);

            binding.priceOffText.setText(formatPrice(item.getPriceOff()) + " " + itemView.getContext().getString(R.string.price_unit));
            binding.priceText.setText(formatPrice(item.getPrice()) + " " + itemView.getContext().getString(R.string.price_unit));
            // Only a discount shows the struck-through list price. A price of 50000 with priceOff
            // 40000 shows both prices; equal prices show just priceOff.
            binding.priceText.setVisibility(item.getPrice() > item.getPriceOff() ? View.VISIBLE : View.GONE);
            binding.hasImageIcon.setVisibility(item.getHasImg() == 1 ? View.VISIBLE : View.GONE);
            picasso.load(item.getImg())
                    .into(binding.foodImage);
            int count = getOrderCount();
            // A vote of 5 reads x5, and a vote of zero leaves the text empty.
            binding.voteText.setText(item.getVote() == 0 ? "" : "x" + item.getVote());
            binding.countText.setText(count != 0 ? count + "" : "");
            binding.decreaseButton.setVisibility(count == 0 ? View.GONE : View.VISIBLE);
            // Comment-blocked items hide both the rating icon and the vote count.
            binding.rateImage.setVisibility(item.getCommentBlock() == 1 ? View.GONE : View.VISIBLE);
            binding.voteText.setVisibility(item.getCommentBlock() == 1 ? View.GONE : View.VISIBLE);
            // Rates map to icons as follows: 0 gives normal, up to 1.66 gives bad, above 1.66 up
            // to 3.32 gives normal, above 3.32 up to 5.0 gives good, and anything above 5.0 gives
            // normal. For example, 2.5 shows normal and 4.0 shows good.
            if (item.getRate() == 0) {
                binding.rateImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.normal));
            } else {
                if (item.getRate() > 1.66F) {
                    if (item.getRate() > 3.32F && item.getRate() <= 5.0F)
                        binding.rateImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.good));
                    else
                        binding.rateImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.normal));
                } else
                    binding.rateImage.setImageDrawable(ContextCompat.getDrawable(itemView.getContext(), R.drawable.bad));
            }
            // A click posts the row's current item and the source name as an event. The icon is
            // then disabled for 300 ms, so rapid taps within that window post only once.
            binding.rateImage.setOnClickListener((v) -> {
                binding.rateImage.setEnabled(false);
                EventBus.getDefault().post(new FoodListItemTarget(FoodViewHolder.this.item, sourceName));
                new Handler().postDelayed(() -> binding.rateImage.setEnabled(true), 300);
            });
        }

        /**
         * Under each basket store whose id equals the given id, raises the matching order by one.
         * When no order matches, it appends a new order with count 1 that copies the item's id,
         * name, description, price and discounted price. Without a matching store entry, nothing
         * is added.
         */
        private void incrementOrder(Long storeId, FoodList.Item item) {
            if (basket != null) {
                boolean found = false;
                for (Basket.Store selectedStore : basket.getStores())
                    if (selectedStore.getStoreId().equals(storeId)) {
                        for (Basket.Order order : selectedStore.getOrders())
                            if (order.getItemId().equals(item.getId())) {
                                order.setCount(order.getCount() + 1);
                                found = true;
                            }
                        if (!found) {
                            Basket.Order newOrder =new Basket.Order();
                            newOrder.setCount(1);
                            newOrder.setItemId(item.getId());
                            newOrder.setName(item.getName());
                            newOrder.setDescription(item.getDescription());
                            newOrder.setPrice(item.getPrice());
                            newOrder.setPriceOff(item.getPriceOff());
                            selectedStore.getOrders().add(newOrder);
                        }
                    }
            }
        }
    }
}
