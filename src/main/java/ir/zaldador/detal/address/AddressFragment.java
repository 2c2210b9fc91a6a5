/*
 * Screen that lists the user's saved addresses and carries out the actions their rows request. It
 * reads the login token from shared preferences when the view is built, loads the list through the
 * injected view model and fills the adapter from the result. Row buttons reach it as AddressAction
 * events on the EventBus, which it receives only between onResume and onPause; each action either
 * opens the edit screen or calls the view model and, on success, reloads the list. Every request
 * follows the same pattern: show a loading overlay, hide it when the result arrives, then show the
 * server message or offer a retry on failure.
 */
package ir.zaldador.detal.address;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.binding.OrdersListBinding;
import ir.zaldador.detal.di.component.AnimatedViewComponentImpl;
import ir.zaldador.detal.di.LoginModule;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.AddressAction;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.UserAddress;
import ir.zaldador.detal.util.BaseFragment;
import ir.zaldador.detal.util.DialogHelper;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

public class AddressFragment extends BaseFragment {

    @Inject
    AddressViewModel viewModel;
    @Inject
    AddressAdapter adapter;
    OrdersListBinding binding;
    /**
     * Login token read in onCreateView and used by every request; the retry lambdas also capture
     * it.
     */
    String token;

    /**
     * Use this factory method to create a new instance of
     * this fragment.
     *
     * @return A new instance of fragment AddressFragment.
     */
    public static AddressFragment newInstance() {
        Bundle args = new Bundle();
        AddressFragment fragment = new AddressFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Bound to the empty-state layout's click; opens the address list activity with the add-new
     * title passed as the TITLE extra.
     */
    public void addNewAddress() {
        Intent intent = new Intent(getBaseActivity(), AddressListActivity.class);
        intent.putExtra("TITLE", getString(R.string.add_new_address));
        startActivity(intent);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // Injection must happen here, before onCreateView uses viewModel and adapter.
        AnimatedViewComponentImpl.builder()
                .setModule(new LoginModule(this))
                .setAppComponent(DetalApplication.from(getBaseActivity()).getAppComponent())
                .build().inject(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registering only while resumed means row actions posted while the fragment is paused are
        // not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Dispatches on the operation code; any other code matches no case and does nothing.
     */
    @org.greenrobot.eventbus.Subscribe
    public void setDefault(AddressAction address) {
        // Operation codes: 0 = set default, 1 = delete, 2 = edit
        switch (address.getOperation()) {
            case 0:
                setDefaultAddress(address.getAddress());
                break;
            case 2:
                openEditAddress(address.getAddress());
                break;
            case 1:
                confirmDeleteAddress(address.getAddress());
                break;
        }
    }

    private void openEditAddress(Address address) {
        Intent intent = new Intent(getBaseActivity(), AddNewAddressActivity.class);
        // The cast requires the Address to implement Parcelable for the edit screen to receive it.
        intent.putExtra("EDIT_ADDRESS", (Parcelable) address);
        intent.putExtra("TITLE", getString(R.string.edit_address));
        startActivity(intent);
    }

    /**
     * Skips the request when the address is already marked default (isDefault of 1). On success it
     * shows the server message and reloads the list without the overlay; on a failed call it
     * offers a retry snackbar that repeats this method. A result with neither data nor throwable
     * only hides the overlay.
     */
    void setDefaultAddress(Address address) {
        if (address.getIsDefault() == 1) {
            return;
        }
        binding.loadingLayout.setVisibility(View.VISIBLE);
        viewModel.setDefaultAddress(address.getId(), token).observe(this, result -> {
            binding.loadingLayout.setVisibility(View.GONE);
            if (result.getData() != null) {
                showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), Snackbar.LENGTH_SHORT);
                loadAddresses(token, false);
            } else {
                if (result.getThrowable() != null) {
                    showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry),
                            v -> setDefaultAddress(address));
                }
            }
        });

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Read on each view creation rather than once per fragment instance.
        token = getBaseActivity().getSharedPreferences("detal", Context.MODE_PRIVATE).getString("TOKEN", "");

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address, container, false);
        View view = binding.getRoot();
        RecyclerView orderList = binding.transactionList;
        orderList.setLayoutManager(new LinearLayoutManager(getBaseActivity()));
        // Tapping the message layout toggles the adapter's selection mode, which redraws all rows.
        binding.messageLayout.setOnClickListener(v -> {
            adapter.toggleSelectionMode();
        });
        binding.emptyLayout.setOnClickListener(v -> addNewAddress());
        // Pull-to-refresh reloads without the full-screen overlay because the refresh spinner
        // already shows progress; loadAddresses stops the spinner when the result arrives.
        binding.refreshLayout.setOnRefreshListener(() -> {
            binding.refreshLayout.setRefreshing(true);
            loadAddresses(token, false);
        });
        // The first load shows the overlay.
        loadAddresses(token, true);
        return view;
    }

    /**
     * The flag b only decides whether the overlay is shown at the start; the callback hides both
     * the overlay and the spinner in every case. A non-null result with status true replaces the
     * list, attaches the adapter and plays the fall animation; with status false the data is a
     * DetalMessage whose text is shown. Each call observes a new LiveData tied to the fragment's
     * lifecycle, and a retry keeps the same b.
     */
    private void loadAddresses(String token, boolean b) {
        if (b)
            binding.loadingLayout.setVisibility(View.VISIBLE);


        viewModel.fetchAddresses(token).observe(this, userOrdersResult -> {
            binding.refreshLayout.setRefreshing(false);
            binding.loadingLayout.setVisibility(View.GONE);
            if (userOrdersResult.getData() != null) {
                if (userOrdersResult.isStatus()) {
                    adapter.replaceAddresses((UserAddress) userOrdersResult.getData());
                    binding.transactionList.setAdapter(adapter);
                    runFallAnimation(binding.transactionList);
                } else {
                    showAlert(binding.getRoot(), ((DetalMessage) userOrdersResult.getData()).getMsg(), Snackbar.LENGTH_SHORT);
                }
            } else {
                if (userOrdersResult.getThrowable() != null) {
                    showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry),
                            v -> loadAddresses(token, b));
                }
            }
        });

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Asks for confirmation first; only the positive button sends the delete. A retry after
     * failure calls this method again, so the user confirms once more before the request is
     * repeated. On success the server message is shown against mapLayout and the list is reloaded.
     */
    void confirmDeleteAddress(Address address){
        new DialogHelper(getBaseActivity()).showConfirmDialog(getString(R.string.attention), getString(R.string.delete_address_message),
                getString(R.string.yes), getString(R.string.no), view -> {
            binding.loadingLayout.setVisibility(View.VISIBLE);
            viewModel.deleteAddress(address.getId(), token).observe(this, result -> {
                binding.loadingLayout.setVisibility(View.GONE);
                if (result.getData() != null) {
                    showAlert(binding.mapLayout, ((DetalMessage) result.getData()).getMsg(), Snackbar.LENGTH_SHORT);
                    loadAddresses(token, false);

                } else {
                    if (result.getThrowable() != null) {
                        showConfirmDialog(getView(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry),
                                v -> confirmDeleteAddress(address));
                    }
                }
            });
        });

    }
}
