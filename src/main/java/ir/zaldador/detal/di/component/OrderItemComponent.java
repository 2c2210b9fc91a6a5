/*
 * Dagger component that injects OrderItemActivity using OrderItemModule and the objects
 * AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.OrderItemModule;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;

@Component(dependencies = AppComponent.class, modules = OrderItemModule.class)
public interface OrderItemComponent {

	void inject(OrderItemActivity orderItemActivity);

}
