/*
 * Provides the order-items screen's objects from the one OrderItemActivity passed in at
 * construction. The activity scopes the OrderItemViewModel and opens the preferences. The
 * preferences yield the editor, and the view model is handed to a new OrderItemsAdapter.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemViewModel;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemsAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class OrderItemModule {

    private final OrderItemActivity activity;

    public OrderItemModule(OrderItemActivity activity) {
        this.activity = activity;
    }

    @Provides
    public OrderItemActivity provideOrderItemActivity(){
        return activity;
    }

    @Provides
    public OrderItemViewModel provideOrderItemViewModel(ViewModelFactory factory){
        // Tied to the activity's ViewModel store, so repeated calls return the same view model
        // while that store lives; the factory is used only to create it.
        return ViewModelProviders.of(activity,factory).get(OrderItemViewModel.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(OrderItemActivity activity){
        // This is the same private "detal" file that AddressListModule opens, so writes from
        // either screen are shared.
        return activity.getSharedPreferences("detal",Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences){
        return sharedPreferences.edit();
    }

    @Provides
    public OrderItemsAdapter provideOrderItemsPresenter(OrderItemViewModel viewModel){
        return new OrderItemsAdapter(viewModel);
    }

}
