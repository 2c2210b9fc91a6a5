/*
 * Dagger members injector for OrderDetailActivity. It keeps one Provider for each of the six
 * injected fields and, in injectMembers, takes a value from each and writes it into the activity's
 * package-private fields, which is why it lives in the same package.
 */
package ir.zaldador.detal.trackOrder;

import android.content.SharedPreferences;

import com.google.android.gms.maps.SupportMapFragment;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderDetailActivityMembersInjector
    implements MembersInjector<OrderDetailActivity> {
  private final Provider<OrderDetailViewModel> viewModelProvider;

  private final Provider<SharedPreferences.Editor> editorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<SupportMapFragment> mapFragmentProvider;

  private final Provider<Picasso> picassoProvider;

  private final Provider<OrderStatusAdapter> stepAdapterProvider;

  /**
   * Providers are only stored here; no value is created until injectMembers runs.
   */
  public OrderDetailActivityMembersInjector(Provider<OrderDetailViewModel> viewModelProvider,
      Provider<SharedPreferences.Editor> editorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<SupportMapFragment> mapFragmentProvider,
      Provider<Picasso> picassoProvider,
      Provider<OrderStatusAdapter> stepAdapterProvider) {
    this.viewModelProvider = viewModelProvider;
    this.editorProvider = editorProvider;
    this.preferencesProvider = preferencesProvider;
    this.mapFragmentProvider = mapFragmentProvider;
    this.picassoProvider = picassoProvider;
    this.stepAdapterProvider = stepAdapterProvider;
  }

  @Override
  public void injectMembers(OrderDetailActivity instance) {
    // Each call asks every provider again, so whether values are shared between activities depends
    // on how the providers are scoped.
    injectViewModel(instance, viewModelProvider.get());
    injectEditor(instance, editorProvider.get());
    injectPreferences(instance, preferencesProvider.get());
    // The map fragment has to be set here, because onCreate calls getMapAsync on it right after
    // injection.
    injectMapFragment(instance, mapFragmentProvider.get());
    injectPicasso(instance, picassoProvider.get());
    injectStepAdapter(instance, stepAdapterProvider.get());
  }

  /**
   * The static setters let a component assign one field at a time without an injector instance.
   */
  public static void injectViewModel(OrderDetailActivity instance, OrderDetailViewModel viewModel) {
    instance.viewModel = viewModel;
  }

  public static void injectEditor(OrderDetailActivity instance, SharedPreferences.Editor editor) {
    instance.editor = editor;
  }

  public static void injectPreferences(OrderDetailActivity instance, SharedPreferences preferences) {
    instance.preferences = preferences;
  }

  public static void injectMapFragment(OrderDetailActivity instance, SupportMapFragment mapFragment) {
    instance.mapFragment = mapFragment;
  }

  public static void injectPicasso(OrderDetailActivity instance, Picasso picasso) {
    instance.picasso = picasso;
  }

  public static void injectStepAdapter(OrderDetailActivity instance, OrderStatusAdapter stepAdapter) {
    instance.stepAdapter = stepAdapter;
  }
}
