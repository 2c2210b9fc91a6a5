/*
 * Screen that lists the items of one order grouped by store, with the order's total price and
 * number. onCreate binds the layout and injects the view model and sectioned adapter through a
 * component built on the application's app component. It then installs a sticky-header layout
 * manager and only after that reads the order parcel from the intent extras. If the extras or the
 * "ORDER_ITEMS" parcel are missing, the list gets no adapter and the texts keep whatever the
 * layout sets.
 */
package ir.zaldador.detal.trackOrder.orderItems;

import android.os.Build;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.OrderItemBaseBinding;
import ir.zaldador.detal.di.OrderItemModule;
import ir.zaldador.detal.di.component.OrderItemComponentImpl;
import ir.zaldador.detal.service.model.OrderDetail;
import ir.zaldador.detal.util.BaseActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Locale;

import javax.inject.Inject;

import org.zakariya.stickyheaders.StickyHeaderLayoutManager;

public class OrderItemActivity extends BaseActivity {

    @Inject
    OrderItemViewModel viewModel;

    @Inject
    OrderItemsAdapter adapter;

    OrderItemBaseBinding binding;
    OrderDetail.Orders order;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_item);
        binding.setActivity(this);
        FirebaseAnalytics.getInstance(this);
        // Injection must finish here, because the adapter field is used further down; the module
        // is given this activity.
        OrderItemComponentImpl.newBuilder()
                .setModule(new OrderItemModule(this))
                .setDependencies(DetalApplication
                        .from(this)
                        .getAppComponent())
                .build()
                .inject(this);
        final StickyHeaderLayoutManager layoutManager = new StickyHeaderLayoutManager();
        // A stuck header is lifted visually: elevation 10 on API 21 and above, otherwise a
        // different background colour on its llStore container. It is reset to 0 or white when the
        // header leaves the sticky state.
        layoutManager.setHeaderPositionChangedCallback((sectionIndex, headerView, oldPosition, state) -> {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                headerView.setElevation(state == StickyHeaderLayoutManager.HeaderPosition.STICKY ? 10 : 0);
            } else {
                LinearLayout llStore = headerView.findViewById(R.id.llStore);
                llStore.setBackgroundColor(state == StickyHeaderLayoutManager.HeaderPosition.STICKY ? getResources().getColor(R.color.sticky) : getResources().getColor(R.color.white));
            }
        });
        // The layout manager is set even when no adapter follows.
        binding.itemList.setLayoutManager(layoutManager);

        Bundle extras = getIntent().getExtras();

        if(extras != null) {
            order = extras.getParcelable("ORDER_ITEMS");
            if (order != null) {
                // setOrder runs before setAdapter, so the adapter already reports the order's
                // sections when it is attached.
                adapter.setOrder(order);
                binding.itemList.setAdapter(adapter);
                // The total goes through formatPrice, e.g. a fee of 1250000 shows as 1,250,000
                // between the fixed labels.
                binding.priceText.setText("جمع کل :" + formatPrice(order.getTotalFee()) + " تومان");
                binding.titleText.setText("سفارش شماره "+ order.getId()+"");
            }
        }
    }

    public void closeScreen() {
        finish();
    }

    @Override
    public String formatPrice(long numberLong) {
        DecimalFormat format = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        format.applyPattern("#,###");
        return format.format(numberLong);
    }

}
