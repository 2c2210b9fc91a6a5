/*
 * Shows the basket grouped by store in a sticky-header list, keeps the grand total and empty state
 * current, and allows checkout only when no store is below its minimum order. BasketAdapter
 * changes the basket on quantity taps and posts it on EventBus. This activity is registered
 * between onStart and onStop and recomputes the total on each post. Pay runs checkout, which opens
 * AddressListActivity with request code 100; a RESULT_OK from that chain is passed back to this
 * activity's own caller before it finishes.
 */
package ir.zaldador.detal.basket;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.binding.BasketBinding;
import ir.zaldador.detal.di.component.BasketComponentImpl;
import ir.zaldador.detal.di.BasketModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.DialogHelper;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class BasketActivity extends BaseActivity {
    BasketBinding binding;
    @Inject
    BasketViewModel viewModel;
    /**
     * Read by checkout and calculateTotalCost; calculateTotalCost uses this field rather than the
     * Basket it receives.
     */
    @Inject
    Basket basket;
    @Inject
    BasketAdapter adapter;

    /**
     * Compares each store's total against its minimum: with minOrder 50000 and orders of 2 × 15000
     * = 30000, the store fails. Failing names are joined with commas (two failing stores give
     * "A,B") and shown in a dialog. If none fail, including when there are no stores at all, the
     * address picker opens.
     */
    private void checkout() {
        boolean mayCheckout = true;

        // Collect the stores whose orders are still below their minimum order
        StringBuilder storeNames = new StringBuilder();
        for (Basket.Store store : basket.getStores()) {
            if (store.getMinOrder() > calculateStoreTotal(store)) {
                mayCheckout = false;
                if (!storeNames.toString().isEmpty())
                    storeNames.append(",");
                storeNames.append(store.getStoreName());
            }
        }

        if (mayCheckout) {
            Intent selectType = new Intent(this, AddressListActivity.class);
            // SHOW_ADDRESS true makes AddressListActivity show its toolbar and give its list a
            // layout manager.
            selectType.putExtra("SHOW_ADDRESS", true);
            selectType.putExtra("TITLE", getString(R.string.select_address));
            startActivityForResult(selectType, 100);
        } else {
            DialogHelper helper = new DialogHelper(this);
            helper.showInfoDialog(getString(R.string.attention),
                    "فروشنده " + storeNames.toString() + " به سقف حداقل خرید نرسیده است \n لطفا سفارش خود را افزایش دهید",
                    getString(R.string.bashe));
        }
    }

    /**
     * Runs on each posted Basket and once from onCreate. The total adds count × priceOff per
     * order, and orderCount counts order entries, not units: 3 × 10000 plus 1 × 5000 gives 35000
     * from two orders, displayed as "35,000". A null basket counts as empty.
     */
    @Subscribe
    public void calculateTotalCost(Basket basket) {
        int totalCost = 0;
        int orderCount = 0;
        if (this.basket != null)
            for (int i = 0; i < this.basket.getStores().size(); i++) {
                Basket.Store store = this.basket.getStores().get(i);
                for (int j = 0; j < store.getOrders().size(); j++) {
                    Basket.Order order = store.getOrders().get(j);
                    totalCost += order.getCount() * order.getPriceOff();
                    orderCount++;
                }
            }

        // With no orders, the checkout text is hidden and disabled and the flipper switches to
        // child 1. The Landing animation is queued on the shown view so it runs after that switch.
        if (orderCount == 0) {
            binding.txtCheckout.setVisibility(orderCount == 0 ? View.INVISIBLE : View.VISIBLE);
            binding.txtCheckout.setEnabled(!(orderCount == 0));
            binding.imgEmpty.setVisibility(View.INVISIBLE);
            binding.viewFlipper.setDisplayedChild(1);
            binding.viewFlipper.getCurrentView().post(() -> YoYo.with(Techniques.Landing)
                    .duration(800)
                    .withListener(new LandingAnimationListener(this)).playOn(binding.imgEmpty));
        } else {
            binding.viewFlipper.setDisplayedChild(0);
        }

        // Written in both branches, so an empty basket shows a total of 0.
        binding.txtTotalCost.setText("جمع کل : " + formatPrice(totalCost) + " تومان ");

    }

    /**
     * Code 100 is the request made by checkout; other codes or results leave the basket open.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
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
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basket);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);

        // Injection must precede the next lines, which set the adapter and compute totals from the
        // injected basket.
        BasketComponentImpl.builder().
                setModule(new BasketModule(BasketActivity.this)).
                setAppComponent(DetalApplication.from(this).getAppComponent()).
                build().
                inject(this);

        binding.rvOrders.setAdapter(adapter);
        StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        // Sticky store headers are lifted; without elevation support their background changes instead
        layoutManager.setHeaderPositionChangedCallback((sectionIndex, header, oldPosition, newPosition) -> {
            // Only a header in the STICKY position counts as lifted; any other position resets it
            // to flat.
            boolean hasElevation = newPosition == StickyHeaderLayoutManager.HeaderPosition.STICKY;
            if (Build.VERSION.SDK_INT >= 21) {
                header.setElevation(hasElevation ? 10.0f : 0.0f);
            } else {
                ((LinearLayout) header.findViewById(R.id.llStore)).setBackgroundColor(hasElevation ? getResources().getColor(R.color.sticky) : getResources().getColor(R.color.white));
            }
        });

        binding.rvOrders.setLayoutManager(layoutManager);
        // Computed directly here because EventBus registration happens later, in onStart, so no
        // post has been received yet.
        calculateTotalCost(basket);
        binding.btnPay.setOnClickListener(view -> checkout());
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

    public void close() {
        finish();
    }

    public void openAddDescription() {
        Intent addressIntent = new Intent(this, AddDescriptionActivity.class);
        startActivity(addressIntent);
    }

    /**
     * Uses a long accumulator and the same count × priceOff formula as the headers, so the
     * checkout check matches the shortfall they display.
     */
    private long calculateStoreTotal(Basket.Store store) {
        long totalCost = 0;
        for (Basket.Order order : store.getOrders()) {
            totalCost += order.getCount() * order.getPriceOff();
        }
        return totalCost;
    }

    /**
     * Locale.US fixes comma grouping whatever the device locale is; the pattern "#,###" turns
     * 1234567 into "1,234,567".
     */
    @Override
    public String formatPrice(long price) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        formatter.applyPattern("#,###");
        return formatter.format(price);
    }
}
