/*
 * Declares a Dagger component over AppComponent, combining ZoomModule and FragmentModule, that
 * injects the members of a TransactionsFragment.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.di.ZoomModule;
import ir.zaldador.detal.ui.transactions.TransactionsFragment;

@Component(dependencies = AppComponent.class, modules = {ZoomModule.class, FragmentModule.class})
public interface TransactionsComponent {

    void inject(TransactionsFragment transactionsFragment);

}
