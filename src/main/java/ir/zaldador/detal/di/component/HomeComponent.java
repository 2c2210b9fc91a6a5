/*
 * Dagger component injecting HomeActivity from HomeActivityModule, with AppComponent supplying
 * shared app objects.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.HomeActivityModule;
import ir.zaldador.detal.home.HomeActivity;

@Component(dependencies = AppComponent.class, modules = HomeActivityModule.class)
public interface HomeComponent {
	void inject(HomeActivity homeActivity);
}
