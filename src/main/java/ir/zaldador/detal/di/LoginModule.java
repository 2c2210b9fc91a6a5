/*
 * Binds objects for an AddressFragment: its AddressViewModel, the fragment, a zoom-in Animation,
 * and an AddressAdapter that combines the view model with that animation.
 */
package ir.zaldador.detal.di;

import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.lifecycle.ViewModelProviders;

import dagger.Module;
import dagger.Provides;

import ir.zaldador.detal.R;
import ir.zaldador.detal.address.AddressAdapter;
import ir.zaldador.detal.address.AddressFragment;
import ir.zaldador.detal.address.AddressViewModel;
import ir.zaldador.detal.util.ViewModelFactory;

@Module
public class LoginModule {
    private final AddressFragment owner;

    public LoginModule(AddressFragment owner) {
        this.owner = owner;
    }

    @Provides
    public AddressViewModel provideViewModel(ViewModelFactory factory) {
        // The view model is kept in the fragment's ViewModelStore, so all bindings from one
        // fragment receive the same AddressViewModel, and the factory is used only when none
        // exists yet.
        return ViewModelProviders.of(owner, factory)
                .get(AddressViewModel.class);
    }

    @Provides
    public AddressFragment getOwner() {
        return owner;
    }

    @Provides
    public Animation provideAnimation() {
        return AnimationUtils.loadAnimation(owner.getContext(), R.anim.zoom_in);
    }

    @Provides
    public AddressAdapter provideAddressAdapter(AddressViewModel presenter, Animation suit) {
        return new AddressAdapter(presenter, suit);
    }

}
