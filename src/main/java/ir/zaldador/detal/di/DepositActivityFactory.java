/*
 * Returns the DepositActivity held by DepositModule and throws a NullPointerException with the
 * given message if it is null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.deposit.DepositActivity;

public final class DepositActivityFactory implements Factory<DepositActivity> {
    private final DepositModule module;

    public DepositActivityFactory(DepositModule module) {
        this.module = module;
    }

    public static DepositActivityFactory create(DepositModule module) {
        return new DepositActivityFactory(module);
    }

    public static DepositActivity provideDepositActivity(DepositModule module) {
        return Preconditions.checkNotNull(module.provideActivity(), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public DepositActivity get() {
        // This factory stores no activity of its own; every get() calls
        // DepositModule.provideActivity again.
        return provideDepositActivity(module);
    }
}
