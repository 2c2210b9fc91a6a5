/*
 * Returns the TrackOrderFragment held by TrackOrderModule and throws a NullPointerException with
 * the given message if it is null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;

public final class TrackOrderHostFactory implements Factory<TrackOrderFragment> {
    private final TrackOrderModule module;

    public TrackOrderHostFactory(TrackOrderModule module) {
        this.module = module;
    }

    public static TrackOrderHostFactory create(TrackOrderModule module) {
        return new TrackOrderHostFactory(module);
    }

    public static TrackOrderFragment provideHost(TrackOrderModule module) {
        // A null fragment passed to the module constructor only fails here, when the fragment is
        // first requested.
        return Preconditions.checkNotNull(module.provideHost(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TrackOrderFragment get() {
        // Nothing is cached; every get() asks the module again.
        return provideHost(module);
    }
}
