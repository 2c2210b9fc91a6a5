/*
 * Dagger component that injects a SearchFragment, using ViewModelModule bindings plus the objects
 * AppComponent exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.ViewModelModule;
import ir.zaldador.detal.search.SearchFragment;

@Component(
  modules = ViewModelModule.class,
  dependencies = AppComponent.class
)
public interface GoodsComponent {
  void inject(SearchFragment searchFragment);
}
