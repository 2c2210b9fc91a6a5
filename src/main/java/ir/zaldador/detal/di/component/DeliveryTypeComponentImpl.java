/*
 * Injects a DeliveryTypeActivity with a payment adapter, a delivery adapter, its view model, the
 * basket and the user profile. The adapters and the view model are built from a DeliveryTypeModule
 * through memoized providers. The application Context and the ViewModelFactory are fetched from a
 * parent AppComponent through pass-through providers. The basket and the profile are read from the
 * parent only at injection time, each checked for null.
 */
package ir.zaldador.detal.di.component;

import android.content.Context;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.DeliveryTypeAdapterFactory;
import ir.zaldador.detal.di.DeliveryTypeModule;
import ir.zaldador.detal.di.DeliveryTypeViewModelFactory;
import ir.zaldador.detal.di.PaymentTypeAdapterFactory;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeActivity;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeAdapter;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeMembersInjector;
import ir.zaldador.detal.selectDeliveryType.DeliveryTypeViewModel;
import ir.zaldador.detal.selectDeliveryType.PaymentTypeAdapter;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.service.model.UserInfo;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DeliveryTypeComponentImpl implements DeliveryTypeComponent {
  private Provider<Context> contextProvider;

  /**
   * Memoized, so repeated inject() calls on one component instance give every activity the same
   * PaymentTypeAdapter object.
   */
  private Provider<PaymentTypeAdapter> deliveryTypePresenterProvider;

  private Provider<DeliveryTypeAdapter> deliveryTypeHelperProvider;

  private Provider<ViewModelFactory> utilityProvider;

  private Provider<DeliveryTypeViewModel> deliveryTypeRouterProvider;

  /**
   * Used directly during injection for the basket and profile, which have no provider fields in
   * this component.
   */
  private final AppComponent appComponent;

  public static DeliveryTypeComponentBuilder builder() {
    return new DeliveryTypeComponentBuilder();
  }

  /**
   * Injects in a fixed order: payment adapter, delivery adapter, view model, basket, profile. A
   * null basket or profile from the parent throws NullPointerException at that step, and the
   * fields injected before it stay set on the activity.
   */
  private DeliveryTypeActivity injectDeliveryTypeActivity(DeliveryTypeActivity instance) {
    DeliveryTypeMembersInjector.injectPaymentAdapter(instance, deliveryTypePresenterProvider.get());
    DeliveryTypeMembersInjector.injectDeliveryAdapter(instance, deliveryTypeHelperProvider.get());
    DeliveryTypeMembersInjector.injectDeliveryViewModel(instance, deliveryTypeRouterProvider.get());
    Basket basket = appComponent.getBasket();
    Preconditions.checkNotNull(basket, "Cannot return null from a non-@Nullable component method");
    DeliveryTypeMembersInjector.injectBasket(instance, basket);
    UserInfo.Profile profile = appComponent.getProfile();
    Preconditions.checkNotNull(profile, "Cannot return null from a non-@Nullable component method");
    DeliveryTypeMembersInjector.injectProfile(instance, profile);
    return instance;
  }

  private DeliveryTypeComponentImpl(DeliveryTypeModule deliveryTypeModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(deliveryTypeModuleParam, appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final DeliveryTypeModule deliveryTypeModuleParam,
      final AppComponent appComponentParam) {
    // Created first because both adapter factories on the next two lines read this field. Each
    // adapter's Context therefore comes from AppComponent.getContext().
    this.contextProvider = new ContextProvider(appComponentParam);
    this.deliveryTypePresenterProvider = DoubleCheck.provider(PaymentTypeAdapterFactory.create(deliveryTypeModuleParam, contextProvider));
    this.deliveryTypeHelperProvider = DoubleCheck.provider(DeliveryTypeAdapterFactory.create(deliveryTypeModuleParam, contextProvider));
    // Must be assigned before deliveryTypeRouterProvider, whose factory receives this provider and
    // would otherwise get null.
    this.utilityProvider = new UtilityProvider(appComponentParam);
    this.deliveryTypeRouterProvider = DoubleCheck.provider(DeliveryTypeViewModelFactory.create(deliveryTypeModuleParam, utilityProvider));
  }

  @Override
  public void inject(DeliveryTypeActivity activity) {
    injectDeliveryTypeActivity(activity);
  }

  /**
   * Asks the parent for its ViewModelFactory on each get() and converts a null result into
   * NullPointerException.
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
   * Pass-through to AppComponent.getContext() with the same null check, so neither adapter factory
   * is handed a null Context.
   */
  private static class ContextProvider implements Provider<Context> {
    private final AppComponent appComponent;

    ContextProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Context get() {
      Context provided = appComponent.getContext();
      Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable component method");
      return provided;
    }
  }

  /**
   * The setters reject null immediately, and build() throws IllegalStateException when either the
   * DeliveryTypeModule or the AppComponent is missing.
   */
  public static final class DeliveryTypeComponentBuilder {
    private DeliveryTypeModule deliveryTypeModule;

    private AppComponent appComponent;

    private DeliveryTypeComponentBuilder() {
    }

    public DeliveryTypeComponentBuilder deliveryTypeModule(DeliveryTypeModule deliveryTypeModuleParam) {
      this.deliveryTypeModule = Preconditions.checkNotNull(deliveryTypeModuleParam);
      return this;
    }

    public DeliveryTypeComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    public DeliveryTypeComponent build() {
      Preconditions.checkBuilderRequirement(deliveryTypeModule, DeliveryTypeModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DeliveryTypeComponentImpl(deliveryTypeModule, appComponent);
    }
  }
}
