/*
 * Supplies SharedPreferences for the order detail screen by passing the OrderDetailActivity from
 * activityProvider to OrderDetailModule.providePreferences, rejecting null.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderDetailActivity;

import javax.inject.Provider;

public final class OrderDetailPreferencesFactory implements Factory<SharedPreferences> {
    private final OrderDetailModule module;
    /**
     * Resolved on every get(); the activity it returns is what the module reads the preferences
     * from.
     */
    private final Provider<OrderDetailActivity> activityProvider;

    public OrderDetailPreferencesFactory(OrderDetailModule module, Provider<OrderDetailActivity> activityProvider) {
        this.module = module;
        this.activityProvider = activityProvider;
    }

    public static OrderDetailPreferencesFactory create(OrderDetailModule module, Provider<OrderDetailActivity> activityProvider) {
        return new OrderDetailPreferencesFactory(module, activityProvider);
    }

    public static SharedPreferences providePreferences(OrderDetailModule module, OrderDetailActivity activity) {
        // Static so a component can call the module directly. Preconditions.checkNotNull throws a
        // NullPointerException with this message when the module returns null.
        return Preconditions.checkNotNull(module.providePreferences(activity), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        // The activity is resolved first and then passed to the module, on every call.
        return providePreferences(module, activityProvider.get());
    }
}
