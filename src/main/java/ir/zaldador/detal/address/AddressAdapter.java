/*
 * Shows a list of addresses in a RecyclerView, each row bound through data binding to an item
 * layout whose handler is that row's view holder. Row actions are not handled here: the holder
 * wraps the address in an AddressAction with an operation code and posts it on the default
 * EventBus, where a registered subscriber picks it up. replaceAddresses swaps the whole list at
 * once, and a selection flag toggled from outside is pushed into every row on the next full
 * redraw.
 */
package ir.zaldador.detal.address;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.animation.Animation;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AddressItemBinding;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.AddressAction;
import ir.zaldador.detal.service.model.UserAddress;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {


    /**
     * Backing list read by position in onBindViewHolder and by getItemCount; only replaceAddresses
     * changes its contents.
     */
    ArrayList<Address> addresses = new ArrayList<>();
    boolean selectionMode = false;
    /**
     * Neither constructor argument is stored; the adapter starts with an empty list.
     */
    @Inject
    public AddressAdapter(AddressViewModel viewModel, Animation itemDecorator) {

    }

    @Override
    public void onBindViewHolder(AddressAdapter.AddressViewHolder holder, int position) {
        holder.bind(position, addresses.get(position));

    }

    /**
     * Every row is redrawn because bind reads this flag for each row.
     */
    public void toggleSelectionMode() {
        selectionMode = !selectionMode;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {

        return addresses.size();
    }

    /**
     * Clearing before adding makes the list show exactly the latest response; the full notify is
     * needed because changed positions are not tracked.
     */
    public void replaceAddresses(UserAddress userAddress) {
        addresses.clear();
        addresses.addAll(userAddress.getData().getAddresses());
        notifyDataSetChanged();
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        AddressItemBinding binding;

        public AddressViewHolder(AddressItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Lets the layout's click expressions call the request methods below on this holder.
            binding.setHandler(this);

        }

        public void bind(int position, Address address) {
            binding.setAddress(address);
            binding.setPosition(position);
            // Each row receives the adapter-wide selection flag as its isDefault binding variable,
            // not a value taken from the address.
            binding.setIsDefault(selectionMode);
        }

        // Operation codes: 0 = set default, 1 = delete, 2 = edit
        public void requestEdit(Address address) {
            AddressAction action = new AddressAction(address, 2);
            EventBus.getDefault().post(action);
        }

        public void requestSetDefault(Address address) {
            AddressAction action = new AddressAction(address, 0);
            EventBus.getDefault().post(action);
        }

        public void requestDelete(Address address) {
            AddressAction action = new AddressAction(address, 1);
            EventBus.getDefault().post(action);
        }
    }

    @Override
    public AddressAdapter.AddressViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        AddressItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(viewGroup.getContext()),
                R.layout.item_address, viewGroup, false);
        return new AddressAdapter.AddressViewHolder(binding);
    }

}
