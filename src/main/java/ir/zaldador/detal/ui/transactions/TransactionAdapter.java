/*
 * Shows the entries of a Transaction in a RecyclerView, appending each page that the fragment
 * passes to addTransactions onto one growing list. The fragment clears that list through
 * getTransaction, on refresh and on view creation, and then notifies the adapter itself. Each row
 * shows the amount with grouping commas and a fixed suffix, the date, description and type, and an
 * icon chosen by the sign field.
 */
package ir.zaldador.detal.ui.transactions;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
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
     * All pages are appended into this one object's list. getTransaction exposes it, so clearing
     * its list empties the adapter.
     */
    Transaction transaction=new Transaction();



    @Inject
    public TransactionAdapter(TransactionsViewModel viewmodel,Animation animation) {
        super();

    }





    @Override
    public void onBindViewHolder(TransactionViewHolder holder, int position) {
        Transaction.Datum list = transaction.getData().get(position);
        holder.bind(position,list);
    }

    public Transaction getTransaction() {
        return transaction;
    }

    @Override
    public int getItemCount() {
        return transaction.getData().size() ;
    }

    public void addTransactions( Transaction transaction) {
        // Copies the page's entries into the existing list instead of keeping the page object, so
        // the adapter's data stays the same object across pages.
        this.transaction.getData().addAll(transaction.getData());
        // Rebinds every row after each append.
        notifyDataSetChanged();

    }

    @Override
    public TransactionViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        OrderInfoBinding2 binding =
                DataBindingUtil.inflate(inflater, R.layout.item_transaction, viewGroup, false);
        return new TransactionViewHolder(binding);
    }

    // Formats an amount with thousands separators, e.g. 1,250,000
    public String formatAmount(long amount) {
        // Locale.US fixes the grouping separator to a comma and the digits to ASCII, whatever the
        // device locale is.
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        // The pattern groups by three and shows no fraction digits; for example, -5000 gives
        // -5,000.
        formatter.applyPattern("#,###");
        return formatter.format(amount);
    }


    public class TransactionViewHolder extends RecyclerView.ViewHolder  {
        OrderInfoBinding2 binding;
        public TransactionViewHolder(@NonNull OrderInfoBinding2 itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }
            /**
             * The amount is formatted and given a fixed suffix; the date, description and type are
             * shown as received.
             */
            public void bind(int currentPosition, Transaction.Datum currentVendor) {

                binding.titleText.setText( formatAmount( currentVendor.getAmount()) + " تومان ");
                binding.dateText.setText(currentVendor.getDate());
                binding.priceText.setText(currentVendor.getDescription());

                binding.descText.setText(currentVendor.getType());

                // "+" marks a credit charge, anything else a payment
                if (currentVendor.getSign().equalsIgnoreCase("+")) {
                    binding.image.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.charge_credit_green));
                } else {
                    binding.image.setImageDrawable(itemView.getContext().getResources().getDrawable(R.drawable.pay_credit));
                }
            }

        }
            }
