/*
 * Fills a StoreDetailFragment with a bounce animation, a CategoryPagerAdapter, Picasso, a
 * StoreDetailViewModel and the basket. The builder takes a HomeModule3 and an AppComponent.
 * initialize creates cached providers: the pager adapter is built from a FragmentManager provider,
 * and the view model from the app component's ViewModelFactory. Picasso and the basket are not
 * cached here; they are fetched on every injection from the app component kept as dependencies.
 */
package ir.zaldador.detal.di.component;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.HomeAdapterFactory3;
import ir.zaldador.detal.di.HomeAnimationFactory2;
import ir.zaldador.detal.di.HomeFragmentActivityFactory;
import ir.zaldador.detal.di.HomeModelFactory;
import ir.zaldador.detal.di.HomeModule3;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment;
import ir.zaldador.detal.home.storedetail.StoreDetailFragment_MembersInjector;
import ir.zaldador.detal.home.storedetail.StoreDetailViewModel;
import ir.zaldador.detal.home.foods.CategoryPagerAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class HomeFragmentComponent implements HomeFragmentComponent2 {
  private Provider<Animation> animationProvider;

  private Provider<androidx.fragment.app.FragmentManager> fragmentProvider;

  private Provider<CategoryPagerAdapter> tabAdapterProvider;

  private Provider<ViewModelFactory> utilProvider;

  /**
   * Holds the StoreDetailViewModel provider. injectViewModel consumes it, not injectBasket, since
   * the basket comes from the app component.
   */
  private Provider<StoreDetailViewModel> basketProvider;

  private final AppComponent dependencies;

  private HomeFragmentComponent(HomeModule3 homeModule3, AppComponent appComponent) {
    this.dependencies = appComponent;
    initialize(homeModule3, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * fragmentProvider must be assigned before tabAdapterProvider, and utilProvider before
   * basketProvider, because each later factory is handed the earlier field. The two pairs are
   * independent of each other.
   */
  private void initialize(final HomeModule3 homeModule3, final AppComponent appComponent) {
    this.animationProvider =
        DoubleCheck.provider(HomeAnimationFactory2.create(homeModule3));
    this.fragmentProvider = DoubleCheck.provider(HomeFragmentActivityFactory.create(homeModule3));
    this.tabAdapterProvider =
        DoubleCheck.provider(HomeAdapterFactory3.create(homeModule3, fragmentProvider));
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.basketProvider =
        DoubleCheck.provider(HomeModelFactory.create(homeModule3, utilProvider));
  }

  @Override
  public void inject(StoreDetailFragment fragment) {
    injectHomeFragment(fragment);
  }

  /**
   * Sets the animation and adapter first, then Picasso, the view model and the basket. A null from
   * getPicasso or getBasket throws NullPointerException partway through, leaving the earlier
   * fields already set. Repeated injections through one component share the cached animation,
   * adapter and view model.
   */
  private StoreDetailFragment injectHomeFragment(StoreDetailFragment instance) {
    StoreDetailFragment_MembersInjector.injectBounceAnimation(instance, animationProvider.get());
    StoreDetailFragment_MembersInjector.injectTabAdapter(instance, tabAdapterProvider.get());
    StoreDetailFragment_MembersInjector.injectPicasso(instance,
        Preconditions.checkNotNull(dependencies.getPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    StoreDetailFragment_MembersInjector.injectViewModel(instance, basketProvider.get());
    StoreDetailFragment_MembersInjector.injectBasket(instance,
        Preconditions.checkNotNull(dependencies.getBasket(),
            "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AppComponent appComponent;

    private HomeModule3 homeModule3;

    private Builder() {}

    public Builder homeModule3(HomeModule3 homeModule3) {
      this.homeModule3 = Preconditions.checkNotNull(homeModule3);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Returns the interface type while constructing this class; a missing HomeModule3 or
     * AppComponent raises IllegalStateException.
     */
    public HomeFragmentComponent2 build() {
      Preconditions.checkBuilderRequirement(homeModule3, HomeModule3.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new HomeFragmentComponent(homeModule3, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
