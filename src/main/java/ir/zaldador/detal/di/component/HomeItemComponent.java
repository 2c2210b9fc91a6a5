/*
 * Dagger component injecting FoodsFragment, using CartModule plus the objects AppComponent
 * exposes.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.CartModule;
import ir.zaldador.detal.home.foods.FoodsFragment;

@Component(dependencies = AppComponent.class, modules = CartModule.class)
public interface HomeItemComponent {
	void inject(FoodsFragment foodsFragment);
}
