/*
 * Supplies a SupportMapFragment for the order-detail screen. Each get() fetches the
 * OrderDetailActivity from its Provider and passes it to OrderDetailModule.provideMapFragment.
 * Nothing is cached, so every call reaches the module afresh.
 */
package ir.zaldador.detal.di;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderDetailActivity;

import javax.inject.Provider;

public final class MapFragmentFactory implements Factory<SupportMapFragment> {
    private final OrderDetailModule module;

    private final Provider<OrderDetailActivity> activity;

    public MapFragmentFactory(OrderDetailModule module, Provider<OrderDetailActivity> activity) {
        this.module = module;
        this.activity = activity;
    }

    public static MapFragmentFactory create(OrderDetailModule module, Provider<OrderDetailActivity> activity) {
        return new MapFragmentFactory(module, activity);
    }

    public static SupportMapFragment provideMapFragment(OrderDetailModule module, OrderDetailActivity activity) {
        // A null map fragment from the module throws NullPointerException with this message
        // instead of reaching the injection target.
        return Preconditions.checkNotNull(module.provideMapFragment(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SupportMapFragment get() {
        return provideMapFragment(module, activity.get());
    }

}
