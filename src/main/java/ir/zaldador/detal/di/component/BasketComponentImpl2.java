/*
 * Injects a FoodsFragment with its view model, its food adapter and the basket, combining objects
 * built from a CartModule with objects taken from a parent AppComponent. The builder requires
 * both. initialize() then creates memoized providers for the module's own bindings, and plain
 * pass-through providers for the parent's ViewModelFactory, Picasso and Basket. The FoodsViewModel
 * provider is handed to both the fragment and the adapter factory, so both receive the same view
 * model instance within one component.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;
import android.view.animation.Animation;

import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.AnimationFactory3;
import ir.zaldador.detal.di.CartModule;
import ir.zaldador.detal.di.HomeAdapterFactory2;
import ir.zaldador.detal.di.HomeItemViewFactory;
import ir.zaldador.detal.di.HomeViewModelFactory3;
import ir.zaldador.detal.di.PreferencesFactory2;
import ir.zaldador.detal.home.foods.FoodAdapter;
import ir.zaldador.detal.home.foods.FoodsFragment;
import ir.zaldador.detal.home.foods.FoodsFragmentInjector;
import ir.zaldador.detal.home.foods.FoodsViewModel;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class BasketComponentImpl2 implements HomeItemComponent {
  private Provider<ViewModelFactory> utilityProvider;

  /**
   * Memoized per component instance; because HomeAdapterFactory2 also receives this provider, the
   * adapter and the fragment share one FoodsViewModel.
   */
  private Provider<FoodsViewModel> basketItemProvider;

  private Provider<Picasso> picassoProvider;

  private Provider<Animation> animationProvider;

  private Provider<Basket> basketProvider;

  /**
   * Supplies the fragment held by the CartModule; it is used only as input when building the
   * SharedPreferences below.
   */
  private Provider<FoodsFragment> itemPresenterProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<FoodAdapter> basketPresenterProvider;

  /**
   * Kept so that injection can read the basket straight from the parent instead of going through
   * basketProvider.
   */
  private final AppComponent appComponent;

  public static BasketComponentBuilder builder() {
    return new BasketComponentBuilder();
  }

  /**
   * Injects in a fixed order: view model, then adapter, then basket. The adapter's first get()
   * also builds its Animation and SharedPreferences and pulls Picasso and the basket from the
   * parent. If the parent returns a null basket, NullPointerException is thrown after the view
   * model and adapter are already set on the fragment.
   */
  private FoodsFragment injectBasketItem(FoodsFragment instance) {
    FoodsFragmentInjector.injectViewModel(instance, basketItemProvider.get());
    FoodsFragmentInjector.injectAdapter(instance, basketPresenterProvider.get());
    Basket basket = appComponent.getBasket();
    Preconditions.checkNotNull(basket, "Cannot return null from a non-@Nullable component method");
    FoodsFragmentInjector.injectBasket(instance, basket);
    return instance;
  }

  private BasketComponentImpl2(CartModule cartModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(cartModuleParam, appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final CartModule cartModuleParam, final AppComponent appComponentParam) {
    // Parent-backed providers are not memoized here: each get() asks the AppComponent again, so
    // any caching of these objects comes from the parent.
    this.utilityProvider = new UtilityProvider(appComponentParam);
    this.basketItemProvider = DoubleCheck.provider(HomeViewModelFactory3.create(cartModuleParam, utilityProvider));
    this.picassoProvider = new PicassoProvider(appComponentParam);
    this.animationProvider = DoubleCheck.provider(AnimationFactory3.create(cartModuleParam));
    this.basketProvider = new BasketProvider(appComponentParam);
    this.itemPresenterProvider = DoubleCheck.provider(HomeItemViewFactory.create(cartModuleParam));
    this.preferencesProvider = DoubleCheck.provider(PreferencesFactory2.create(cartModuleParam, itemPresenterProvider));
    // The adapter factory receives five providers, so all of them must already be assigned above;
    // a later assignment would pass null into the factory.
    this.basketPresenterProvider = DoubleCheck.provider(HomeAdapterFactory2.create(cartModuleParam, basketItemProvider, picassoProvider, animationProvider, basketProvider, preferencesProvider));
  }

  @Override
  public void inject(FoodsFragment fragment) {
    injectBasketItem(fragment);
  }

  /**
   * Calls AppComponent.getBasket() on every get() and turns a null result into
   * NullPointerException, so consumers of this provider never receive null.
   */
  private static class BasketProvider implements Provider<Basket> {
    private final AppComponent appComponent;

    BasketProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Basket get() {
      Basket provided = appComponent.getBasket();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Same pass-through rule for Picasso: fetched from the parent on every call and rejected with
   * NullPointerException if it is null.
   */
  private static class PicassoProvider implements Provider<Picasso> {
    private final AppComponent appComponent;

    PicassoProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Picasso get() {
      Picasso provided = appComponent.getPicasso();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * Fetches the parent's ViewModelFactory on each get(); the memoized FoodsViewModel provider
   * above calls it only once per component.
   */
  private static class UtilityProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilityProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      ViewModelFactory provided = appComponent.getUtilities();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * The setters reject null immediately, and build() throws IllegalStateException if either the
   * CartModule or the AppComponent was never supplied.
   */
  public static final class BasketComponentBuilder {
    private CartModule basketModule;

    private AppComponent appComponent;

    private BasketComponentBuilder() {
    }

    public BasketComponentBuilder basketModule(CartModule basketModuleParam) {
      this.basketModule = Preconditions.checkNotNull(basketModuleParam);
      return this;
    }

    public BasketComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public HomeItemComponent build() {
      Preconditions.checkBuilderRequirement(basketModule, CartModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new BasketComponentImpl2(basketModule, appComponent);
    }
  }
}
