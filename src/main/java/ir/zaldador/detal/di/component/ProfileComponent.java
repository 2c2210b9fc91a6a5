/*
 * Declares a Dagger component combining AppComponent with FormModule and FragmentModule to inject
 * the fields of a CreditFragment.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.FormModule;
import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.credit.CreditFragment;

@Component(
        dependencies = AppComponent.class,
        modules = {FormModule.class, FragmentModule.class}
)
public interface ProfileComponent {
    void inject(CreditFragment profileFragment);
}
