/*
 * Populates a TrackOrderFragment with its view model, preferences editor, preferences, Picasso and
 * two status adapters. The builder needs a TrackOrderModule and an AppComponent. initialize
 * creates cached providers: the view model uses the app component's ViewModelFactory, the
 * preferences are derived from a cached TrackOrderFragment provider, and the editor comes from the
 * preferences. Picasso is not cached here; the retained app component is asked for it, and the
 * result is checked non-null, on every injection.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.PreferencesFactory;
import ir.zaldador.detal.di.TrackOrderEditorFactory;
import ir.zaldador.detal.di.TrackOrderHostFactory;
import ir.zaldador.detal.di.TrackOrderModule;
import ir.zaldador.detal.di.TrackOrderRepositoryFactory;
import ir.zaldador.detal.di.OrderQueryFactory;
import ir.zaldador.detal.di.OrderTrackerFactory;
import ir.zaldador.detal.trackOrder.OrderStatusAdapter;
import ir.zaldador.detal.trackOrder.StatusAdapter;
import ir.zaldador.detal.trackOrder.inject.TrackOrderFragment;
import ir.zaldador.detal.trackOrder.inject.TrackOrderMembersInjector;
import ir.zaldador.detal.trackOrder.inject.TrackOrderViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class TrackOrderComponentImpl implements TrackOrderComponent {
  private Provider<ViewModelFactory> utilProvider;

  /**
   * Built by TrackOrderRepositoryFactory and delivered through injectPresenter, so the factory,
   * field and injector names do not line up.
   */
  private Provider<TrackOrderViewModel> viewModelProvider;

  /**
   * Comes from the module through TrackOrderHostFactory, not from the fragment passed to inject;
   * the preferences are made from this cached value.
   */
  private Provider<TrackOrderFragment> fragmentProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<OrderStatusAdapter> orderStatusAdapterProvider;

  private Provider<StatusAdapter> statusAdapterProvider;

  private final AppComponent dependencies;

  private TrackOrderComponentImpl(TrackOrderModule trackOrderModule, AppComponent appComponent) {
    this.dependencies = appComponent;
    initialize(trackOrderModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * fragmentProvider must be set before preferencesProvider, and preferencesProvider before
   * editorProvider. The two adapter providers need only the module and can sit anywhere.
   */
  private void initialize(final TrackOrderModule trackOrderModule, final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(TrackOrderRepositoryFactory.create(trackOrderModule, utilProvider));
    this.fragmentProvider = DoubleCheck.provider(TrackOrderHostFactory.create(trackOrderModule));
    this.preferencesProvider =
        DoubleCheck.provider(PreferencesFactory.create(trackOrderModule, fragmentProvider));
    this.editorProvider =
        DoubleCheck.provider(TrackOrderEditorFactory.create(trackOrderModule, preferencesProvider));
    // OrderQueryFactory and OrderTrackerFactory take only the module, so each adapter is
    // independent of the other providers and cached once per component.
    this.orderStatusAdapterProvider =
        DoubleCheck.provider(OrderQueryFactory.create(trackOrderModule));
    this.statusAdapterProvider =
        DoubleCheck.provider(OrderTrackerFactory.create(trackOrderModule));
  }

  @Override
  public void inject(TrackOrderFragment fragment) {
    injectTrackOrder(fragment);
  }

  /**
   * orderStatusAdapterProvider feeds injectTimelineAdapter and statusAdapterProvider feeds
   * injectTrackOrderHost. The field names do not match the injector names, so keep these pairings
   * when renaming.
   */
  private TrackOrderFragment injectTrackOrder(TrackOrderFragment instance) {
    // The view model, editor and preferences come from cached providers, so repeated injections
    // through one component share them.
    TrackOrderMembersInjector.injectPresenter(instance, viewModelProvider.get());
    TrackOrderMembersInjector.injectEditor(instance, editorProvider.get());
    TrackOrderMembersInjector.injectPreferences(instance, preferencesProvider.get());
    // A null Picasso from the app component throws NullPointerException here, after the view
    // model, editor and preferences were already set.
    TrackOrderMembersInjector.injectPicasso(instance,
        Preconditions.checkNotNull(dependencies.getPicasso(),
            "Cannot return null from a non-@Nullable component method"));
    TrackOrderMembersInjector.injectTimelineAdapter(instance, orderStatusAdapterProvider.get());
    TrackOrderMembersInjector.injectTrackOrderHost(instance, statusAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private TrackOrderModule trackOrderModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder trackOrderModule(TrackOrderModule trackOrderModule) {
      this.trackOrderModule = Preconditions.checkNotNull(trackOrderModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * A missing trackOrderModule or appComponent raises IllegalStateException; the setters reject
     * null earlier.
     */
    public TrackOrderComponent build() {
      Preconditions.checkBuilderRequirement(trackOrderModule, TrackOrderModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new TrackOrderComponentImpl(trackOrderModule, appComponent);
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
