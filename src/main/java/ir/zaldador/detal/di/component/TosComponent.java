/*
 * Declares a Dagger component that depends on AppComponent, uses TosModule, and injects a
 * TosActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.TosModule;
import ir.zaldador.detal.tos.TosActivity;

@Component(dependencies = AppComponent.class, modules = TosModule.class)
public interface TosComponent {

    void inject(TosActivity tosActivity);

}
