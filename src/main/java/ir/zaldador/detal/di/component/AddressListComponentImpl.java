/*
 * Wires the address list screen. A builder takes an AddressListModule and the app-level
 * AppComponent, the constructor builds a chain of caching providers, and inject fills an
 * AddressListActivity's view model, preferences editor, preferences and adapter from them. The
 * view model depends on the app's ViewModelFactory and the adapter depends on the view model. The
 * editor depends on preferences, which in turn come from a module-supplied activity, so providers
 * must be created in dependency order. Every object handed out, except the ViewModelFactory, is
 * cached per component instance, so repeated injections through one component share them.
 */
package ir.zaldador.detal.di.component;

import android.content.SharedPreferences;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.address.userAddressList.AddressListActivity;
import ir.zaldador.detal.address.userAddressList.AddressListActivity_MembersInjector;
import ir.zaldador.detal.address.userAddressList.AddressListViewModel;
import ir.zaldador.detal.address.userAddressList.UserAddressAdapter;
import ir.zaldador.detal.di.AddressListActivityFactory;
import ir.zaldador.detal.di.AddressListModule;
import ir.zaldador.detal.di.AddressPresenterFactory;
import ir.zaldador.detal.di.AddressPreferencesFactory2;
import ir.zaldador.detal.di.AddressServiceFactory;
import ir.zaldador.detal.di.EditorFactory3;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class AddressListComponentImpl implements AddressListComponent {
  /**
   * ViewModelFactory source backed by the app component; it is not cached here, so each get() asks
   * the app component again.
   */
  private Provider<ViewModelFactory> utilProvider;

  private Provider<AddressListViewModel> addressPresenterProvider;

  private Provider<AddressListActivity> activityProvider;

  private Provider<SharedPreferences> preferencesProvider;

  private Provider<SharedPreferences.Editor> editorProvider;

  private Provider<UserAddressAdapter> addressAdapterProvider;

  private AddressListComponentImpl(
      AddressListModule addressListModuleParam, AppComponent appComponentParam) {

    initialize(addressListModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each provider is passed to a factory as soon as it is created, so any provider
   * used as an input must already be assigned; moving a line above its input would hand null to
   * that factory.
   */
  private void initialize(
      final AddressListModule addressListModuleParam, final AppComponent appComponentParam) {

    this.utilProvider = new UtilProvider(appComponentParam);
    // DoubleCheck makes the provider lazy and caching: the first get() builds the object and later
    // calls return that same instance.
    this.addressPresenterProvider =
        DoubleCheck.provider(AddressServiceFactory.create(addressListModuleParam, utilProvider));
    this.activityProvider = DoubleCheck.provider(AddressListActivityFactory.create(addressListModuleParam));
    this.preferencesProvider =
        DoubleCheck.provider(
            AddressPreferencesFactory2.create(
                addressListModuleParam, activityProvider));
    this.editorProvider =
        DoubleCheck.provider(EditorFactory3.create(addressListModuleParam, preferencesProvider));
    this.addressAdapterProvider =
        DoubleCheck.provider(
            AddressPresenterFactory.create(addressListModuleParam, addressPresenterProvider));
  }

  @Override
  public void inject(AddressListActivity addressListActivity) {
    injectMembers(addressListActivity);
  }

  /**
   * Each get() either returns the cached object or builds it on first use, so the first inject
   * call is where module methods actually run and where any failure in them surfaces.
   */
  private AddressListActivity injectMembers(AddressListActivity instance) {
    AddressListActivity_MembersInjector.injectViewModel(instance, addressPresenterProvider.get());
    AddressListActivity_MembersInjector.injectEditor(instance, editorProvider.get());
    AddressListActivity_MembersInjector.injectPreferences(instance, preferencesProvider.get());
    AddressListActivity_MembersInjector.injectAdapter(instance, addressAdapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private AddressListModule addressListModule;

    private AppComponent appComponent;

    private Builder() {}

    public AddressListComponent build() {
      // build throws IllegalStateException if either setter was never called; the setters
      // themselves reject null with NullPointerException.
      Preconditions.checkBuilderRequirement(addressListModule, AddressListModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new AddressListComponentImpl(addressListModule, appComponent);
    }

    public Builder setModule(AddressListModule addressListModule) {
      this.addressListModule = Preconditions.checkNotNull(addressListModule);
      return this;
    }

    public Builder setAppComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  private static class UtilProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      return Preconditions.checkNotNull(
          appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
