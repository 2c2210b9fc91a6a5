/*
 * Assembles the SearchAdapter for the search screen. get resolves a SearchViewModel, a Basket, an
 * Animation, a Picasso and a SharedPreferences from five providers, in that order. It passes them
 * through the static helper to ViewModelModule.providePresenter, and the helper rejects null. The
 * class yields an adapter, and a new one is built on every call.
 */
package ir.zaldador.detal.di;

import android.content.SharedPreferences;
import android.view.animation.Animation;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.search.SearchAdapter;
import ir.zaldador.detal.search.SearchViewModel;
import ir.zaldador.detal.service.model.Basket;

import javax.inject.Provider;

public final class ScreenPresenterFactory implements Factory<SearchAdapter> {
  private final ViewModelModule module;

  private final Provider<SearchViewModel> viewModelProvider;

  private final Provider<Basket> basketProvider;

  private final Provider<Animation> animationProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  public ScreenPresenterFactory(ViewModelModule module,
      Provider<SearchViewModel> viewModelProvider, Provider<Basket> basketProvider,
      Provider<Animation> animationProvider, Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.viewModelProvider = viewModelProvider;
    this.basketProvider = basketProvider;
    this.animationProvider = animationProvider;
    this.picassoProvider = picassoProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SearchAdapter get() {
    // All five dependencies are resolved anew on each call; if any provider throws, no adapter is
    // built.
    return providePresenter(module, viewModelProvider.get(), basketProvider.get(), animationProvider.get(), picassoProvider.get(), preferencesProvider.get());
  }

  public static ScreenPresenterFactory create(ViewModelModule module,
      Provider<SearchViewModel> viewModelProvider, Provider<Basket> basketProvider,
      Provider<Animation> animationProvider, Provider<Picasso> picassoProvider,
      Provider<SharedPreferences> preferencesProvider) {
    return new ScreenPresenterFactory(module, viewModelProvider, basketProvider, animationProvider, picassoProvider, preferencesProvider);
  }

  public static SearchAdapter providePresenter(ViewModelModule instance, SearchViewModel model,
      Basket b, Animation anim, Picasso p, SharedPreferences prefs) {
    // The module hands the five values to the SearchAdapter constructor in the same order they
    // arrive here.
    SearchAdapter provider = instance.providePresenter(model, b, anim, p, prefs);
    Preconditions.checkNotNull(provider, "Cannot return null from a non-@Nullable @Provides method");
    return provider;
  }
}
