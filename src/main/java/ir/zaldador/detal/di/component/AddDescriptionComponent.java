/*
 * Declares a Dagger component that depends on AppComponent, uses AddDescriptionModule, and injects
 * the members of an AddDescriptionActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.addDescription.AddDescriptionActivity;
import ir.zaldador.detal.di.AddDescriptionModule;

@Component(dependencies = AppComponent.class, modules = AddDescriptionModule.class)
public interface AddDescriptionComponent {

    void inject(AddDescriptionActivity addDescriptionActivity);

}
