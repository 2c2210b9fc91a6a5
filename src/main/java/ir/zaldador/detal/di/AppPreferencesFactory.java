/*
 * Supplies SharedPreferences from the SearchFragment given by contextProvider, through
 * ViewModelModule.providePreferences. A null result fails with a NullPointerException.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.search.SearchFragment;

import javax.inject.Provider;

public final class AppPreferencesFactory implements Factory<SharedPreferences> {
    private final ViewModelModule module;
    /**
     * Yields the SearchFragment passed to the module; it is resolved again on every get().
     */
    private final Provider<SearchFragment> contextProvider;

    public AppPreferencesFactory(ViewModelModule module, Provider<SearchFragment> contextProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
    }

    public static AppPreferencesFactory create(ViewModelModule module, Provider<SearchFragment> contextProvider) {
        return new AppPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences providePreferences(ViewModelModule module, SearchFragment context) {
        // Being static, this lets generated components call the module without holding a factory
        // instance; the null check throws with the given message.
        return Preconditions.checkNotNull(module.providePreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override public SharedPreferences get() {
        // The fragment is resolved first, then the module builds the preferences from it.
        return providePreferences(module, contextProvider.get());
    }
}
