/*
 * Dagger component injecting OrderDetailActivity from OrderDetailModule, with AppComponent
 * providing shared app-level objects.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.OrderDetailModule;
import ir.zaldador.detal.trackOrder.OrderDetailActivity;

@Component(dependencies = AppComponent.class, modules = OrderDetailModule.class)
public interface OrderDetailComponent {
    void inject(OrderDetailActivity activity);
}
