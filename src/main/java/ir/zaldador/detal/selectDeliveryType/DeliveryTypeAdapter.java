/*
 * Lists delivery options as rows, each with a single-choice switch. Selection is stored both in
 * each Deliv's isSelected flag and in the selected field, and bind rebuilds that field from the
 * flags. Toggling a row clears every flag, marks the toggled row when it is switched on, and posts
 * the selection on EventBus. It then rebinds all rows. The activity reads the selection through
 * getSelected and clears it with setSelected(null) on each reload.
 */
package ir.zaldador.detal.selectDeliveryType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DeliverySwitchBinding;
import ir.zaldador.detal.service.model.DeliveryType;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class DeliveryTypeAdapter extends RecyclerView.Adapter<DeliveryTypeAdapter.DeliveryTypeViewHolder> {


    /**
     * Filled during bind from rows flagged 1, so it reflects only rows that have been bound.
     */
    private DeliveryType.Deliv selected;
    List<DeliveryType.Deliv> deliveries = new ArrayList<>();
    Context context;
    // Set while binding so switch callbacks triggered by setChecked are ignored
    private boolean suppressListener;


    @Inject
    public DeliveryTypeAdapter(Context context) {
        this.context = context;
    }

    public DeliveryType.Deliv getSelected() {
        return selected;
    }

    public void setSelected(DeliveryType.Deliv selected) {
        this.selected = selected;
    }

    public void setDeliveries(List<DeliveryType.Deliv> deliveries) {
        // No change notification is sent here. The activity reattaches the adapter after calling
        // this.
        this.deliveries = deliveries;
    }

    @Override
    public DeliveryTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        DeliverySwitchBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_delivery_type, parent, false);
        return new DeliveryTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DeliveryTypeViewHolder holder, int position) {
        // A recycled holder's switch still carries the listener from its previous bind. The
        // setChecked call in bind would fire that listener, and the flag makes it return early.
        suppressListener = true;

        holder.bind(position, deliveries.get(position), deliveries);

        suppressListener = false;
    }

    @Override
    public int getItemCount() {
        return deliveries.size();
    }


    public class DeliveryTypeViewHolder extends RecyclerView.ViewHolder {

        private final DeliverySwitchBinding binding;
        public DeliveryTypeViewHolder(DeliverySwitchBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public String formatPrice(long price) {

            DecimalFormat formatter = (DecimalFormat)
                    NumberFormat.getInstance(Locale.US);
            formatter.applyPattern("#,###");
            return formatter.format(price);
        }

        /**
         * Clears the selected field and every row's flag, so a toggle that turns a row off leaves
         * nothing selected.
         */
        void resetSelection(List<DeliveryType.Deliv> deliveries) {
            setSelected(null);
            for (DeliveryType.Deliv p : deliveries) {
                p.setIsSelected(0);
            }
        }

        public void bind(int position, DeliveryType.Deliv deliv,List<DeliveryType.Deliv> deliveries) {

            // A price of 0 shows the free label. Other prices are formatted with the price unit,
            // so 12000 becomes "12,000" followed by the unit.
            binding.txtDeliveryCost.setText(deliv.getPrice() == 0 ? context.getString(R.string.free) : formatPrice(deliv.getPrice()) + " " + itemView.getContext().getString(R.string.price_unit));
            binding.txtDeliveryDesc.setText(deliv.getDesc());
            binding.txtDeliveryTitle.setText(deliv.getName());
            // The switch state is set before the new listener is attached below.
            binding.swchDelivery.setChecked(deliv.getIsSelected() == 1);

            if(deliv.getIsSelected() == 1){
               setSelected(deliv);
            }

            binding.swchDelivery.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (suppressListener) return;


                // Any toggle clears every flag first, so switching a row off leaves nothing
                // selected. Switching a row on marks only that row and posts getSelected() on
                // EventBus.
                resetSelection(deliveries);
                if (isChecked){
                    deliv.setIsSelected(isChecked ? 1 :0);
                    setSelected(deliv);
                    for(DeliveryType.Deliv item :deliveries){
                        if(item.getId() == deliv.getId()){

                        }else {
                            item.setIsSelected(0);
                        }
                    }

                    // DeliveryTypeActivity receives this through updateDeliveryStatus and reloads
                    // the delivery options.
                    EventBus.getDefault().post(getSelected());
                }
                // Rebinds every row so the other switches show their cleared flags.
                // suppressListener stops those setChecked calls from re-entering this listener.
                notifyDataSetChanged();
            });


        }


    }
}
