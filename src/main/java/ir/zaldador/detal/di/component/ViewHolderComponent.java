/*
 * Dagger component injecting OrdersFragment; its bindings come from DetailsModule and
 * FragmentModule together with the objects AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.DetailsModule;
import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.ui.orders.OrdersFragment;

@Component(dependencies = AppComponent.class, modules = {DetailsModule.class, FragmentModule.class})
public interface ViewHolderComponent {
	void inject(OrdersFragment ordersFragment);
}
