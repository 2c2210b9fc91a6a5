/*
 * Supplies a TagAdapter by calling ViewModelModule.provideScreenState, and throws a
 * NullPointerException if it returns null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.search.TagAdapter;

public final class ConfigRepositoryFactory implements Factory<TagAdapter> {
    private final ViewModelModule module;

    public ConfigRepositoryFactory(ViewModelModule module) {
        this.module = module;
    }

    public static ConfigRepositoryFactory create(ViewModelModule module) {
        return new ConfigRepositoryFactory(module);
    }

    public static TagAdapter provideConfigRepository(ViewModelModule module) {
        // Needs nothing besides the module, so the factory holds no Provider fields. Every get()
        // calls the module again.
        return Preconditions.checkNotNull(module.provideScreenState(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public TagAdapter get() {
        return provideConfigRepository(module);
    }
}
