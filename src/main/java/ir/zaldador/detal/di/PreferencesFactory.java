/*
 * Supplies SharedPreferences for the track-order graph. Each get() fetches the TrackOrderFragment
 * from its Provider and passes it to TrackOrderModule.providePreferences. No result is kept, so
 * every call reaches the module again.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPreferences> {
    private final TrackOrderModule module;

    private final Provider<TrackOrderFragment> service;

    public PreferencesFactory(TrackOrderModule module, Provider<TrackOrderFragment> service) {
        this.module = module;
        this.service = service;
    }

    public static PreferencesFactory create(TrackOrderModule module, Provider<TrackOrderFragment> service) {
        return new PreferencesFactory(module, service);
    }

    public static SharedPreferences providePreferences(TrackOrderModule module, TrackOrderFragment service) {
        // A null result throws NullPointerException with this message, so no consumer receives
        // null preferences.
        return Preconditions.checkNotNull(module.providePreferences(service), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SharedPreferences get() {
        return providePreferences(module, service.get());
    }

}
