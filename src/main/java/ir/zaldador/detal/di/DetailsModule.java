/*
 * Wires the orders screen around the OrdersFragment given to the constructor. It yields the
 * fragment, an OrdersViewModel scoped to it and a zoom-in Animation, then combines the view model
 * and animation into either a ProcessingOrdersAdapter or an OrdersAdapter.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.ui.orders.OrdersAdapter;
import ir.zaldador.detal.ui.orders.OrdersFragment;
import ir.zaldador.detal.ui.orders.OrdersViewModel;
import ir.zaldador.detal.ui.orders.ProcessingOrdersAdapter;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class DetailsModule {
    private final OrdersFragment fragment;

    public DetailsModule(OrdersFragment fragment) {
        this.fragment = fragment;
    }

    @Provides
    public OrdersViewModel provideDetailsViewModel(ViewModelFactory factory) {
        // The view model is keyed to the fragment, so both adapters built for one fragment receive
        // the same OrdersViewModel instance.
        return ViewModelProviders.of(fragment, factory)
                .get(OrdersViewModel.class);
    }

    @Provides
    public OrdersFragment provideDetailsFragment() {
        return fragment;
    }

    @Provides
    public Animation provideZoomAnimation() {
        // The fragment must be attached, because getContext() is null before that; each call
        // inflates a separate Animation.
        return AnimationUtils.loadAnimation(fragment.getContext(), R.anim.zoom_in);
    }

    @Provides
    public ProcessingOrdersAdapter provideDetailsAdapter(OrdersViewModel viewModel, Animation animation) {
        return new ProcessingOrdersAdapter(viewModel, animation);
    }

    @Provides
    public OrdersAdapter provideDetailsItemPresenter(OrdersViewModel viewModel, Animation animation) {
        return new OrdersAdapter(viewModel, animation);
    }
}
