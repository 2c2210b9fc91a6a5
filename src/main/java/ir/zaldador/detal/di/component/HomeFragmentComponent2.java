/*
 * Dagger component that injects a StoreDetailFragment from HomeModule3 bindings and the objects
 * AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.HomeModule3;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;

@Component(
  modules = HomeModule3.class,
  dependencies = AppComponent.class
)
public interface HomeFragmentComponent2 {
  void inject(StoreDetailFragment storeDetailFragment);
}
