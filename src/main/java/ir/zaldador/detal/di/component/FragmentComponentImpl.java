/*
 * Implements ViewHolderComponent by filling an OrdersFragment from a DetailsModule and an
 * AppComponent. initialize builds a chain of providers in which the AppComponent's
 * ViewModelFactory feeds an OrdersViewModel. That view model and one Animation then feed both an
 * OrdersAdapter and a ProcessingOrdersAdapter. Every provider except the ViewModelFactory one is
 * DoubleCheck-memoized, so within one component instance the fragment and both adapter factories
 * draw on a single cached view model.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.DetailsAnimationFactory;
import ir.zaldador.detal.di.DetailsModule;
import ir.zaldador.detal.di.DetailsPresenterFactory;
import ir.zaldador.detal.di.DetailsViewModelFactory;
import ir.zaldador.detal.di.LoginModelFactory;
import ir.zaldador.detal.ui.orders.OrdersAdapter;
import ir.zaldador.detal.ui.orders.OrdersFragment;
import ir.zaldador.detal.ui.orders.OrdersFragmentInjector;
import ir.zaldador.detal.ui.orders.OrdersViewModel;
import ir.zaldador.detal.ui.orders.ProcessingOrdersAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class FragmentComponentImpl implements ViewHolderComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<OrdersViewModel> viewModelProvider;

  private Provider<Animation> animationProvider;

  private Provider<OrdersAdapter> adapterProvider;

  private Provider<ProcessingOrdersAdapter> processingAdapterProvider;

  /**
   * The AppComponent is not stored as a field; it is reached only through UtilProvider.
   */
  private FragmentComponentImpl(DetailsModule detailsModuleParam,
      AppComponent appComponentParam) {

    initialize(detailsModuleParam, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * Field order is required: the view model and animation providers must be assigned before the
   * two adapter factories read them.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final DetailsModule detailsModuleParam,
      final AppComponent appComponentParam) {
    this.utilProvider = new UtilProvider(appComponentParam);

    this.viewModelProvider = DoubleCheck.provider(DetailsViewModelFactory
        .create(detailsModuleParam, utilProvider));

    this.animationProvider = DoubleCheck.provider(DetailsAnimationFactory
        .create(detailsModuleParam));

    // Both adapter factories receive the same cached OrdersViewModel and Animation providers.
    this.adapterProvider = DoubleCheck.provider(DetailsPresenterFactory
        .create(detailsModuleParam, viewModelProvider, animationProvider));

    this.processingAdapterProvider = DoubleCheck.provider(LoginModelFactory
        .create(detailsModuleParam, viewModelProvider, animationProvider));

  }


  @Override
  public void inject(OrdersFragment fragment) {
    injectOrdersFragment(fragment);
  }

  /**
   * Each get() here creates its object on first use; later inject calls on the same component
   * reuse it.
   */
  private OrdersFragment injectOrdersFragment(OrdersFragment instance) {
    OrdersFragmentInjector.injectViewModel(instance, viewModelProvider.get());
    OrdersFragmentInjector.injectAdapter(instance, adapterProvider.get());
    OrdersFragmentInjector.injectProcessingAdapter(instance, processingAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private DetailsModule detailsModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately rather than at build time.
     */
    public Builder setModule(DetailsModule detailsModuleParam) {
      this.detailsModule = checkNotNull(detailsModuleParam);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException unless both setModule and setDependencies were called with
     * non-null values.
     */
    public ViewHolderComponent build() {
      checkBuilderRequirement(detailsModule, DetailsModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new FragmentComponentImpl(detailsModule, appComponent);
    }
  }

  /**
   * Delegates to the AppComponent on each call, uncached, and turns a null result into a
   * NullPointerException.
   */
  private static class UtilProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
