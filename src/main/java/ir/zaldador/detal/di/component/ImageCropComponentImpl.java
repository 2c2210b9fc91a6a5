/*
 * Injects a TransactionsFragment with a TransactionsViewModel and a TransactionAdapter. The
 * builder requires a ZoomModule and an AppComponent. initialize wires the view model from the app
 * component's ViewModelFactory, a cached Animation from the module, and an adapter built from both
 * the view model and animation providers. The adapter factory is given the same cached view model
 * provider that supplies the fragment's view model.
 */
package ir.zaldador.detal.di.component;

import android.view.animation.Animation;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.di.ItemFactory2;
import ir.zaldador.detal.di.ItemPresenterFactory;
import ir.zaldador.detal.di.ZoomAnimationFactory;
import ir.zaldador.detal.di.ZoomModule;
import ir.zaldador.detal.ui.transactions.TransactionAdapter;
import ir.zaldador.detal.ui.transactions.TransactionsFragment;
import ir.zaldador.detal.ui.transactions.TransactionsFragmentInjector;
import ir.zaldador.detal.ui.transactions.TransactionsViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class ImageCropComponentImpl implements TransactionsComponent {
  private Provider<ViewModelFactory> utilProvider;

  private Provider<TransactionsViewModel> viewModelProvider;

  private Provider<Animation> animationProvider;

  private Provider<TransactionAdapter> adapterProvider;

  private ImageCropComponentImpl(ZoomModule zoomModule, AppComponent appComponent) {

    initialize(zoomModule, appComponent);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The adapter factory takes viewModelProvider and animationProvider, so both must be assigned
   * above it; reordering would hand it null.
   */
  private void initialize(final ZoomModule zoomModule, final AppComponent appComponent) {
    this.utilProvider = new UtilSingletonProvider(appComponent);
    this.viewModelProvider =
        DoubleCheck.provider(ItemFactory2.create(zoomModule, utilProvider));
    this.animationProvider = DoubleCheck.provider(ZoomAnimationFactory.create(zoomModule));
    this.adapterProvider =
        DoubleCheck.provider(ItemPresenterFactory.create(zoomModule, viewModelProvider, animationProvider));
  }

  @Override
  public void inject(TransactionsFragment fragment) {
    injectView(fragment);
  }

  /**
   * The Animation is not set on the fragment itself; it is passed only to the adapter factory.
   */
  private TransactionsFragment injectView(TransactionsFragment instance) {
    TransactionsFragmentInjector.injectViewModel(instance, viewModelProvider.get());
    TransactionsFragmentInjector.injectAdapter(instance, adapterProvider.get());
    return instance;
  }

  public static final class Builder {
    private ZoomModule zoomModule;

    private AppComponent appComponent;

    private Builder() {}

    public Builder zoomModule(ZoomModule zoomModule) {
      this.zoomModule = Preconditions.checkNotNull(zoomModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    /**
     * Throws IllegalStateException if zoomModule or appComponent was never set.
     */
    public TransactionsComponent build() {
      Preconditions.checkBuilderRequirement(zoomModule, ZoomModule.class);
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new ImageCropComponentImpl(zoomModule, appComponent);
    }
  }

  private static class UtilSingletonProvider implements Provider<ViewModelFactory> {
    private final AppComponent appComponent;

    UtilSingletonProvider(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ViewModelFactory get() {
      // Each call re-reads getUtilities and throws NullPointerException with this message if it
      // returns null.
      return Preconditions.checkNotNull(appComponent.getUtilities(),
          "Cannot return null from a non-@Nullable component method");
    }
  }
}
