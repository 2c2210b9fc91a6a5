/*
 * Wires the credit fragment from a FormModule and the AppComponent. The fragment's view model is a
 * TransactionsViewModel over a DetalRepository built around the app's ApiService. Its adapter is a
 * TransactionAdapter that the module builds from a cached CreditViewModel and a cached Animation.
 * The view-model path is not cached: each inject builds a new repository and view model, while the
 * adapter, CreditViewModel and Animation are created once per component.
 */
package ir.zaldador.detal.di.component;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.data.api.ApiService;
import ir.zaldador.detal.data.repository.DetalRepository;
import ir.zaldador.detal.di.AnimationFactory;
import ir.zaldador.detal.di.DependencyFactory;
import ir.zaldador.detal.di.FormModule;
import ir.zaldador.detal.di.ItemFactory;
import ir.zaldador.detal.credit.CreditFragment;
import ir.zaldador.detal.credit.CreditFragmentMembersInjector;
import ir.zaldador.detal.credit.CreditViewModel;
import ir.zaldador.detal.credit.TransactionAdapter;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class DataSourceComponentImpl implements ProfileComponent {
  private final AppComponent appComponent;

  private Provider<ViewModelFactory> utilProvider;

  /**
   * Holds the cached CreditViewModel; it feeds only the adapter factory and is not injected into
   * the fragment itself.
   */
  private Provider<CreditViewModel> repositoryProvider;

  private Provider<Animation> animationProvider;

  private Provider<TransactionAdapter> viewModelProvider;

  private DataSourceComponentImpl(FormModule formModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(formModuleParam, appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Reads the ApiService from the app component on each call and fails with NullPointerException
   * if it is null, so no repository is built over a missing service.
   */
  private DetalRepository createRepository() {
    ApiService apiService = appComponent.getRepository();
    Preconditions.checkNotNull(apiService,
        "Cannot return null from a non-@Nullable component method");
    return new DetalRepository(apiService);
  }

  /**
   * Returns a new instance every time; it is called once per inject.
   */
  private TransactionsViewModel createDataSource() {
    return new TransactionsViewModel(createRepository());
  }

  /**
   * repositoryProvider and animationProvider are passed to the adapter factory, so they are
   * assigned first.
   */
  private void initialize(final FormModule formModuleParam, final AppComponent appComponentParam) {

    this.utilProvider = new UtilProvider(appComponentParam);
    this.repositoryProvider = DoubleCheck.provider(ItemFactory.create(formModuleParam, utilProvider));
    this.animationProvider = DoubleCheck.provider(AnimationFactory.create(formModuleParam));
    this.viewModelProvider =
        DoubleCheck.provider(
            DependencyFactory.create(
                formModuleParam, repositoryProvider, animationProvider));
  }

  @Override
  public void inject(CreditFragment creditFragment) {
    injectMembers(creditFragment);
  }

  private CreditFragment injectMembers(CreditFragment instance) {
    // Uses createDataSource rather than a provider, so two inject calls on one component give the
    // fragment two different view models.
    CreditFragmentMembersInjector.injectViewModel(instance, createDataSource());
    CreditFragmentMembersInjector.injectAdapter(instance, viewModelProvider.get());
    return instance;
  }

  public static final class Builder {
    private FormModule formModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException unless both setters were called.
     */
    public ProfileComponent build() {
      Preconditions.checkBuilderRequirement(formModule, FormModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DataSourceComponentImpl(formModule, appComponent);
    }

    public Builder setModule(FormModule formModule) {
      this.formModule = Preconditions.checkNotNull(formModule);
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
