/*
 * Supplies the SigninActivity held by SigninModule, asking the module again on each get() and
 * keeping nothing itself.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.signin.SigninActivity;

public final class SigninActivityFactory implements Factory<SigninActivity> {
    private final SigninModule module;

    public SigninActivityFactory(SigninModule module) {
        this.module = module;
    }

    public static SigninActivityFactory create(SigninModule module) {
        return new SigninActivityFactory(module);
    }

    public static SigninActivity provideActivity(SigninModule module) {
        // If the module yields null, NullPointerException is thrown here with this message.
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public SigninActivity get() {
        return provideActivity(module);
    }

}
