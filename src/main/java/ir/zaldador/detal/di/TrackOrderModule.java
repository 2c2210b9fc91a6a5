/*
 * Dagger module tied to one TrackOrderFragment that supplies the fragment, two status adapters, a
 * fragment-scoped view model, and the "detal" preferences with an editor. providePreferences reads
 * the fragment's activity, so it and provideEditor need the fragment attached.
 */
package ir.zaldador.detal.di;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.trackOrder.StatusAdapter;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.trackOrder.inject.TrackOrderViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class TrackOrderModule {

    final private TrackOrderFragment host;

    public TrackOrderModule(TrackOrderFragment host) {
        this.host = host;
    }

    @Provides
    public TrackOrderFragment provideHost() {
        return host;
    }

    @Provides
    public StatusAdapter provideOrderTracker() {
        // A new StatusAdapter is built on every call, so each injection point gets its own
        // instance.
        return new StatusAdapter();
    }

    @Provides
    public OrderStatusAdapter provideOrderRepository() {
        // Like provideOrderTracker, this returns a fresh OrderStatusAdapter per call.
        return new OrderStatusAdapter();
    }

    @Provides
    public TrackOrderViewModel provideViewModel(ViewModelFactory s) {
        // Scoped to the host fragment, so repeated requests while it lives return the same
        // TrackOrderViewModel.
        return androidx.lifecycle.ViewModelProviders.of(host, s).get(TrackOrderViewModel.class);
    }

    @Provides
    public SharedPreferences providePreferences(TrackOrderFragment host1) {
        // getActivity() is null when the fragment is detached, which makes this throw a
        // NullPointerException.
        return host1.getActivity().getSharedPreferences("detal", Context.MODE_PRIVATE);
    }

    @Provides
    public SharedPreferences.Editor provideEditor(SharedPreferences preferences) {
        return preferences.edit();
    }
}
