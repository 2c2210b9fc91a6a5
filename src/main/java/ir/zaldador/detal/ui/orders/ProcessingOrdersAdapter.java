/*
 * Lists processing orders from an Orders.Data in a RecyclerView, one row per entry in its
 * processing-orders list. Unlike the done-orders adapter it is not paged: setData swaps in each
 * response whole and redraws every row. Each row shows the status and a title built from a fixed
 * label, the order id and the store names. Its background alternates by position, a tap on the
 * status text opens order details, and that text's background is tinted with the server's status
 * colour.
 */
package ir.zaldador.detal.ui.orders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AbstractTextRowBinding;
import ir.zaldador.detal.service.model.Orders;
import ir.zaldador.detal.trackOrder.OrderDetailSimpleActivity;

import javax.inject.Inject;

public class ProcessingOrdersAdapter extends RecyclerView.Adapter<ProcessingOrdersAdapter.ProcessingOrderViewHolder> {
    /**
     * This is replaced by each setData call; until the first response it is a fresh Orders.Data.
     */
    Orders.Data data = new Orders.Data();

    @Inject
    public ProcessingOrdersAdapter (OrdersViewModel viewmodel, Animation rotateAnimation) {
        super();

    }




    @Override
    public void onBindViewHolder(ProcessingOrderViewHolder holder, int position) {
        Orders.ProcessingOrder list = data.getProcessingOrders().get(position);
        holder.bind(position,list);
    }

    @Override
    public int getItemCount() {
        return data.getProcessingOrders().size();
    }

    public void setData(Orders.Data dataResponse) {
        // The reference is kept as given. For page 1, OrdersFragment passes this same Orders.Data
        // object to OrdersAdapter, so both adapters share it.
        data = dataResponse;

        notifyDataSetChanged();

    }



    @Override
    public ProcessingOrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());

        AbstractTextRowBinding binding =
                DataBindingUtil.inflate(inflater, R.layout.item_processing_orders, viewGroup, false);
        return  new ProcessingOrderViewHolder(binding);
    }

    public class ProcessingOrderViewHolder extends RecyclerView.ViewHolder {
          AbstractTextRowBinding binding;
        public ProcessingOrderViewHolder(@NonNull AbstractTextRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        /**
         * The try covers the whole bind. On an invalid colour, every step before parseColor has
         * already taken effect, and only the tint is skipped.
         */
        public void bind(int position, Orders.ProcessingOrder order) {
                // If parseColor throws, the status colour filter keeps whatever an earlier bind put
                // on this recycled holder.
                try {

                    // Even positions use the even in-process colour and odd positions the odd one,
                    // so rows 0 and 2 match.
                    if (position % 2 == 0) {
                        binding.rootLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.even_inprocces_order_bgcolor));
                    } else {
                        binding.rootLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.odd_inprocces_order_bgcolor));

                    }
                    binding.descriptionText.setText(order.getStatus());
                    String st = "سفارش شماره "+order.getId()+" از ";
                    binding.titleText.setText(st + order.getStoreNames());
                    // The click listener is set before the colour is parsed, so a bad colour still
                    // leaves the row clickable.
                    binding.descriptionText.setOnClickListener(v -> {
                        Intent intent = new Intent(itemView.getContext(), OrderDetailSimpleActivity.class);
                        intent.putExtra("ORDER", order.getId());
                        itemView.getContext().startActivity(intent);
                    });
                    // Prepending '#' turns hex digits such as 00AA00 into #00AA00 for parseColor.
                    String colorString = "#"+order.getStatusColor();
                    binding.descriptionText.getBackground().setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.MULTIPLY);
                } catch (IllegalArgumentException ex) {
                    // thrown by Color.parseColor for an invalid status color
                    Log.i("detal", ex.getMessage());

                }
        }
        }
    }
