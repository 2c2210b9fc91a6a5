/*
 * Dagger component for the deposit screen, depending on AppComponent and using DepositModule.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.deposit.DepositActivity;
import ir.zaldador.detal.di.DepositModule;

@Component(dependencies = AppComponent.class, modules = DepositModule.class)
public interface DepositComponent {
    void inject(DepositActivity activity);
}
