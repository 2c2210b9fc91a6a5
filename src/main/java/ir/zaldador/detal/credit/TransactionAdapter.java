/*
 * Displays credit transactions in a RecyclerView, keeping every loaded page in the data list of
 * one Transaction object. The fragment appends each page through appendTransactions and clears the
 * list directly through getTransaction, so both work on this one list. Each row shows the grouped
 * amount with a fixed suffix, the date, the description and the type, plus an icon chosen by the
 * sign.
 */
package ir.zaldador.detal.credit;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderInfoBinding2;
import ir.zaldador.detal.service.model.Transaction;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

public class TransactionAdapter extends RecyclerView.Adapter<TransactionAdapter.TransactionViewHolder> {

    /**
     * Never reassigned; only its data list grows or is cleared.
     */
    Transaction transaction = new Transaction();

    /**
     * Neither constructor argument is stored.
     */
    @Inject
    public TransactionAdapter(CreditViewModel viewModel, Animation itemDecorator) {

    }

    @Override
    public void onBindViewHolder(TransactionAdapter.TransactionViewHolder holder, int position) {
        holder.bind(position, transaction.getData().get(position));
    }

    public Transaction getTransaction() {
        return transaction;
    }

    @Override
    public int getItemCount() {
        return transaction.getData().size();
    }

    /**
     * Adds the page's items to the end of the existing list; the incoming object itself is not
     * kept. Everything is redrawn because the inserted range is not reported.
     */
    public void appendTransactions(Transaction transaction) {
        this.transaction.getData().addAll(transaction.getData());
        notifyDataSetChanged();
    }

    public class TransactionViewHolder extends RecyclerView.ViewHolder {

        OrderInfoBinding2 binding;

        public TransactionViewHolder(OrderInfoBinding2 binding) {
            super(binding.getRoot());
            this.binding = binding;

        }

        public void bind(int position, Transaction.Datum transaction) {
            binding.titleText.setText(formatAmount(transaction.getAmount()) + " تومان ");
            binding.dateText.setText(transaction.getDate());
            binding.priceText.setText(transaction.getDescription());
            binding.descText.setText(transaction.getType());
            // A sign of "+" picks the green charge icon; any other sign picks the payment icon.
            binding.image.setImageDrawable(transaction.getSign().equalsIgnoreCase("+") ?
                    itemView.getContext().getResources().getDrawable(R.drawable.charge_credit_green)
                    : itemView.getContext().getResources().getDrawable(R.drawable.pay_credit));

        }
    }

    @Override
    public TransactionAdapter.TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        OrderInfoBinding2 binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_transaction, viewGroup, false);
        return new TransactionAdapter.TransactionViewHolder(binding);
    }

    /**
     * Locale.US fixes comma grouping and ASCII digits whatever the device locale; for example,
     * 1500000 becomes 1,500,000.
     */
    public String formatAmount(long amount) {
        DecimalFormat decimalFormat = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        decimalFormat.applyPattern("#,###");
        return decimalFormat.format(amount);
    }
}
