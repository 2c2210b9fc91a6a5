/*
 * App-wide singleton Dagger component built from the Retrofit, Picasso and user modules. Its
 * getters are what dependent screen components read, such as the ViewModelFactory through
 * getUtilities and the Basket through getBasket.
 */
package ir.zaldador.detal.di.component;

import android.content.Context;

import dagger.Component;

import ir.zaldador.detal.DetalApplication;
import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.di.PicassoModule;
import ir.zaldador.detal.di.RetrofitModule;
import ir.zaldador.detal.di.UserModule;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Singleton;

@Singleton
@Component(modules = {RetrofitModule.class, PicassoModule.class, UserModule.class})
public interface AppComponent {

  ViewModelFactory getUtilities();

  // Injects the application object's own fields.
  void inject(DetalApplication detalApplication);

  com.squareup.picasso.Picasso getPicasso();

  ApiService getRepository();

  Context getContext();

  Basket getBasket();

  UserInfo.Profile getProfile();
}
