/*
 * Lets the user choose delivery and payment options for the injected basket before checkout.
 * onCreate injects dependencies, reads the address from the intent, encodes the basket as Base64
 * JSON, and calls loadDeliveryTypes. On success, showDeliveryData fills the delivery and payment
 * adapters and links the option switches. EventBus is registered only between onStart and onStop.
 * During that time, Basket events recompute the total and Deliv events, posted by
 * DeliveryTypeAdapter on selection, trigger a reload. proceedToCheckout writes the choices into
 * the basket and starts CompleteOrderActivity with request code 100. A RESULT_OK reply finishes
 * this activity with result 100.
 */
package ir.zaldador.detal.selectDeliveryType;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.Base64;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.DeliveryTypeBinding;
import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.di.DeliveryTypeModule;
import ir.zaldador.detal.di.component.DeliveryTypeComponentImpl;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.Cart;
import ir.zaldador.detal.service.model.DeliveryType;
import ir.zaldador.detal.service.model.DetalMessage;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.BaseActivity;

import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class DeliveryTypeActivity extends BaseActivity {

    DeliveryTypeBinding binding;

    @Inject
    PaymentTypeAdapter paymentAdapter;


    @Inject
    DeliveryTypeAdapter deliveryAdapter;

    @Inject
    DeliveryTypeViewModel deliveryViewModel;

    @Inject
    Basket basket;

    @Inject
    UserInfo.Profile profile;


    int addressId;
    /**
     * Computed once in onCreate, so every reload sends the basket as it was at creation.
     */
    String encodedBasket;
    /**
     * Stays null until the first successful load. proceedToCheckout treats null as still loading.
     */
    DeliveryType.Data deliveryData;
    String addressText = "";
    DeliveryType.Deliv selectedDelivery;
    private DeliveryType.Payments selectedPayment;



    private void loadDeliveryTypes(String encodedBasket, int addressId) {
        // The current choice is read before the request and sent as its id in text form, such as 3
        // giving "3", or null when nothing is chosen.
        selectedDelivery = deliveryAdapter.getSelected();
        binding.viewFlipper.setDisplayedChild(0);
        String token = getSharedPreferences("detal", MODE_PRIVATE)
                .getString("TOKEN", "");
        deliveryViewModel.getDeliveryTypes(token, encodedBasket, addressId, selectedDelivery == null ? null :selectedDelivery.getId()+"").observe(this, result -> {
            // Both selections are cleared on every result. The new delivery choice is then rebuilt
            // from the isSelected flags when rows are bound.
            paymentAdapter.setSelectedPayment(null);
            deliveryAdapter.setSelected(null);

            binding.emptyLayout.setVisibility(View.GONE);

            if (result.getData() != null) {
                if (result.isStatus()) {
                    binding.viewFlipper.setDisplayedChild(1);

                    deliveryData  = ((DeliveryType)result.getData()).getData();
                    showDeliveryData(deliveryData);
                } else {
                    // Child 0 is shown both while loading and after a failure.
                    binding.viewFlipper.setDisplayedChild(0);
                    showAlert(binding.getRoot(), ((DetalMessage) result.getData()).getMsg(), BaseTransientBottomBar.LENGTH_LONG);
                }
            } else if (result.getThrowable() != null) {
                binding.viewFlipper.setDisplayedChild(0);
                showConfirmDialog(binding.getRoot(), getString(R.string.error_in_operation), Snackbar.LENGTH_INDEFINITE, getString(R.string.retry), v -> {
                    loadDeliveryTypes(encodedBasket, addressId);
                });
            }
        });
    }


    @Subscribe
    public void calculateTotalCost(Basket basket) {
        int totalCost = 0;
        if (this.basket != null) {

            for (int i = 0; i < this.basket.getStores().size(); i++) {
                List<Basket.Order> items = this.basket.getStores().get(i).getOrders();
                for (int j = 0; j < items.size(); j++) {
                    totalCost = (int) (totalCost + items.get(j).getCount() * items.get(j).getPriceOff());

                }
            }
        }

        binding.totalCostText.setText("جمع کل : " + formatPrice(totalCost) + " تومان ");

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 100 is the request code used by proceedToCheckout. A successful checkout is passed back
        // to this activity's caller with result 100, and this activity then finishes.
        if (requestCode == 100) {
           if(resultCode == RESULT_OK){
                Intent intent = new Intent();
               intent.putExtra("result",100);
               setResult(RESULT_OK, intent);
               finish();
           }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_delivery_type);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);

        // Injection must run before encodeBasket, because basket is an injected field.
        DeliveryTypeComponentImpl.builder()
                .deliveryTypeModule(new DeliveryTypeModule(this))
                .appComponent(
                        DetalApplication.from(this)
                                .getAppComponent()
                ).build()
                .inject(this);


        Bundle bundle = getIntent().getExtras();
        if(bundle != null){
            addressId = bundle.getInt("ADDRESS_ID");
            addressText = bundle.getString("ADDRESS_FULL_ADDRESS");

            binding.costText.setText(addressText);
        }

        getSharedPreferences("detal", MODE_PRIVATE)
                .getBoolean("ONLINE", false);

        encodedBasket = encodeBasket(basket);

        loadDeliveryTypes(encodedBasket, addressId);



    }

    @Override protected void onStart() {
        super.onStart();
        // Events posted while the activity is stopped are not delivered here.
        EventBus.getDefault().register(this);
    }

    @Override protected void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);

    }

    public void close() {
        finish();
    }

    /**
     * Checks run in this order: data loaded, delivery chosen, then payment chosen. With
     * pickupSwitch on (sent as useDeposite 1), a payment is only needed when totalPayable exceeds
     * the deposit.
     */
    public void proceedToCheckout() {
        // Both choices are read again here because the user may change them after loading.
        selectedDelivery = deliveryAdapter.getSelected();
        selectedPayment = paymentAdapter.getSelectedPayment();



        if (deliveryData == null ) {
            showAlert(binding.getRoot(), getString(R.string.please_wait), BaseTransientBottomBar.LENGTH_SHORT);
        }else if(selectedDelivery == null){
            showAlert(binding.getRoot(), getString(R.string.plase_delivery_type), BaseTransientBottomBar.LENGTH_LONG);
        }else if(!binding.pickupSwitch.isChecked() && selectedPayment == null){
            showAlert(binding.getRoot(), getString(R.string.select_pay_type), BaseTransientBottomBar.LENGTH_LONG);
        }else if(binding.pickupSwitch.isChecked() && deliveryData.getTotalPayable() > deliveryData.getDelivery().getDeposite() && selectedPayment == null){
            showAlert(binding.getRoot(), getString(R.string.your_deposit_not_enough), BaseTransientBottomBar.LENGTH_LONG);

        } else {

            basket.setDeliveryType(selectedDelivery.getType());
            basket.setAddressId(addressId);
            // When the deposit covers the payable amount with pickupSwitch on, no payment is
            // needed and the payment type is set to null.
            basket.setPaymentType(selectedPayment == null ? null : selectedPayment.getType());
            basket.setUseDeposite(binding.pickupSwitch.isChecked() ? 1 : 0);

            Intent intent = new Intent(this, CompleteOrderActivity.class);
            // The model objects are cast to Parcelable, so each must implement it or the cast
            // throws.
            intent.putExtra("PAY_OPTION",(Parcelable) deliveryData);
            intent.putExtra("PAYMENT_TYPE",(Parcelable) selectedPayment);
            intent.putExtra("DELIVERY_TYPE",(Parcelable) selectedDelivery);
            startActivityForResult(intent,100);

        }
    }

    @Subscribe
    public void updateDeliveryStatus(DeliveryType.Deliv deliv) {
        loadDeliveryTypes(encodedBasket, addressId);
    }


    /**
     * A null data object triggers another load instead of updating the views.
     */
    private void showDeliveryData(DeliveryType.Data data) {
        if (data != null) {
            if (data.getDelivery().getVipDelivery() == 0) {
                binding.sameDaySwitch.setChecked(true);
            }
            // The adapters are reattached on every successful load. This makes their new lists
            // bind even though setDeliveries sends no change notification.
            deliveryAdapter.setDeliveries(data.getDeliv());
            binding.ordersRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.ordersRecycler.setAdapter(deliveryAdapter);

            paymentAdapter.setPayments(data.getPayments());
            binding.doneRecycler.setLayoutManager(new LinearLayoutManager(this));
            binding.doneRecycler.setAdapter(paymentAdapter);


            selectedDelivery = deliveryAdapter.getSelected();
            selectedPayment = paymentAdapter.getSelectedPayment();

            // The deposit is shown in parentheses with a currency suffix, so 250000 appears as
            // "250,000".
            String depositText = "(" + formatPrice(data.getDelivery().getDeposite()) + " تومان )";
            binding.titleText.setText(depositText);
            // deliverySwitch starts checked only when cod is 1.
            binding.deliverySwitch.setChecked(data.getPayment().getCod() == 1);

            // Hidden when the deposit is zero or negative.
            binding.costLayout.setVisibility(data.getDelivery().getDeposite() <= 0 ? View.GONE : View.VISIBLE);
            binding.toolbarTitle.setText(data.getDelivery().getDeliveryTypeDesc());


            binding.pickupSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                // With the switch on and totalPayable below the deposit, deliverySwitch and
                // expressSwitch are forced off and disabled. Turning it off only re-enables them;
                // it does not check them again.
                if (checked) {
                    if (!(data.getTotalPayable() < data.getDelivery().getDeposite())) {
                    } else {
                        binding.deliverySwitch.setChecked(false);
                        binding.deliverySwitch.setEnabled(false);
                        binding.expressSwitch.setChecked(false);
                        binding.expressSwitch.setEnabled(false);
                    }
                } else {
                    binding.deliverySwitch.setEnabled(true);
                    binding.expressSwitch.setEnabled(true);
                }


            });

            // sameDaySwitch and freeSwitch are kept opposite. When vipDelivery is 0, changes to
            // sameDaySwitch do not reach freeSwitch, but freeSwitch still flips sameDaySwitch.
            // setChecked with an unchanged state fires no listener, so the pair does not loop.
            binding.sameDaySwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                if (data.getDelivery().getVipDelivery() != 0) {
                    binding.freeSwitch.setChecked(!checked);
                }
            });

            binding.freeSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                binding.sameDaySwitch.setChecked(!checked);

            });




            // deliverySwitch and expressSwitch are kept opposite. The exception is pickupSwitch on
            // with totalPayable not above the deposit, where they change independently.
            binding.deliverySwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                if(binding.pickupSwitch.isChecked()){
                    if(data.getTotalPayable() > data.getDelivery().getDeposite()){
                        binding.expressSwitch.setChecked(!checked);
                    }
                }else{
                    binding.expressSwitch.setChecked(!checked);

                }

            });

            binding.expressSwitch.setOnCheckedChangeListener((compoundButton, checked) -> {
                if(binding.pickupSwitch.isChecked()){
                    if(data.getTotalPayable() > data.getDelivery().getDeposite()){
                        binding.deliverySwitch.setChecked(!checked);
                    }
                }else{
                    binding.deliverySwitch.setChecked(!checked);
                }

            });


        } else {
            loadDeliveryTypes(encodedBasket, addressId);

        }

    }


    /**
     * Flattens every order of every store into a Cart of item id, additionals and count. The list
     * is serialized with Gson, and the JSON bytes in the platform default charset are
     * Base64-encoded. Base64.DEFAULT adds line breaks to the output. An empty basket encodes the
     * JSON "[]".
     */
    private String encodeBasket(Basket basket) {
        Gson gson = new Gson();
        List<Cart> list = new ArrayList<>();
        for (int i = 0; i < basket.getStores().size(); i++) {
            List<Basket.Order> orders = basket.getStores().get(i).getOrders();
            for (Basket.Order order : orders) {
                Cart cart = new Cart(order.getItemId(), order.getAdditionals(), order.getCount());
                list.add(cart);
            }

        }

        String jsonString = gson.toJson(list);
        return Base64.encodeToString(jsonString.getBytes(Charset.defaultCharset()), Base64.DEFAULT);


    }

    /**
     * Groups thousands with commas under US rules regardless of the device locale, so 1234567
     * becomes "1,234,567".
     */
    @Override
    public String formatPrice(long price) {

        DecimalFormat formatter = (DecimalFormat)
                NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(price);
    }
}
