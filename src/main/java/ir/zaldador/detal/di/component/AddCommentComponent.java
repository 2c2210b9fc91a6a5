/*
 * Declares a Dagger component that depends on AppComponent, uses AddCommentModule, and injects an
 * AddCommentActivity's members.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.addComment.AddCommentActivity;
import ir.zaldador.detal.di.AddCommentModule;

@Component(dependencies = AppComponent.class, modules = AddCommentModule.class)
public interface AddCommentComponent {

    void inject(AddCommentActivity addCommentActivity);

}
