/*
 * Builds an OrderDetailViewModel by passing a ViewModelFactory from sessionProvider to
 * OrderDetailModule.provideViewModel, and rejects null.
 */
package ir.zaldador.detal.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ir.zaldador.detal.trackOrder.OrderDetailViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

import javax.inject.Provider;

public final class OrderApiFactory implements Factory<OrderDetailViewModel> {
    private final OrderDetailModule module;
    /**
     * Yields the ViewModelFactory that the module uses to create or find the view model.
     */
    private final Provider<ViewModelFactory> sessionProvider;

    public OrderApiFactory(OrderDetailModule module, Provider<ViewModelFactory> sessionProvider) {
        this.module = module;
        this.sessionProvider = sessionProvider;
    }

    public static OrderApiFactory create(OrderDetailModule module,
            Provider<ViewModelFactory> sessionProvider) {
        return new OrderApiFactory(module, sessionProvider);
    }

    public static OrderDetailViewModel provideOrderApi(OrderDetailModule module,
            ViewModelFactory session) {
        // Being static, this lets generated components call the module without a factory instance.
        // A null result throws a NullPointerException with this message.
        return Preconditions.checkNotNull(module.provideViewModel(session), "Cannot return null from a non-@Nullable @Provides method");
    }

    @Override
    public OrderDetailViewModel get() {
        // Every call fetches the ViewModelFactory again; this class caches no view model.
        return provideOrderApi(module, sessionProvider.get());
    }
}
