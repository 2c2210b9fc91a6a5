/*
 * Declares a Dagger component that depends on AppComponent, uses AddNewAddressModule, and injects
 * the members of an AddNewAddressActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.di.AddNewAddressModule;

@Component(dependencies = AppComponent.class, modules = AddNewAddressModule.class)
public interface AddNewAddressComponent {

    void inject(AddNewAddressActivity addNewAddressActivity);

}
