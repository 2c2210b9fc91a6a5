/*
 * Shows each store in the injected Basket as a StoreDescriptionView under storesLayout. onCreate
 * inflates the layout and injects the view model, preferences and basket through the
 * add-description component. Only after that does it build the store views, because addStoreViews
 * reads the injected basket. close ends the screen.
 */
package ir.zaldador.detal.addDescription;

import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.R;
import ir.zaldador.detal.binding.AddDescriptionBinding;
import ir.zaldador.detal.di.component.AddDescriptionComponentImpl;
import ir.zaldador.detal.di.AddDescriptionModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.BaseActivity;
import ir.zaldador.detal.util.StoreDescriptionView;

import javax.inject.Inject;

public class AddDescriptionActivity extends BaseActivity {

    @Inject
    AddDescriptionViewModel viewModel;
    @Inject
    SharedPreferences.Editor editor;
    @Inject
    SharedPreferences preferences;
    @Inject
    Basket basket;

    AddDescriptionBinding binding;

    /**
     * Adds one view per store, in the order getStores returns them; an empty store list leaves
     * storesLayout empty.
     */
    private void addStoreViews() {
        for (Basket.Store store : basket.getStores()) {
            StoreDescriptionView storeDescriptionView = new StoreDescriptionView(this);
            storeDescriptionView.setStore(store);
            binding.storesLayout.addView(storeDescriptionView);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_basket_description);
        FirebaseAnalytics.getInstance(this);
        binding.setActivity(this);
        AddDescriptionComponentImpl.builder()
                .addDescriptionModule(new AddDescriptionModule(this))
                .appComponent(DetalApplication.from(this).getAppComponent())
                .build()
                .inject(this);
        // Must come after inject, because basket is still null until the component has set it.
        addStoreViews();
    }

    public void close() {
        finish();
    }

}
