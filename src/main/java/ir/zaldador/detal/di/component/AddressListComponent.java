/*
 * Declares a Dagger component that depends on AppComponent, uses AddressListModule, and injects
 * the members of an AddressListActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.di.AddressListModule;

@Component(dependencies = AppComponent.class, modules = AddressListModule.class)
public interface AddressListComponent {

    void inject(AddressListActivity addressListActivity);

}
