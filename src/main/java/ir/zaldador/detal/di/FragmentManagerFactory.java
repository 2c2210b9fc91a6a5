/*
 * Each get() calls the module again and keeps nothing, so the consumer receives whatever
 * HomeModule.provideActivity returns at that moment.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies an androidx.fragment.app.FragmentManager taken from HomeModule.provideActivity. It needs no other
 * input.
 */
public final class FragmentManagerFactory implements Factory<androidx.fragment.app.FragmentManager> {
    private final HomeModule module;

    public FragmentManagerFactory(HomeModule module) {
        this.module = module;
    }

    public static FragmentManagerFactory create(HomeModule module) {
        return new FragmentManagerFactory(module);
    }

    public static androidx.fragment.app.FragmentManager provideFragmentManager(HomeModule module) {
        // If the module returns null, Preconditions.checkNotNull throws NullPointerException with
        // this message instead of injecting null.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public androidx.fragment.app.FragmentManager get() {
        return provideFragmentManager(module);
    }

}
