/*
 * Dagger component that injects a ProfileFragment from FragmentModule bindings and the objects
 * AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.profile.ProfileFragment;

@Component(
  modules = FragmentModule.class,
  dependencies = AppComponent.class
)
public interface ShopComponent {
  void inject(ProfileFragment profileFragment);
}
