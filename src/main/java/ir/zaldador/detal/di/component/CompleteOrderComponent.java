/*
 * Declares a Dagger component, depending on AppComponent and built from CompleteOrderModule, that
 * injects fields into a CompleteOrderActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.completeOrder.CompleteOrderActivity;
import ir.zaldador.detal.di.CompleteOrderModule;

@Component(
        dependencies = AppComponent.class,
        modules = CompleteOrderModule.class
)
public interface CompleteOrderComponent {
    void inject(CompleteOrderActivity activity);
}
