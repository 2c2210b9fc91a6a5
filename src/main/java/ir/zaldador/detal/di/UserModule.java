/*
 * Exposes a Basket and a UserInfo.Profile passed into the constructor as @Singleton bindings, and
 * includes AppModule.
 */
package ir.zaldador.detal.di;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;

import javax.inject.Singleton;

@Module(includes = AppModule.class)
public class UserModule {
    /**
     * Package-private and not final, so code in this package can replace the basket or profile
     * after construction.
     */
    Basket basket;
    UserInfo.Profile profile;

    public UserModule(Basket basket, UserInfo.Profile profile) {
        this.basket = basket;
        this.profile = profile;
    }

    @Singleton
    @Provides
    public Basket provideBasket() {
        return basket;
    }

    @Singleton
    @Provides
    public UserInfo.Profile provideProfile() {
        return profile;
    }

}
