/*
 * Implements OrderItemComponent, injecting an OrderItemActivity from an OrderItemModule and an
 * AppComponent. initialize turns the AppComponent's ViewModelFactory into a memoized
 * OrderItemViewModel provider, then feeds that provider into a memoized OrderItemsAdapter
 * provider. Within one component instance, the activity and the adapter factory therefore draw on
 * one cached view model.
 */
package ir.zaldador.detal.di.component;

import static dagger.internal.Preconditions.checkBuilderRequirement;
import static dagger.internal.Preconditions.checkNotNull;

import dagger.internal.DoubleCheck;

import ir.zaldador.detal.di.OrderItemModule;
import ir.zaldador.detal.di.OrderItemViewModelFactory;
import ir.zaldador.detal.di.OrderItemsPresenterFactory;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivity;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemActivityMembersInjector;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemViewModel;
import ir.zaldador.detal.trackOrder.orderItems.OrderItemsAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class OrderItemComponentImpl implements OrderItemComponent {
  private Provider<ViewModelFactory> utilProvider;

  /**
   * Memoized source of the OrderItemViewModel, read both by the adapter factory and by injection.
   */
  private Provider<OrderItemViewModel> presenterProvider;

  /**
   * Memoized source of the OrderItemsAdapter, built from presenterProvider.
   */
  private Provider<OrderItemsAdapter> interactorProvider;

  private OrderItemComponentImpl(OrderItemModule orderItemModuleParam,
      AppComponent appComponentParam) {

    initialize(orderItemModuleParam, appComponentParam);

  }

  public static Builder newBuilder() {
    return new Builder();
  }

  /**
   * presenterProvider must be assigned before interactorProvider, since the adapter factory
   * captures it; swapping the two would hand the factory null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final OrderItemModule orderItemModuleParam,
      final AppComponent appComponentParam) {
    this.utilProvider = new UtilProvider(appComponentParam);

    this.presenterProvider = DoubleCheck.provider(OrderItemViewModelFactory
        .create(orderItemModuleParam, utilProvider));

    this.interactorProvider = DoubleCheck.provider(OrderItemsPresenterFactory
        .create(orderItemModuleParam, presenterProvider));

  }


  @Override
  public void inject(OrderItemActivity activity) {
    injectOrderItemActivity(activity);
  }

  /**
   * Injects the view model and then the adapter; because presenterProvider is cached, the view
   * model set here is the single instance the adapter factory was given.
   */
  private OrderItemActivity injectOrderItemActivity(OrderItemActivity instance) {
    OrderItemActivityMembersInjector.injectViewModel(instance, presenterProvider.get());
    OrderItemActivityMembersInjector.injectAdapter(instance, interactorProvider.get());
    return instance;
  }

  public static final class Builder {
    private OrderItemModule orderItemModule;

    private AppComponent appComponent;

    private Builder() {
    }

    /**
     * Null is rejected immediately.
     */
    public Builder setModule(OrderItemModule orderItemModuleParam) {
      this.orderItemModule = checkNotNull(orderItemModuleParam);
      return this;
    }

    public Builder setDependencies(AppComponent appComponentParam) {
      this.appComponent = checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException if either input is missing.
     */
    public OrderItemComponent build() {
      checkBuilderRequirement(orderItemModule, OrderItemModule.class);
      checkBuilderRequirement(appComponent, AppComponent.class);

      return new OrderItemComponentImpl(orderItemModule, appComponent);
    }
  }

  /**
   * Fetches the ViewModelFactory from the AppComponent on every call, failing with
   * NullPointerException on null.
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
