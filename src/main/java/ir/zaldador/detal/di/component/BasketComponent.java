/*
 * Declares a Dagger component that depends on AppComponent and draws BasketActivity's dependencies
 * from BasketModule.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.di.BasketModule;

@Component(dependencies = AppComponent.class, modules = BasketModule.class)
public interface BasketComponent {
    /**
     * inject BasketActivity
     */
    void inject(BasketActivity basketActivity);

}
