/*
 * Lists the user's saved addresses and hands a picked address on to delivery-type selection. Each
 * onResume asks AddressListViewModel for the addresses with the stored token and fills
 * UserAddressAdapter with them. A tapped row reaches this activity as an Address posted on
 * EventBus, which it receives only between onStart and onStop. It then starts DeliveryTypeActivity
 * with request code 100; when that returns RESULT_OK, this activity sets RESULT_OK with extra
 * "result" = 100 for its own caller and finishes. Dependencies are injected in onCreate, before
 * onResume first uses them.
 */
package ir.zaldador.detal.address.userAddressList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.binding.AddressListBinding;
import ir.zaldador.detal.di.component.AddressListComponentImpl;
import ir.zaldador.detal.di.AddressListModule;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;
import ir.zaldador.detal.service.model.Address;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.UserAddress;
import ir.zaldador.detal.util.BaseActivity;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class AddressListActivity extends BaseActivity {
    AddressListBinding binding;
    @Inject
    AddressListViewModel viewModel;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    @Inject
    UserAddressAdapter adapter;

    /**
     * Stays false unless the launching Intent sets SHOW_ADDRESS; BasketActivity's checkout sets it
     * to true.
     */
    boolean showAddress = false;

    /**
     * Every emission hides the loading overlay and then branches. Data with status true is cast to
     * UserAddress and shown. Data with status false is cast to DetalMessage and its msg is
     * toasted. With no data, the throwable's message is toasted; with neither, only the overlay
     * goes away. A missing TOKEN preference yields an empty token string.
     */
    private void loadAddresses() {
        String token = getSharedPreferences("detal", Context.MODE_PRIVATE).getString("TOKEN", "");

        viewModel.getAddresses(token).observe(this, result -> {
            binding.rlLoading.setVisibility(View.GONE);
            if (result.getData() != null) {
                if (result.isStatus()) {
                    adapter.setUserAddress((UserAddress) result.getData());
                    binding.rvAddresses.setAdapter(adapter);
                    runLayoutAnimation(binding.rvAddresses);
                } else {
                    Toast.makeText(this, ((DetalMessage) result.getData()).getMsg(), Toast.LENGTH_SHORT).show();
                }
            } else if (result.getThrowable() != null) {
                Toast.makeText(this, result.getThrowable().getMessage(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Takes a View so the layout can bind it as a click handler; it runs the default back
     * behaviour.
     */
    public void closeActivity(View v) {
        super.onBackPressed();
    }


    /**
     * Request code 100 is the one startSelectDeliveryActivity uses; any other code or result
     * leaves this screen open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Once a delivery type was chosen, hand the result back to the caller
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Intent resultIntent = new Intent();
            resultIntent.putExtra("result", 100);
            setResult(Activity.RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address_type);
        FirebaseAnalytics.getInstance(this);
        binding.setAddressListActivity(this);

        // Injection must finish here in onCreate, because onResume calls loadAddresses, which uses
        // viewModel and adapter.
        AddressListComponentImpl.builder().
                setModule(new AddressListModule(this)).
                setAppComponent(DetalApplication.from(this).getAppComponent()).
                build().
                inject(this);

        Bundle bundle = getIntent().getExtras();
        // Without extras, showAddress stays false and the title text keeps its layout value;
        // getBoolean also returns false when only TITLE is given.
        if (bundle != null) {
            showAddress = bundle.getBoolean("SHOW_ADDRESS");
            String title = bundle.getString("TITLE");
            binding.txtTitle.setText(title);
        }

        binding.llToolbar.setVisibility(showAddress ? View.VISIBLE : View.GONE);
        if (showAddress) {
            binding.rvAddresses.setLayoutManager(new LinearLayoutManager(this));
            binding.rlLoading.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume also picks up an address added through openAddNewAddress,
        // which starts its screen without expecting a result.
        loadAddresses();
    }

    @Override
    protected void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Called with the Address that UserAddressAdapter posts on a row tap.
     */
    @Subscribe
    public void startSelectDeliveryActivity(Address address) {
        Intent selectType = new Intent(this, DeliveryTypeActivity.class);
        selectType.putExtra("ADDRESS_ID", address.getId());
        selectType.putExtra("ADDRESS_FULL_ADDRESS", address.getAddress());
        startActivityForResult(selectType, 100);

    }

    public void openAddNewAddress(String addressType) {
        Intent addAddress = new Intent(this, AddNewAddressActivity.class);
        addAddress.putExtra("ADDRESS_TYPE", addressType);
        addAddress.putExtra("TITLE", getString(R.string.add_new_address));
        startActivity(addAddress);
    }


}
