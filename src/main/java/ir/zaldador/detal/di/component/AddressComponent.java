/*
 * Declares a Dagger component over AppComponent, combining LoginModule and FragmentModule, that
 * injects the members of an AddressFragment.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.di.LoginModule;
import ir.zaldador.detal.address.AddressFragment;

@Component(dependencies = AppComponent.class, modules = {LoginModule.class, FragmentModule.class})
public interface AddressComponent {

    void inject(AddressFragment fragment);

}
