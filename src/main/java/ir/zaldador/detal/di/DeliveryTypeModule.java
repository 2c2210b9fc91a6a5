/*
 * Binds the delivery-type screen's objects: the stored activity, its DeliveryTypeViewModel, two
 * adapters, and the "detal" preferences with an Editor. The adapters need a Context this module
 * does not provide, so it must be bound elsewhere in the graph. The preferences start from the
 * activity returned by provideActivity. No method here is scoped, so each injection of an adapter
 * or Editor gets a new object.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeAdapter;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeViewModel;
import ir.zaldador.detal.selectDeliveryType.PaymentTypeAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class DeliveryTypeModule {
    private final DeliveryTypeActivity activity;

    public DeliveryTypeModule(DeliveryTypeActivity activity) {
        this.activity = activity;
    }

    @Provides
    public DeliveryTypeActivity provideActivity() {
        return activity;
    }

    /**
     * Despite the method name, this returns a new PaymentTypeAdapter built on the injected
     * Context.
     */
    @Provides
    public PaymentTypeAdapter provideDeliveryStore(Context context){
        return   new PaymentTypeAdapter(context);
    }

    @Provides
    public DeliveryTypeViewModel provideViewModel(ViewModelFactory viewModelFactory) {
        // The ViewModel belongs to the activity, so calls during its lifetime share one instance.
        return ViewModelProviders.of(activity, viewModelFactory).get(DeliveryTypeViewModel.class);
    }

    @Provides
    public SharedPreferences provideSharedPreferences(DeliveryTypeActivity deliveryTypeActivity) {
        // Mode 0 is Context.MODE_PRIVATE.
        return deliveryTypeActivity.getSharedPreferences("detal", 0);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences sharedPreferences){
        return sharedPreferences.edit();
    }

    /**
     * Whatever the method name says, this returns a new DeliveryTypeAdapter per request.
     */
    @Provides
    public DeliveryTypeAdapter provideHelper(Context context){
        return new DeliveryTypeAdapter(context);
    }
}
