package ir.zaldador.detal.selectDeliveryType;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.SwitchRowBinding;
import ir.zaldador.detal.service.model.DeliveryType;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Single-choice list of payment options, beside DeliveryTypeAdapter. The choice is held both in
 * each Payments' isSelected flag and in the selectedPayment field.
 */
public class PaymentTypeAdapter extends RecyclerView.Adapter<PaymentTypeAdapter.PaymentTypeViewHolder> {

    private DeliveryType.Payments selectedPayment;
    List<DeliveryType.Payments> payments = new ArrayList<>();
    // Set while binding so switch callbacks triggered by setChecked are ignored
    private boolean suppressListener;

    @Inject
    public PaymentTypeAdapter(Context context) {
    }

    public DeliveryType.Payments getSelectedPayment() {
        return selectedPayment;
    }

    public void setSelectedPayment(DeliveryType.Payments selectedPayment) {
        this.selectedPayment = selectedPayment;
    }

    public void setPayments(List<DeliveryType.Payments> payments) {
        this.payments = payments;
    }

    @Override
    public PaymentTypeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SwitchRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_payment_type, parent, false);
        return new PaymentTypeViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(PaymentTypeViewHolder holder, int position) {
        suppressListener = true;
        holder.bind(payments.get(position));
        suppressListener = false;
    }

    @Override
    public int getItemCount() {
        return payments.size();
    }

    public class PaymentTypeViewHolder extends RecyclerView.ViewHolder {

        private final SwitchRowBinding binding;

        public PaymentTypeViewHolder(SwitchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(DeliveryType.Payments payment) {
            binding.titleText.setText(payment.getName());
            binding.subtitleText.setText(payment.getDesc());
            binding.toggleSwitch.setChecked(payment.getIsSelected() == 1);

            // selectedPayment is rebuilt from the flags as rows bind.
            if (payment.getIsSelected() == 1) {
                setSelectedPayment(payment);
            }

            binding.toggleSwitch.setOnCheckedChangeListener((compoundButton, isChecked) -> {
                if (suppressListener) return;

                // Any toggle clears every flag first, so switching a row off leaves nothing
                // selected. Switching a row on marks only that row.
                setSelectedPayment(null);
                for (DeliveryType.Payments item : payments) {
                    item.setIsSelected(0);
                }
                if (isChecked) {
                    payment.setIsSelected(1);
                    setSelectedPayment(payment);
                }
                // Rebinds every row so the other switches show the cleared flags.
                notifyDataSetChanged();
            });
        }
    }
}
