/*
 * Displays addresses as item_simple_address rows showing the address text and nickname. A tapped
 * row is reported by posting its Address on the default EventBus, where AddressListActivity
 * receives it. The constructor accepts a view model and does not keep it.
 */
package ir.zaldador.detal.address.userAddressList;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AddressBaseBinding;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.UserAddress;

import java.util.ArrayList;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class UserAddressAdapter extends RecyclerView.Adapter<UserAddressAdapter.AddressViewHolder> {
    /**
     * Owned list that setUserAddress refills; onBindViewHolder and getItemCount read from it by
     * position.
     */
    ArrayList<Address> addresses = new ArrayList<>();

    @Inject
    public UserAddressAdapter(AddressListViewModel viewModel) {
    }


    @Override
    public void onBindViewHolder(AddressViewHolder holder, int position) {
        holder.bind(position, addresses.get(position));
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /**
     * Clearing before adding replaces the list instead of appending, so repeated loads on each
     * resume do not duplicate rows; notifyDataSetChanged then redraws every row.
     */
    public void setUserAddress(UserAddress userAddress) {
        addresses.clear();
        addresses.addAll(userAddress.getData().getAddresses());
        notifyDataSetChanged();
    }

    @Override
    public AddressViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AddressBaseBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_simple_address, parent, false);
        return new AddressViewHolder(binding);
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {
        AddressBaseBinding binding;

        public AddressViewHolder(AddressBaseBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(int position, Address address) {
            binding.addressText.setText(address.getAddress());
            binding.titleText.setText(address.getNickname());
            // The listener is reset on every bind, so a recycled holder posts the address it
            // currently shows.
            binding.rootLayout.setOnClickListener(view -> {
                EventBus.getDefault().post(address);
            });
        }

    }
}
