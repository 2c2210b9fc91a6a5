package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.HomeModule2;
import ir.zaldador.detal.home.comments.CommentsFragment;

/**
 * Dagger generates the implementation; building it requires an AppComponent instance.
 */
@Component(dependencies = AppComponent.class, modules = HomeModule2.class)

public interface HomeSectionComponent {

    void inject(CommentsFragment commentsFragment);

}
