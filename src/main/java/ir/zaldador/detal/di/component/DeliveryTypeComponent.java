/*
 * Declares a Dagger component that uses AppComponent plus DeliveryTypeModule to fill the fields of
 * a DeliveryTypeActivity.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.DeliveryTypeModule;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;

@Component(
        dependencies = AppComponent.class,
        modules = DeliveryTypeModule.class
)
public interface DeliveryTypeComponent {
    void inject(DeliveryTypeActivity activity);
}
