package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.StatusAdapter;

/**
 * Supplies a StatusAdapter from TrackOrderModule.provideOrderTracker and rejects null.
 */
public final class OrderTrackerFactory implements Factory<StatusAdapter> {
    private final TrackOrderModule module;

    public OrderTrackerFactory(TrackOrderModule module) {
        this.module = module;
    }

    public static OrderTrackerFactory create(TrackOrderModule module) {
        return new OrderTrackerFactory(module);
    }

    public static StatusAdapter provideOrderTracker(TrackOrderModule module) {
        // TrackOrderModule.provideOrderTracker constructs a new StatusAdapter on each call, so
        // every get() yields a separate adapter.
        return Preconditions.checkNotNull(module.provideOrderTracker(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public StatusAdapter get() {
        return provideOrderTracker(module);
    }
}
