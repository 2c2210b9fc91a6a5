/*
 * Supplies a TrackOrderViewModel. Each get() resolves the ViewModelFactory from its Provider and
 * hands it to TrackOrderModule.provideViewModel. The static provideOrderRepository lets callers
 * pass in a ViewModelFactory they have already resolved.
 */
package ir.zaldador.detal.di;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.inject.TrackOrderViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

public final class TrackOrderRepositoryFactory implements Factory<TrackOrderViewModel> {
    private final TrackOrderModule module;

    private final Provider<ViewModelFactory> util;

    public TrackOrderRepositoryFactory(TrackOrderModule module, Provider<ViewModelFactory> util) {
        this.module = module;
        this.util = util;
    }

    public static TrackOrderRepositoryFactory create(TrackOrderModule module, Provider<ViewModelFactory> util) {
        return new TrackOrderRepositoryFactory(module, util);
    }

    public static TrackOrderViewModel provideOrderRepository(TrackOrderModule module, ViewModelFactory util) {
        // If the module returns null, NullPointerException is thrown with this message instead of
        // null being injected.
        return Preconditions.checkNotNull(module.provideViewModel(util), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackOrderViewModel get() {
        return provideOrderRepository(module, util.get());
    }

}
