/*
 * Dagger component that injects a SigninActivity using SigninModule bindings plus the objects
 * AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.SigninModule;
import ir.zaldador.detal.signin.SigninActivity;

@Component(
  modules = SigninModule.class,
  dependencies = AppComponent.class
)
public interface SigninComponent {
  void inject(SigninActivity signInActivity);
}
