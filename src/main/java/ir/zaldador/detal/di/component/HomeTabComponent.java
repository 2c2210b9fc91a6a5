/*
 * Dagger component that injects a StoreFragment, combining bindings from HomeModule4 and
 * HomeModule with objects exposed by AppComponent.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.HomeModule;
import ir.zaldador.detal.di.HomeModule4;
import ir.zaldador.detal.home.browse.StoreFragment;

@Component(
        dependencies = AppComponent.class,
        modules = {HomeModule4.class, HomeModule.class}
)
public interface HomeTabComponent {
    void inject(StoreFragment storeFragment);
}
