/*
 * Shows done orders from an Orders.Data in a RecyclerView, one row per entry in its done-orders
 * list. OrdersFragment feeds it page by page through addOrders: page 1 swaps in the response
 * object, and later pages append to the list already held. The same list backs getItemCount and
 * onBindViewHolder, so each change is followed by a notify call. Each row gets a background that
 * alternates by position, a status badge tinted with the server's colour, and a tap action that
 * opens order details.
 */
package ir.zaldador.detal.ui.orders;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderHeaderBinding;
import ir.zaldador.detal.service.model.Orders;
import ir.zaldador.detal.trackOrder.OrderDetailSimpleActivity;

import javax.inject.Inject;

public class OrdersAdapter extends RecyclerView.Adapter<OrdersAdapter.OrderViewHolder> {

    /**
     * Until the first page arrives this is a fresh Orders.Data. getData hands out this same
     * object, so a caller that clears its list changes what the adapter shows.
     */
    Orders.Data data = new Orders.Data();

    @Inject
    public OrdersAdapter (OrdersViewModel viewmodel , Animation rotateAnimation) {
        super();

    }


    @Override
    public void onBindViewHolder(OrderViewHolder holder, int position) {
        Orders.DoneOrder list = data.getDoneOrders().get(position);
        holder.bind(position,list);
    }

    public Orders.Data getData() {
        return data;
    }

    @Override
    public int getItemCount() {
        return data.getDoneOrders().size() ;
    }

    // The first page replaces the data, later pages are appended
    public void addOrders(int page, Orders.Data dataResponse) {

            if (page == 1) {
                // Page 1 keeps the response object itself, so later pages append into the list
                // that came with it.
                data = dataResponse;
            }
            else {
                data.getDoneOrders().addAll(dataResponse.getDoneOrders());
            }
            // Every row rebinds rather than only the appended range, so each row's even or odd
            // colour stays in step with its position.
            notifyDataSetChanged();

    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        OrderHeaderBinding binding = DataBindingUtil.inflate(inflater, R.layout.item_orders, viewGroup, false);
        return new OrderViewHolder(binding);
    }


    public class OrderViewHolder extends  RecyclerView.ViewHolder {
         OrderHeaderBinding binding;
        public OrderViewHolder(@NonNull OrderHeaderBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
        }

        public void bind(int position, Orders.DoneOrder order) {
            // Rows alternate colour by position: rows 0, 2 and 4 use the even colour, and rows 1
            // and 3 use the odd one.
            if (position % 2 == 0) {
                binding.headerLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.even_order_bgcolor));
            } else {
                binding.headerLayout.setBackgroundColor(itemView.getContext().getResources().getColor(R.color.odd_order_bgcolor));

            }


            // The '#' is prepended so a value such as FF8800 parses as #FF8800. MULTIPLY then
            // tints the badge background with that colour.
            String colorString = "#" + order.getStatusColor();
            binding.orderNoText.getBackground().setColorFilter(Color.parseColor(colorString), PorterDuff.Mode.MULTIPLY);
            binding.orderNoText.setText(order.getStatus());
            String st = "سفارش شماره "+order.getId()+" از ";
            binding.statusText.setText(st+order.getStoreNames() );
            // Tapping the status badge opens OrderDetailSimpleActivity with the order id under the
            // "ORDER" extra.
            binding.orderNoText.setOnClickListener(v -> {
                Intent intent = new Intent(itemView.getContext(), OrderDetailSimpleActivity.class);
                intent.putExtra("ORDER", order.getId());
                itemView.getContext().startActivity(intent);
            });


        }

    }
}
