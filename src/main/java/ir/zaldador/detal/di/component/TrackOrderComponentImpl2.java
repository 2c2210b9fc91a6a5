/*
 * Injects an OrderDetailActivity with its view model, SharedPreferences, an editor, a
 * SupportMapFragment, Picasso and an OrderStatusAdapter. The builder requires an OrderDetailModule
 * and a parent AppComponent. initialize() builds memoized providers in which one module-supplied
 * activity feeds both the preferences and the map fragment, and the editor is built from the
 * preferences. The view model uses the parent's ViewModelFactory, and Picasso is read from the
 * parent at injection time.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import com.google.android.gms.maps.SupportMapFragment;
import com.squareup.picasso.Picasso;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.MapFragmentFactory;
import ir.zaldador.detal.di.OrderApiFactory;
import ir.zaldador.detal.di.OrderDetailActivityFactory;
import ir.zaldador.detal.di.OrderDetailModule;
import ir.zaldador.detal.di.OrderDetailPreferencesFactory;
import ir.zaldador.detal.di.OrderRepositoryFactory;
import ir.zaldador.detal.di.PreferencesEditorFactory2;
import ir.zaldador.detal.trackOrder.OrderDetailActivity;
import ir.zaldador.detal.trackOrder.OrderDetailActivityMembersInjector;
import ir.zaldador.detal.trackOrder.OrderDetailViewModel;
import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class TrackOrderComponentImpl2 implements OrderDetailComponent {
  private Provider<ViewModelFactory> utilityProvider;

  private Provider<OrderDetailViewModel> trackOrderPresenterProvider;

  /**
   * Memoized, so the preferences factory and the map-fragment factory both receive the same
   * activity object from the module.
   */
  private Provider<OrderDetailActivity> orderDetailActivityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> preferencesEditorProvider;

  private Provider<SupportMapFragment> mapFragmentProvider;

  /**
   * Built from the module alone, with no other providers, so creating it does not trigger any of
   * the chains above.
   */
  private Provider<OrderStatusAdapter> trackOrderRouterProvider;

  private final AppComponent appComponent;

  public static TrackOrderComponentBuilder builder() {
    return new TrackOrderComponentBuilder();
  }

  /**
   * Order: view model, editor (which also builds the preferences and the activity), preferences,
   * map fragment, Picasso, status adapter. A null Picasso from the parent throws
   * NullPointerException before the status adapter is injected, leaving the earlier fields set.
   */
  private OrderDetailActivity injectOrderDetailActivity(OrderDetailActivity instance) {
    OrderDetailActivityMembersInjector.injectViewModel(instance, trackOrderPresenterProvider.get());
    OrderDetailActivityMembersInjector.injectEditor(instance, preferencesEditorProvider.get());
    OrderDetailActivityMembersInjector.injectPreferences(instance, preferencesProvider.get());
    OrderDetailActivityMembersInjector.injectMapFragment(instance, mapFragmentProvider.get());
    Picasso picasso = appComponent.getPicasso();
    Preconditions.checkNotNull(picasso, "Cannot return null from a non-@Nullable component method");
    OrderDetailActivityMembersInjector.injectPicasso(instance, picasso);
    OrderDetailActivityMembersInjector.injectStepAdapter(instance, trackOrderRouterProvider.get());
    return instance;
  }

  private TrackOrderComponentImpl2(OrderDetailModule trackOrderModuleParam,
      AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(trackOrderModuleParam, appComponentParam);
  }

  @SuppressWarnings("unchecked")
  private void initialize(final OrderDetailModule trackOrderModuleParam,
      final AppComponent appComponentParam) {
    // Assigned first because OrderApiFactory on the next line reads this field; the provider
    // itself does not cache.
    this.utilityProvider = new UtilityProvider(appComponentParam);
    this.trackOrderPresenterProvider = DoubleCheck.provider(OrderApiFactory.create(trackOrderModuleParam, utilityProvider));
    // Must come before both the preferences and the map-fragment lines, because each factory is
    // handed this field's current value.
    this.orderDetailActivityProvider = DoubleCheck.provider(OrderDetailActivityFactory.create(trackOrderModuleParam));
    this.preferencesProvider = DoubleCheck.provider(OrderDetailPreferencesFactory.create(trackOrderModuleParam, orderDetailActivityProvider));
    // Receives the memoized preferencesProvider, so the editor factory and the injected
    // preferences field use one SharedPreferences instance.
    this.preferencesEditorProvider = DoubleCheck.provider(PreferencesEditorFactory2.create(trackOrderModuleParam, preferencesProvider));
    this.mapFragmentProvider = DoubleCheck.provider(MapFragmentFactory.create(trackOrderModuleParam, orderDetailActivityProvider));
    this.trackOrderRouterProvider = DoubleCheck.provider(OrderRepositoryFactory.create(trackOrderModuleParam));
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    injectOrderDetailActivity(activity);
  }

  /**
   * Delegates every get() to AppComponent.getUtilities() and throws NullPointerException if the
   * parent returns null.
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
   * The setters throw NullPointerException on null arguments.
   */
  public static final class TrackOrderComponentBuilder {
    private OrderDetailModule trackOrderModule;

    private AppComponent appComponent;

    private TrackOrderComponentBuilder() {
    }

    public TrackOrderComponentBuilder trackOrderModule(OrderDetailModule trackOrderModuleParam) {
      this.trackOrderModule = Preconditions.checkNotNull(trackOrderModuleParam);
      return this;
    }

    public TrackOrderComponentBuilder appComponent(AppComponent appComponentParam) {
      this.appComponent = Preconditions.checkNotNull(appComponentParam);
      return this;
    }

    /**
     * Throws IllegalStateException when the OrderDetailModule or the AppComponent was never
     * supplied.
     */
    public OrderDetailComponent build() {
      Preconditions.checkBuilderRequirement(trackOrderModule, OrderDetailModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TrackOrderComponentImpl2(trackOrderModule, appComponent);
    }
  }
}
