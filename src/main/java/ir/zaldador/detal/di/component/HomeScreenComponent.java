package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.HomeModule;
import ir.zaldador.detal.home.browse.CategoriesFragment;

/**
 * Dagger generates the implementation; building it requires an AppComponent instance.
 */
@Component(dependencies = AppComponent.class, modules = HomeModule.class )
public interface HomeScreenComponent {

    void inject(CategoriesFragment categoriesFragment);

}
