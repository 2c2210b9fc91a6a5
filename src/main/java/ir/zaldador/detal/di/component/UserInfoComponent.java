/*
 * Declares a Dagger component over AppComponent, combining TokenModule and FragmentModule, that
 * injects a UserInfoFragment's members.
 */
package ir.zaldador.detal.di.component;

import dagger.Component;

import ir.zaldador.detal.di.FragmentModule;
import ir.zaldador.detal.di.TokenModule;
import ir.zaldador.detal.profile.userinfo.UserInfoFragment;

@Component(dependencies = AppComponent.class, modules = {TokenModule.class, FragmentModule.class})
public interface UserInfoComponent {

    void inject(UserInfoFragment userInfoFragment);

}
