/*
 * Wires the basket screen from a BasketModule and the AppComponent, injecting a BasketActivity
 * with a view model, the shared Basket and an adapter. The module builds the view model from the
 * app's ViewModelFactory. The adapter is built from the view-model provider and a Basket provider
 * that forwards to the app component. The component keeps its AppComponent reference because the
 * Basket is read from it directly at injection time.
 */
package ir.zaldador.detal.di.component;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import ir.zaldador.detal.basket.BasketActivity;
import ir.zaldador.detal.basket.BasketActivity_MembersInjector;
import ir.zaldador.detal.basket.BasketAdapter;
import ir.zaldador.detal.basket.BasketViewModel;
import ir.zaldador.detal.di.BasketModule;
import ir.zaldador.detal.di.BasketPresenterFactory;
import ir.zaldador.detal.di.BasketViewModelFactory;
import ir.zaldador.detal.service.model.Basket;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class BasketComponentImpl implements BasketComponent {
    /**
     * Kept for injectMembers, which asks it for the Basket on every inject.
     */
    private final AppComponent appComponent;

    private Provider<ViewModelFactory> utilProvider;

    private Provider<BasketViewModel> basketPresenterProvider;

    /**
     * Not wrapped in DoubleCheck: each get() calls appComponent.getBasket() again, so any caching
     * of the Basket is up to the app component.
     */
    private Provider<Basket> basketProvider;

    private Provider<BasketAdapter> basketAdapterProvider;

    private BasketComponentImpl(BasketModule basketModuleParam,
            AppComponent appComponentParam) {
        this.appComponent = appComponentParam;
        initialize(basketModuleParam, appComponentParam);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * basketPresenterProvider and basketProvider must be assigned before basketAdapterProvider,
     * which takes both.
     */
    private void initialize(final BasketModule basketModuleParam,
            final AppComponent appComponentParam) {

        this.utilProvider = new UtilProvider(appComponentParam);
        // Cached, so the same BasketViewModel goes to the activity and to the adapter factory for
        // the life of this component.
        this.basketPresenterProvider = DoubleCheck.provider(BasketViewModelFactory.create(basketModuleParam, utilProvider));
        this.basketProvider = new BasketProvider(appComponentParam);
        this.basketAdapterProvider = DoubleCheck.provider(
                BasketPresenterFactory.create(basketModuleParam, basketPresenterProvider, basketProvider));
    }

    @Override
    public void inject(BasketActivity basketActivity) {
        injectMembers(basketActivity);
    }

    private BasketActivity injectMembers(BasketActivity instance) {
        BasketActivity_MembersInjector.injectViewModel(instance, basketPresenterProvider.get());
        // Goes to the app component directly instead of through basketProvider; both paths end in
        // the same getBasket call and the same null check.
        BasketActivity_MembersInjector.injectBasket(instance, Preconditions.checkNotNull(appComponent.getBasket(),
                "Cannot return null from a non-@Nullable component method"));
        BasketActivity_MembersInjector.injectAdapter(instance, basketAdapterProvider.get());
        return instance;
    }

    public static final class Builder {
        private BasketModule basketModule;

        private AppComponent appComponent;

        private Builder() {
        }

        /**
         * Throws IllegalStateException when either the module or the app component is unset.
         */
        public BasketComponent build() {
            Preconditions.checkBuilderRequirement(basketModule, BasketModule.class);
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new BasketComponentImpl(basketModule, appComponent);
        }

        public Builder setModule(BasketModule basketModule) {
            this.basketModule = Preconditions.checkNotNull(basketModule);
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
            return Preconditions.checkNotNull(appComponent.getUtilities(), "Cannot return null from a non-@Nullable component method");
        }
    }

    private static class BasketProvider implements Provider<Basket> {
        private final AppComponent appComponent;

        BasketProvider(AppComponent appComponent) {
            this.appComponent = appComponent;
        }

        @Override
        public Basket get() {
            // Throws NullPointerException with the message if the app component returns null.
            return Preconditions.checkNotNull(appComponent.getBasket(), "Cannot return null from a non-@Nullable component method");
        }
    }
}
