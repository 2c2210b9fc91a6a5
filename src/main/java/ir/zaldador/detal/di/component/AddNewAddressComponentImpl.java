/*
 * Assembles the add-new-address activity's dependencies: a view model, a preferences editor,
 * preferences and a SupportMapFragment. The builder demands an AddNewAddressModule and an
 * AppComponent. initialize builds providers in which the view model uses the app component's
 * ViewModelFactory, the preferences and the map fragment both receive the same cached activity
 * provider, and the editor is made from the preferences provider. DoubleCheck caching means every
 * object except the ViewModelFactory is created once per component instance.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import com.google.android.gms.maps.SupportMapFragment;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.addNewAddress.AddNewAddressActivity;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressMembersInjector;
import ir.zaldador.detal.address.addNewAddress.AddNewAddressViewModel;
import ir.zaldador.detal.di.AddNewAddressActivityFactory;
import ir.zaldador.detal.di.AddNewAddressModule;
import ir.zaldador.detal.di.AddNewAddressViewModelFactory;
import ir.zaldador.detal.di.AddressMapFragmentFactory;
import ir.zaldador.detal.di.AddressPreferencesFactory;
import ir.zaldador.detal.di.EditorFactory2;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddNewAddressComponentImpl implements AddNewAddressComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<AddNewAddressViewModel> viewModelProvider;

  private Provider<AddNewAddressActivity> activityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<SupportMapFragment> mapFragmentProvider;

  private AddNewAddressComponentImpl(AddNewAddressModule addNewAddressModule,
      AppComponent appComponent) {

    initialize(addNewAddressModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Every factory that takes another provider must come after that provider is assigned, so
   * activityProvider goes before both preferencesProvider and mapFragmentProvider; moved later,
   * those factories would be handed null.
   */
  private void initialize(final AddNewAddressModule addNewAddressModule,
      final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(AddNewAddressViewModelFactory.create(addNewAddressModule, utilProvider));
    this.activityProvider = DoubleCheck.provider(AddNewAddressActivityFactory.create(addNewAddressModule));
    this.preferencesProvider =
        DoubleCheck.provider(AddressPreferencesFactory.create(addNewAddressModule, activityProvider));
    this.editorProvider =
        DoubleCheck.provider(EditorFactory2.create(addNewAddressModule, preferencesProvider));
    // Receives the same cached activityProvider as the preferences factory, so both are fed one
    // activity object per component.
    this.mapFragmentProvider =
        DoubleCheck.provider(AddressMapFragmentFactory.create(addNewAddressModule, activityProvider));
  }

  @Override
  public void inject(AddNewAddressActivity activity) {
    injectAddNewAddress(activity);
  }

  /**
   * Injects in a fixed order ending with the map fragment. A second inject on this component
   * reuses the same cached fragment, editor and preferences rather than making new ones.
   */
  private AddNewAddressActivity injectAddNewAddress(AddNewAddressActivity instance) {
    AddNewAddressMembersInjector.injectViewModel(instance, viewModelProvider.get());
    AddNewAddressMembersInjector.injectEditor(instance, editorProvider.get());
    AddNewAddressMembersInjector.injectPreferences(instance, preferencesProvider.get());
    AddNewAddressMembersInjector.injectMapFragment(instance, mapFragmentProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddNewAddressModule addNewAddressModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder addNewAddressModule(AddNewAddressModule addNewAddressModule) {
      this.addNewAddressModule = Preconditions.checkNotNull(addNewAddressModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Both parts are mandatory: a missing one raises IllegalStateException here, while a null
     * passed to a setter fails earlier with NullPointerException.
     */
    public AddNewAddressComponent build() {
      Preconditions.checkBuilderRequirement(addNewAddressModule, AddNewAddressModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddNewAddressComponentImpl(addNewAddressModule, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      // Not cached: each get asks the app component again and rejects a null result with a
      // NullPointerException carrying this message.
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
