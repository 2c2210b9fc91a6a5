/*
 * Renders the store list for a category, with the rows read from store.getData().getStores() at
 * bind time. Each row shows the name, description, rating, tag, preparation time, status icon and
 * an image loaded by Picasso. A tap is posted on the default EventBus as a StoreOperation rather
 * than handled here. The injected animation runs on the status icon of active stores, and an
 * animation loaded by each holder plays on the store image.
 */
package ir.zaldador.detal.home.category;

import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.StoreItemBaseBinding;
import ir.zaldador.detal.home.browse.StoreViewModel;
import ir.zaldador.detal.service.model.DetalStore;
import ir.zaldador.detal.service.model.StoreOperation;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class StoreAdapter extends RecyclerView.Adapter<StoreAdapter.StoreViewHolder> {

    /**
     * Shared by every row and attached to the status icon only for stores whose activity is 1.
     */
    Animation animation;
    Picasso picasso;
    DetalStore store;

    @Override
    public void onBindViewHolder(StoreViewHolder holder, int position) {
        holder.bind(store.getData().getStores().get(position));
    }

    @Override
    public int getItemCount() {
        return store == null? 0 : store.getData().getStores().size();
    }

    /**
     * Only keeps the reference, so the caller must call notifyDataSetChanged to redraw.
     */
    public void setStore(DetalStore store) {
        this.store = store;
    }

    @Override
    public StoreViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        StoreItemBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_stores, parent, false);
        return new StoreViewHolder(binding);
    }

    @Inject
    public StoreAdapter(StoreViewModel viewModel, Picasso picasso, Animation animation) {
        this.picasso = picasso;
        this.animation = animation;
    }

    public class StoreViewHolder extends RecyclerView.ViewHolder {

        private final StoreItemBaseBinding binding;
        private Animation animation;
        DetalStore.Store store;

        public StoreViewHolder(StoreItemBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            this.animation = AnimationUtils.loadAnimation(itemView.getContext(), R.anim.alpha_anim);
        }

        /**
         * Disables the row for 300 ms after a tap, so a quick double tap posts only one
         * StoreOperation. The Handler re-enables it on the thread it was created on.
         */
        public void onStoreClicked() {
            binding.rootLayout.setEnabled(false);
            EventBus.getDefault().post(new StoreOperation(store, 200, "CATEGORY"));
            new Handler().postDelayed(() -> binding.rootLayout.setEnabled(true), 300L);
        }

        public void bind(DetalStore.Store data) {

            store = data;

            binding.statusImage.setAnimation(data.getActivity() == 1? StoreAdapter.this.animation : null);

            binding.storeNameText.setText(data.getName());
            binding.storeDescText.setText(data.getDescription());
            // Formats to one decimal place, e.g. 4 becomes 4.0. A rate of exactly 0 hides this
            // text on the next line.
            binding.storeRateText.setText(String.format("%.1f", data.getRate()));

            binding.storeRateText.setVisibility(data.getRate() == 0? View.GONE : View.VISIBLE);
            binding.tagText.setText(data.getErate());

            // The stored time is divided by 60 before the unit label is appended. With integer
            // values, 1500 shows as 25.
            binding.deliveryTimeText.setText(data.getMaxPrepreTime() / 60 + " " + "دقیقه " );
            picasso.load(data.getImg()).into(binding.storeImage, new Callback() {
                @Override
                public void onError() {
                }
                @Override
                public void onSuccess() {
                    // The flag lives on the data item, so the animation plays only the first time
                    // a store's image loads, not again when the row is rebound while scrolling.
                    if (!data.isImageLoaded()) {
                        binding.storeImage.startAnimation(animation);
                        data.setImageLoaded(true);
                    }
                }
            });

            binding.statusImage.setImageDrawable(data.getActivity() == 1? ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_status_on) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_status_off));
            // Rates above 3.32 and up to 5 are high, other rates above 1.66 are medium, and 1.66
            // or less is low. For example, 4.0 is high, 2.5 medium and 1.0 low, and a rate above 5
            // falls to medium.
            binding.rateLayout.setBackgroundDrawable(data.getRate() > 1.66 ? ((data.getRate() > 3.32 && data.getRate() <= 5) ? ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_high) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_medium)) : ContextCompat.getDrawable(itemView.getContext(), R.drawable.store_rate_low));
            binding.rootLayout.setOnClickListener(v -> onStoreClicked());
        }
    }

}
