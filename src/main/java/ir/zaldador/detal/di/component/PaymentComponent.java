/*
 * Dagger component that injects a PeymentActivity using PaymentModule bindings and the objects
 * exposed by AppComponent.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.PaymentModule;
import ir.zaldador.detal.deposit.PeymentActivity;

@Component(
        modules = {PaymentModule.class},
        dependencies = {AppComponent.class}
)
public interface PaymentComponent {
    void inject(PeymentActivity activity);
}
